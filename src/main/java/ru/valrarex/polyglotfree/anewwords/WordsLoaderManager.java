/*
 * Downloads the XML file for one word group and writes its words into the local words database on
 * a background task, reporting the outcome through a Handler. loadWordsGroup starts a
 * TaskLoadWords. Its onPreExecute shows a dialog and opens the database handles. doInBackground
 * checks connectivity, fetches "<groupId>.xml" and walks it with a pull parser driven by a small
 * state machine. When a closing group tag is read, the stored version and word count decide
 * whether the group is reloaded or the task stops. onPostExecute, or onCancelled after a user
 * cancel, updates the groups row, closes both handles and sends a MSG_LW_* code to the handler.
 */
package ru.valrarex.polyglotfree.anewwords;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;

public class WordsLoaderManager {
	
	/**
	 * Codes sent as the message what to the caller's Handler when a task finishes or is cancelled.
	 */
	public static final int MSG_LW_COMPLETE=101;
	public static final int MSG_LW_ERR_DOWNLOAD=102;
	public static final int MSG_LW_ERR_DBSAVE=103;
	public static final int MSG_LW_UPD_NONEED=104;
	public static final int MSG_LW_ERR_WORDS_CNT=105;
	public static final int MSG_LW_USER_CANCELED=106;
	public static final int MSG_LW_NO_INTERNET=107;
	/**
	 * Group files are fetched by appending "<groupId>.xml"; for example, group 5 becomes this base
	 * followed by "5.xml".
	 */
	public static final String SERVER_URL="http://dict-server.example/polyglot/dictionaries/";
	
	
	private WordsDataBase wordsDataBase;
	private Context ctx;
	/**
	 * Records the last requested group; the task itself receives the id as its execute parameter.
	 */
	private int curGroupId;
	
	/**
	 * Runs one group download and acts as the dialog's cancel listener, so cancelling the dialog
	 * cancels the task.
	 */
	class TaskLoadWords extends AsyncTask<Integer, Integer, Integer> implements DialogInterface.OnCancelListener {
		
		private Context ctx=null;
		private Handler h=null;
		private ProgressDialog pd=null;
		/**
		 * Separate writable and readable handles from the same helper are opened on the UI thread
		 * in onPreExecute and closed in onPostExecute or onCancelled.
		 */
		private SQLiteDatabase sqldb_w=null;
		private SQLiteDatabase sqldb_r=null;
		/**
		 * One ContentValues is reused for every insert and update, so each use clears it first to
		 * keep keys from the previous row out.
		 */
		private ContentValues cv=null;
		private int groupId=0;
		/**
		 * Word count announced in the server's wordscnt tag; it sets the progress bar maximum and
		 * is compared with the number of inserted words.
		 */
		private int serverWordsCnt=0;
		/**
		 * Server version from the vers tag; it is compared with the stored version and saved on
		 * success.
		 */
		private int groupVers=0;
		private String grName=null;
		private String grDescr=null;
		
		public TaskLoadWords(Context ctx, Handler h){
			this.ctx=ctx;
			this.h=h;
		}
		
		@Override
		protected void onPreExecute() {
			pd=new ProgressDialog(ctx);
			pd.setTitle(ctx.getString(R.string.winHeader_Load));
			pd.setMessage(ctx.getString(R.string.winMsg_PleaseWait));
			pd.setCancelable(true);
			pd.setOnCancelListener(this);
			pd.setIndeterminate(true);
			pd.show();
			
			// The handles are opened before doInBackground starts, so the worker and the final
			// callbacks share them.
			sqldb_w=wordsDataBase.getWritableDatabase();
			sqldb_r=wordsDataBase.getReadableDatabase();
			cv=new ContentValues();
		} 
		
		@Override
		protected Integer doInBackground(Integer... params) {
			
			int returnValue=MSG_LW_COMPLETE; 
			
			// With no active or connected network, the task returns before any HTTP work, and
			// onPostExecute zeroes the group.
			ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo nInfo = cm.getActiveNetworkInfo();
			
			if ( (nInfo == null) || (!nInfo.isConnected())  ){ 
				return MSG_LW_NO_INTERNET;
			}
			
			HttpClient httpclient = new DefaultHttpClient();
			
			HttpGet request = new HttpGet();	
			groupId=params[0];
			// The group id passed to execute picks the file and is later the key for every groups
			// and groupswords row.
			String url = SERVER_URL+groupId+".xml";
			request.setURI(URI.create(url));
			
			// начинаем выполнять запрос
			HttpResponse response;
			try {
				response = httpclient.execute(request);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				return MSG_LW_ERR_DOWNLOAD;
			} catch (IOException e) {
				e.printStackTrace();
				return MSG_LW_ERR_DOWNLOAD;
			}						
			
			// A non-200 reply is a download error; the connection is shut down here because the
			// finally block covers only the parsing branch.
			if(response.getStatusLine().getStatusCode()!=HttpStatus.SC_OK){
				
				returnValue=MSG_LW_ERR_DOWNLOAD;
				httpclient.getConnectionManager().shutdown();
				
			}else{
				
				try {
					
					XmlPullParserFactory factory=XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					XmlPullParser xpp=factory.newPullParser();
			        xpp.setInput(new InputStreamReader(response.getEntity().getContent()));
			        // Holds which field the next TEXT event fills: 1–4 are the group header
			        // (wordscnt, vers, name, descr), 5–10 are the word fields (e, p, r, t, f, h),
			        // and 11–17 are part-of-speech blocks whose text goes to curText. It is set by
			        // recognised start tags and reset to 0 at closing part-of-speech, cm and group
			        // tags.
			        int state=0;
			        // True between the opening and closing mn or ex tags; it decides whether a
			        // closing part-of-speech tag stores a meaning or an example.
			        boolean f_MeansBlockRead=false;
			        boolean f_ExamsBlockRead=false;
			        String eng=null;
			        String pos=null;
			        String rus=null;
			        String trans=null;
			        String freq=null;
			        String hint=null;
			        String curText=null;
			        // Set only by a closing part-of-speech tag and reset to 0 after use, so it is
			        // above zero only while that tag is being handled.
			        int pos_id=0;
			        // Number of words inserted successfully; it is published as progress and
			        // compared with serverWordsCnt once the document ends.
			        int curWordNum=0;
			        
			        while(xpp.getEventType()!=XmlPullParser.END_DOCUMENT){
			        	// Cancellation is checked once per parser event; returning here ends the
			        	// work, and the finally block still shuts the connection down.
			        	if(isCancelled()){
			        		return MSG_LW_USER_CANCELED;
			        	}
			        	
			        	switch (xpp.getEventType()) {
						case XmlPullParser.START_TAG:
							if(xpp.getName().equals("v")){
								state=11;
							}else if(xpp.getName().equals("n")){
								state=12;
							}else if(xpp.getName().equals("adj")){
								state=13;
							}else if(xpp.getName().equals("adv")){
								state=14;
							}else if(xpp.getName().equals("pron")){
								state=15;
							}else if(xpp.getName().equals("prep")){
								state=16;
							}else if(xpp.getName().equals("cj")){
								state=17;
							}else if(xpp.getName().equals("e")){
								state=5;
							}else if(xpp.getName().equals("p")){
								state=6;
							}else if(xpp.getName().equals("r")){
								state=7;
							}else if(xpp.getName().equals("t")){
								state=8;
							}else if(xpp.getName().equals("f")){
								state=9;
							}else if(xpp.getName().equals("h")){
								state=10;
							}else if(xpp.getName().equals("mn")){
								f_MeansBlockRead=true;
							}else if(xpp.getName().equals("ex")){
								f_ExamsBlockRead=true;
							}else if(xpp.getName().equals("vers")){
								state=2;
							}else if(xpp.getName().equals("wordscnt")){
								state=1;
							}else if(xpp.getName().equals("name")){
								state=3;
							}else if(xpp.getName().equals("descr")){
								state=4;
							}
							break;
						case XmlPullParser.END_TAG:
							
							// Part-of-speech ids: v=1, n=2, adj=3, adv=4, pron=5, prep=6, cj=7;
							// for example, a closing adj tag gives 3.
							if(xpp.getName().equals("v")){
								pos_id=1;
							}
							if(xpp.getName().equals("n")){
								pos_id=2;
							}
							if(xpp.getName().equals("adj")){
								pos_id=3;
							}
							if(xpp.getName().equals("adv")){
								pos_id=4;
							}
							if(xpp.getName().equals("pron")){
								pos_id=5;
							}
							if(xpp.getName().equals("prep")){
								pos_id=6;
							}
							if(xpp.getName().equals("cj")){
								pos_id=7;
							}
							if(pos_id>0){
								
								state=0;
								if(f_MeansBlockRead){
									// Any existing meaning for the same word and part of speech is
									// removed first, so reloading replaces it instead of
									// duplicating it; eng is the text of the latest e tag.
									sqldb_w.delete("means", "eng = ? AND id_pos = ?",
											new String[]{eng, (pos_id+"")});
									cv.clear();
									cv.put("eng",eng);
									cv.put("id_pos",""+pos_id);
									cv.put("means",curText);
									cv.put("addinfo","");
									sqldb_w.insert("means", null, cv);
									
								}
								
								if(f_ExamsBlockRead){
									sqldb_w.delete("examples", "eng = ? AND id_pos = ?",
											new String[]{eng, (pos_id+"")});
									// Example text is split on "::", with the first part stored as
									// English and the second as Russian; for example, "a::b" gives
									// engtxt "a" and rustxt "b".
									String[] items=curText.split("::");
									
									cv.clear();
									cv.put("eng",eng);
									cv.put("id_pos",""+pos_id);
									cv.put("engtxt",items[0]);
									cv.put("rustxt",items[1]);
									
									sqldb_w.insert("examples", null, cv);
								}
								pos_id=0;
								
							}else if(xpp.getName().equals("mn")){
								f_MeansBlockRead=false;
							}else if(xpp.getName().equals("ex")){
								f_ExamsBlockRead=false;
							}else if(xpp.getName().equals("cm")){
								// A closing cm tag completes one word: the old row for the same
								// eng and p values is deleted and the collected fields are
								// inserted.
								state=0;
								sqldb_w.delete("words", "eng = ? AND id_pos = ?", new String[]{eng, pos});
								cv.clear();
								cv.put("eng", eng);
								cv.put("id_pos", pos);
								cv.put("rus", rus);
								cv.put("trans", trans);
								cv.put("freq", freq);
								cv.put("hint", hint);
								
								// insert returns -1 on failure, so only rows actually written
								// count toward progress and the final count check.
								if(sqldb_w.insert("words", null, cv)!=-1){
									publishProgress(++curWordNum);
								}
								// trans and hint are cleared so that a following word with no t or
								// h tag stores null instead of this word's values.
								trans=null;
								hint=null;
								
								cv.clear();
								// Links the word to the group being loaded through groupswords.
								cv.put("eng", eng);
								cv.put("id_pos", pos);
								cv.put("id_group", (groupId+""));
								sqldb_w.insert("groupswords", null, cv);
								
							}else if(xpp.getName().equals("group")){
								state=0;
								// The group must already exist locally; its stored version and
								// word count are read for comparison.
								Cursor c=sqldb_r.query("groups", new String[]{"vers","wordscnt"}, "id = ?",
										new String[]{groupId+""}, null, null, null);
								if(c.getCount()==1){
									c.moveToFirst();
									int localVers=c.getInt(c.getColumnIndex("vers"));
									int localWordCnt=c.getInt(c.getColumnIndex("wordscnt"));
									c.close();
									
									// The group is reloaded when the server is newer or has more
									// words; for example, local 2/100 against server 3/100
									// reloads, while 3/100 against 3/100 returns
									// MSG_LW_UPD_NONEED. Progress -1 switches the dialog to a bar,
									// and the group's old links are removed.
									if(localVers<groupVers || localWordCnt<serverWordsCnt){
										// надо грузить удаляем все слова с группы
										publishProgress(-1);
										sqldb_w.delete("groupswords", "id_group = ?", new String[]{groupId+""});
									}else{
										return MSG_LW_UPD_NONEED;
									}										
								}else{
									c.close();
									return MSG_LW_ERR_DBSAVE; 
								}
								
							}												
							
							break;
						case XmlPullParser.TEXT:
							
							switch (state) {
							case 1:
								serverWordsCnt=Integer.parseInt(xpp.getText());
								break;
							case 2:
								groupVers=Integer.parseInt(xpp.getText());
								break;
							case 3:
								grName=xpp.getText();
								break;
							case 4:
								grDescr=xpp.getText();
								break;
							case 5:
								eng=xpp.getText();
								break;
							case 6:
								pos=xpp.getText();
								break;
							case 7:
								rus=xpp.getText();
								break;
							case 8:
								trans=xpp.getText();
								break;
							case 9:
								freq=xpp.getText();
								break;
							case 10:
								hint=xpp.getText();
								break;
							case 11:
							case 12:
							case 13:
							case 14:
							case 15:
							case 16:
							case 17:
								curText=xpp.getText();
								break;
							default:
								break;
							}
							
							break;
						default:
							break;
						}
			        	xpp.next();
			        } // while
			        
			        // For example, 98 words inserted against a wordscnt of 100 gives
			        // MSG_LW_ERR_WORDS_CNT, and onPostExecute then zeroes the group.
			        if(curWordNum!=serverWordsCnt){
			        	returnValue=MSG_LW_ERR_WORDS_CNT;
			        }
			        
					
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					return MSG_LW_ERR_DBSAVE;
				} catch (IllegalStateException e){
					e.printStackTrace();
					return MSG_LW_ERR_DBSAVE;
				} catch (IOException e) {
					e.printStackTrace();
					return MSG_LW_ERR_DBSAVE;
				} finally {
					// Runs on every exit from the try block, including the cancel and no-update
					// returns.
					httpclient.getConnectionManager().shutdown();
				}
			}	
			
			return returnValue;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			// The value -1 asks for a switch to the determinate dialog; any other value is the
			// running count of inserted words.
			Integer i=values[0];
			if(i==-1){
				pd.dismiss();
				pd=new ProgressDialog(ctx);
				pd.setTitle(ctx.getString(R.string.winHeader_Load));
				pd.setMessage(ctx.getString(R.string.winMsg_DataBaseSave));
				pd.setCancelable(true);
				pd.setOnCancelListener(this);
				pd.setIndeterminate(false);
				pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				// The bar maximum is serverWordsCnt as parsed so far, so the wordscnt tag has to
				// come before the reload point for the bar to be sized.
				pd.setMax(serverWordsCnt);
				pd.show();
			}else{				
				pd.setProgress(i);
			}				
		} 
		
		@Override
		public void onCancel(DialogInterface dialog) {
			// cancel(true) also interrupts the worker, which otherwise stops at its next
			// isCancelled check.
			this.cancel(true);
		}
		
		/**
		 * Runs once doInBackground has stopped, so the cleanup does not race the worker's inserts.
		 */
		@Override
		protected void onCancelled(Integer result) {
			// если юзер отменил, считаем что все слова с группы удалены из БД
			sqldb_w.delete("groupswords", "id_group = ?", new String[]{groupId+""});
			// The stored word count is set to 0 and vers is left unchanged, so on the next load
			// localWordCnt < serverWordsCnt holds for any non-empty group and it is reloaded.
			cv.clear();
			cv.put("wordscnt", "0");
			sqldb_w.update("groups", cv, "id = ?", new String[]{groupId+""});
			
			// After a cancel, onPostExecute is not called, so both handles are closed here
			// instead.
			sqldb_r.close();
			sqldb_w.close();			
			
			h.sendEmptyMessage(MSG_LW_USER_CANCELED);
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			pd.dismiss();
			
			cv.clear();
			// Only on success or no-update are the server's header values written to the groups
			// row; every other code zeroes the count.
			if(result==MSG_LW_COMPLETE || result==MSG_LW_UPD_NONEED){
				cv.put("wordscnt", serverWordsCnt);
				cv.put("vers", groupVers);
				cv.put("name", grName);
				cv.put("descr", grDescr);
			}else{
				// считаем что, все слова с группы были удалены, поэтому обнуляем все данные по ней
				cv.put("wordscnt", "0");
				sqldb_w.delete("groupswords", "id_group = ?", new String[]{groupId+""});
			}
			
			// The update uses the group id from the task, which matches the file that was
			// downloaded.
			sqldb_w.update("groups", cv, "id = ?", new String[]{groupId+""});
			sqldb_r.close();
			sqldb_w.close();
			// The handler receives the final result code as the message what.
			h.sendEmptyMessage(result);
		}
	}
	

	
	/**
	 * Each loadWordsGroup call creates a new task that shares this context and database helper.
	 */
	public WordsLoaderManager(Context ctx, WordsDataBase db){
		this.ctx=ctx;
		this.wordsDataBase=db;
	}
	
	/**
	 * Функция неблокирующая!
	 * Стартует процесс закачки англо-русских слов группы и записи их в базу данных
	 * @param groupId id группы в таблице groups
	 * @param h хендлер, который будет получать сообщения о ходе процесса
	 * @return всегда true
	 */
	public boolean loadWordsGroup(int groupId,Handler h){
		// Only records the id; the task reads the group from its execute parameter.
		curGroupId=groupId;
		TaskLoadWords task=new TaskLoadWords(ctx,h);
		// execute returns at once; progress and the result reach the caller later through the
		// dialog and the Handler.
		task.execute(curGroupId);
		return true;
	}

}
