/*
 * Downloads a user's data as XML using a user key and rebuilds the local player and word tables
 * from it. loadFromServer starts a TaskLoadData, which shows a cancellable progress dialog, opens
 * both databases for writing, fetches the XML with an HTTP POST and parses it in one pass. Each
 * named table is cleared when it appears, and one row is inserted per closing l element. Server
 * ids are mapped to new local row ids so that later tables can refer to rows inserted earlier. The
 * outcome goes to the caller's Handler as one of the MSG_LOAD_DATA codes, and on success the key
 * is also saved in preferences.
 */
package ru.valrarex.polyglotfree.tools;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import ru.valrarex.polyglotfree.dbobjects.PlayersDataBase;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;

public class LoadDataManager {

	private Context ctx;

	/**
	 * Result codes; each one is also sent to the caller's handler as the Message what value.
	 */
	public static final int MSG_LOAD_DATA_COMPLETE = 2000;
	public static final int MSG_LOAD_DATA_NO_INTERNET = 2001;
	public static final int MSG_LOAD_DATA_GET_XML_ERROR = 2002;
	public static final int MSG_LOAD_DATA_USER_CANCEL = 2003;
	public static final int MSG_LOAD_DATA_NO_KEY_FOUND = 2004;
	public static final int MSG_LOAD_DATA_XML_PARSING = 2005;

	private PlayersDataBase playersDataBase;
	private WordsDataBase wordsDataBase;
	/**
	 * The user key is appended directly after this prefix as the query value.
	 */
	public static final String SERVER_URL = "https://userstore.example/polyglot/userstore/getdata.php?userkey="; 

	public LoadDataManager(Context ctx) {
		this.ctx = ctx;
		playersDataBase = new PlayersDataBase(ctx);
		wordsDataBase = new WordsDataBase(ctx);
	}

	public void loadFromServer(String key, Handler h) {
		// Returns at once; the result arrives later through h.
		TaskLoadData task = new TaskLoadData(ctx, h);
		task.execute(key);
	}

	class TaskLoadData extends AsyncTask<String, Integer, Integer> implements
			DialogInterface.OnCancelListener {

		private Context ctx = null;
		private Handler h = null;
		private ProgressDialog pd = null;
		private String userKey = null;
		private SQLiteDatabase db_p_w = null; // player data base writable
		private SQLiteDatabase db_w_w = null; // word data base writable
		/**
		 * A single ContentValues shared by every insert helper; each helper clears it before
		 * filling it.
		 */
		private ContentValues cv = null;

		/**
		 * Maps a student's server id, from the i field of the students table, to the row id that
		 * student got locally; scores, lesson access and dictionary rows look it up.
		 */
		private Map<Long, Long> oldNewIds = null;
		/**
		 * Maps a server dictionary id to the local user_dic row id; word and word-status rows look
		 * it up.
		 */
		private Map<Long, Long> oldNewDicIds = null;

		public TaskLoadData(Context ctx, Handler h) {
			this.ctx = ctx;
			this.h = h;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			// Cancelling the dialog interrupts the task and reports USER_CANCEL at once;
			// onPostExecute is then not called, so onCancelled closes the databases instead.
			this.cancel(true);
			h.sendEmptyMessage(MSG_LOAD_DATA_USER_CANCEL);
		}

		@Override
		protected void onPreExecute() {

			pd = new ProgressDialog(ctx);
			pd.setTitle("Загружаем данные");
			pd.setMessage("Пожалуйста подождите...");
			pd.setCancelable(true);
			pd.setOnCancelListener(this);
			pd.setIndeterminate(true);
			pd.show();

			// Opened before doInBackground runs and kept open through it; they are closed in
			// onPostExecute or in onCancelled.
			db_p_w = playersDataBase.getWritableDatabase();
			db_w_w = wordsDataBase.getWritableDatabase();
			
			cv =  new ContentValues();
			
			oldNewIds = new HashMap<Long, Long>();
			oldNewDicIds = new HashMap<Long, Long>();

		}

		@Override
		protected void onCancelled(Integer result) {
			db_p_w.close();
			db_w_w.close();
		}

		@Override
		protected void onPostExecute(Integer result) {
			pd.dismiss();
			db_p_w.close();
			db_w_w.close();
			// Only a full success saves the key and passes it back as msg.obj; every other code is
			// sent as an empty message.
			if (result == MSG_LOAD_DATA_COMPLETE) {
				saveStoreKey(userKey);
				Message msg = new Message();
				msg.what = result;
				msg.obj = userKey;

				h.sendMessage(msg);
			} else
				h.sendEmptyMessage(result);
		}

		@Override
		protected Integer doInBackground(String... params) {

			Integer toReturn = MSG_LOAD_DATA_COMPLETE;
			ConnectivityManager cm = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo nInfo = cm.getActiveNetworkInfo();
			// With no connected active network, nothing is fetched or cleared and NO_INTERNET is
			// returned.
			if (nInfo != null && nInfo.isConnected()) {
				
							
				// Kept in a field so that onPostExecute can save it and send it back.
				userKey = params[0];

				String xml = getXmlFromUrl(SERVER_URL
						+ params[0]);

				// A null body, from a status other than 200 or a failed request, becomes
				// GET_XML_ERROR without touching the databases.
				if (xml != null) {

					try {

						// Both databases are rewritten in transactions, so an error part way leaves them as they were.
						db_p_w.beginTransaction();
						db_w_w.beginTransaction();
						XmlPullParserFactory factory = XmlPullParserFactory
								.newInstance();
						factory.setNamespaceAware(true);
						XmlPullParser xpp = factory.newPullParser();
						xpp.setInput(new StringReader(xml));
						// Holds the trimmed text of the latest TEXT event; each field's closing
						// tag copies it into the matching local below.
						String curText = null;

						// These row values are not reset between rows, so a row that omits a field
						// keeps the previous row's value.
						long userId = 0;
						String userName = null;

						int lessonId = 0;
						int grade = 0;
						int scores = 0;

						int dicId = 0;
						String dicName = null;
						String dicDescr = null;

						String eng = null;
						String rus = null;
						String hint = null;

						int wStatus = 0;

						// table currently being read (10..15)
						int state = 0;

						while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
							switch (xpp.getEventType()) {
							case XmlPullParser.START_TAG: {
								// States map as 10 students, 11 scores, 12 lessonsaccess, 13
								// user_dic, 14 user_words and 15 user_words_states. A table is
								// cleared before its rows arrive, so the server copy replaces it,
								// while tables the XML omits keep their rows; an unknown name
								// leaves the previous state in place.
								if (xpp.getName().equals("table")) {
									String tableName = xpp.getAttributeValue(
											null, "name");
									if (tableName != null) {
										if (tableName.equals("students")) {
											state = 10;
											clearTable(db_p_w, tableName);
										} else if (tableName.equals("scores")) {
											state = 11;
											clearTable(db_p_w, tableName);
										} else if (tableName
												.equals("lessonsaccess")) {
											state = 12;
											clearTable(db_p_w, tableName);
										} else if (tableName
												.equals("user_dic")) {
											state = 13;
											clearTable(db_w_w, tableName);
										} else if (tableName
												.equals("user_words")) {
											state = 14;
											clearTable(db_w_w, tableName);
										} else if (tableName
												.equals("user_words_states")) {
											state = 15;
											clearTable(db_w_w, tableName);
										}
									}
								}
								// A data element without a key attribute, or carrying the
								// not-found text, ends the task with NO_KEY_FOUND; the finally
								// block still ends both transactions without marking them
								// successful, so any clears already done are undone.
								if (xpp.getName().equals("data")) {
									String key = xpp.getAttributeValue(null,
											"key");
									if (key == null	|| key.equals("No key found") ) {
										return MSG_LOAD_DATA_NO_KEY_FOUND;
									}
								}
								break;
							}
							case XmlPullParser.TEXT: {
								curText = xpp.getText().trim();
								break;
							}
							case XmlPullParser.END_TAG: {
								if (xpp.getName().equals("e")) {
									if (state == 14 || state == 15)
										eng = curText;
								} else if (xpp.getName().equals("r")) {
									if (state == 14)
										rus = curText;
								} else if (xpp.getName().equals("h")) {
									if (state == 14)
										hint = curText;
								} else if (xpp.getName().equals("i")) {
									// The same tag means different fields in different tables: i
									// is the student server id in students and the dictionary id
									// in user_dic, user_words and user_words_states.
									if (state == 14 || state == 15)
										dicId = Integer.parseInt(curText);
									else if (state == 10)
										userId = Long.parseLong(curText);
									else if (state == 13)
										dicId = Integer.parseInt(curText);
								} else if (xpp.getName().equals("is")) {
									// is is the student id in scores and lessonsaccess, and il is
									// the lesson id in both of them.
									if (state == 11)
										userId = Long.parseLong(curText);
									else if (state == 12)
										userId = Long.parseLong(curText);
								} else if (xpp.getName().equals("il")) {
									if (state == 11)
										lessonId = Integer.parseInt(curText);
									else if (state == 12)
										lessonId = Integer.parseInt(curText);
								} else if (xpp.getName().equals("g")) {
									if (state == 11)
										grade = Integer.parseInt(curText);
								} else if (xpp.getName().equals("s")) {
									// s is the score in scores, the status in user_words_states
									// and the owning student id in user_dic.
									if (state == 11)
										scores = Integer.parseInt(curText);
									else if (state == 15)
										wStatus = Integer.parseInt(curText);
									else if (state == 13)
										userId = Long.parseLong(curText);
								} else if (xpp.getName().equals("n")) {
									if (state == 10)
										userName = curText;
									else if (state == 13)
										dicName = curText;
								} else if (xpp.getName().equals("d")) {
									if (state == 13)
										dicDescr = curText;
								} else if (xpp.getName().equals("l")) {

									// A closing l ends one row and inserts the values gathered
									// since the previous row. students must come before scores,
									// lessonsaccess and user_dic, and user_dic must come before
									// the two word tables, because these inserts look up ids
									// mapped by earlier rows.
									if (state == 15)
										addUserWordStatus(db_w_w, eng, dicId,
												wStatus);
									else if (state == 14)
										addUserWord(db_w_w, eng, dicId, rus,
												hint);
									else if (state == 13)
										addUserDic(db_w_w, dicId, userId, dicName, dicDescr);
									else if (state == 10)
										addUser(db_p_w, userId, userName);
									else if (state == 11)
										addScores(db_p_w, userId, lessonId,
												grade, scores);
									else if (state == 12)
										addLessonAccess(db_p_w, userId,
												lessonId);
								}
								break;
							}
							default: {
								break;
							}
							}

							xpp.next();
						}
						// Reached only when the whole document has been parsed; without both
						// calls, endTransaction in finally rolls back every clear and insert.
						db_p_w.setTransactionSuccessful();
						db_w_w.setTransactionSuccessful();

					} catch (XmlPullParserException e) {
						e.printStackTrace();
						// Parse errors and read errors are both reported as XML_PARSING.
						toReturn = MSG_LOAD_DATA_XML_PARSING;
					} catch (IOException e) {
						e.printStackTrace();
						toReturn = MSG_LOAD_DATA_XML_PARSING;
					} finally {
						db_p_w.endTransaction();
						db_w_w.endTransaction();
					}

				} else {
					toReturn = MSG_LOAD_DATA_GET_XML_ERROR;
				}

			} else {
				toReturn = MSG_LOAD_DATA_NO_INTERNET;
			}

			return toReturn;
		}

		private String getXmlFromUrl(String url) {
			String xml = null;

			// Sends a POST with no body and returns the response text only for status 200; any
			// other status or any exception gives null.
			try {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					HttpEntity httpEntity = httpResponse.getEntity();
					xml = EntityUtils.toString(httpEntity);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return xml;
		}

		private void saveStoreKey(String key) {
			// Stored under storeKey in the private options preferences; commit writes it
			// synchronously.
			SharedPreferences savedOptions = ctx.getSharedPreferences(
					"options", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = savedOptions.edit();
			editor.putString("storeKey", key);
			editor.commit();
		}

		private long addUserWordStatus(SQLiteDatabase db, String eng,
				long dicId, int status) {
			Long nId = oldNewDicIds.get(dicId);
			// A status row whose dictionary was not inserted earlier in this load is skipped, and
			// -1 is returned without an insert.
			if (nId == null)
				return -1;
			cv.clear();
			cv.put("eng", eng);
			cv.put("id_dic", nId);
			cv.put("status", status);
			return db.insert("user_words_states", null, cv);
		}

		private long addUserDic(SQLiteDatabase db, long id, long idp,
				String name, String descr) {
			// Unboxing the mapped value needs the owning student row to have been added earlier in
			// this load.
			long nIdp = oldNewIds.get(idp);
			cv.clear();
			cv.put("id_student", nIdp);
			cv.put("name", name);
			cv.put("descr", descr);
			long nId = db.insert("user_dic", null, cv);
			// Recorded so that later word rows carrying the server dictionary id are stored under
			// this local row id.
			oldNewDicIds.put(id, nId);
			return nId;
		}

		private long addUserWord(SQLiteDatabase db, String eng, long dicId,
				String rus, String hint) {
			// Needs the dictionary to have been added earlier in this load, for the same unboxing
			// reason as in addUserDic.
			long nId = oldNewDicIds.get(dicId);
			cv.clear();
			cv.put("eng", eng);
			cv.put("id_dic", nId);
			cv.put("rus", rus);
			cv.put("hint", hint);
			return db.insert("user_words", null, cv);
		}

		private long addUser(SQLiteDatabase db, long id, String name) {
			cv.clear();
			// The server id is kept in id_server, and the new local row id is recorded for the
			// tables that follow.
			cv.put("id_server", id);
			cv.put("name", name);
			long nId = db.insert("students", null, cv);
			oldNewIds.put(id, nId);
			return nId;
		}

		private long addScores(SQLiteDatabase db, long idp, int idl,
				int grade, int scores) {
			// Turns the server student id into its local row id, which must already exist from the
			// students table.
			long nId = oldNewIds.get(idp);
			cv.clear();
			cv.put("id_student", nId);
			cv.put("id_lesson", idl);
			cv.put("grade", grade);
			cv.put("scores", scores);
			return db.insert("scores", null, cv);
		}

		private long addLessonAccess(SQLiteDatabase db, long idp, int idl) {
			long nId = oldNewIds.get(idp);
			cv.clear();
			cv.put("id_student", nId);
			cv.put("id_lesson", idl);
			// Every imported access row is stored as active.
			cv.put("active", 1);
			return db.insert("lessonsaccess", null, cv);
		}

		private int clearTable(SQLiteDatabase db, String tableName) {

			// A where clause of "1" is true for every row, so the whole table is emptied; the
			// number of deleted rows is returned.
			return db.delete(tableName, "1", null);

		}
	}
}
