/*
 * Backs up the learner's progress and personal dictionaries to a remote server and reports the
 * outcome to a caller's Handler. storeOnServer starts a TaskStoreData. On the UI thread the task
 * shows a cancelable progress dialog and opens the players and words databases. In the background
 * it checks connectivity, serializes selected tables into one XML document and posts it. The
 * server answers either with an error word or with the user's key. On success the key is saved in
 * preferences and returned as msg.obj, and it is sent in the data element of the next upload.
 */
package ru.valrarex.polyglotfree.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlSerializer;

import ru.valrarex.polyglotfree.dbobjects.PlayersDataBase;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;

/**
 * Управления сохранением данных на сайт.
 * 
 * 
 */
public class StoreDataManager
{

	/**
	 * Result codes delivered as Message.what; doInBackground returns one of them and onPostExecute
	 * forwards it to the handler.
	 */
	public static final int	MSG_STORE_DATA_COMPLETE				= 1001;
	public static final int	MSG_STORE_DATA_NO_INTERNET			= 1002;
	public static final int	MSG_STORE_DATA_ERROR_XML_CREATE		= 1003;
	public static final int	MSG_STORE_DATA_ERROR_SEND_TO_SERVER	= 1004;
	public static final int	MSG_STORE_USER_CANCELED				= 1005;
	public static final int	MSG_NO_KEY							= 1006;
	public static final int	MSG_STORE_ERROR_IN_KEY				= 1007;
	public static final int	MSG_STORE_ERROR_ON_SERVER			= 1008;
	public static final int MSG_STORE_BAD_DATA_SENT 		    = 1009;

	private Context		ctx;

	/**
	 * Endpoint that receives the XML document as the text/xml body of a POST.
	 */
	public static final String SERVER_URL="https://vocab-backup.example/polyglot/userstore/store.php";


	/**
	 * 
	 * @param ctx
	 *            контектс
	 */
	public StoreDataManager(Context ctx)
	{
		this.ctx=ctx;
	}


	/**
	 * Запустить процесс сохранения данных о пользователе на сайт
	 * @param h Обработчик для вызова результата.
	 */
	public void storeOnServer(Handler h)
	{
		// Each call creates a new task because an AsyncTask instance can be executed only once;
		// the integer argument is not read by doInBackground.
		TaskStoreData task=new TaskStoreData(ctx,h);
		task.execute(1);

	}

	/**
	 * Задание на сохранения данных на сайт, запускаем в отдельном потоке.
	 * 
	 * 
	 */
	class TaskStoreData extends AsyncTask<Integer,Integer,Integer> implements DialogInterface.OnCancelListener
	{
		private Context			ctx			=null;
		private Handler			handle		=null;
		private ProgressDialog	pd			=null;
		/**
		 * Reply body from the server, set in doInBackground and read in onPostExecute once the
		 * background work has returned.
		 */
		private String userKey              =null;


		// Описатели для бд
		private PlayersDataBase			pdb;
		/**
		 * Both databases are opened in onPreExecute and closed in onPostExecute or onCancelled;
		 * the background thread reads them in between.
		 */
		private SQLiteDatabase			db_players;

		private WordsDataBase wdb;
		private SQLiteDatabase	db_words;


		/**
		 * Конструктор
		 * 
		 * @param ctx
		 *            контекст
		 */
		public TaskStoreData(Context ctx,Handler h)
		{
			this.ctx=ctx;
			this.handle=h;
		}


		@Override
		public void onCancel(DialogInterface dialog)
		{
			// cancel(true) makes the row loops return at their next check, and onPostExecute is
			// then not called, so the cancel message to the handler is sent here instead.
			this.cancel(true);
			handle.sendEmptyMessage(MSG_STORE_USER_CANCELED);

		}


		@Override
		protected void onPreExecute()
		{
			// The dialog and databases are set up here on the UI thread, before doInBackground
			// starts reading.
			pd=new ProgressDialog(ctx);
			pd.setTitle("Сохраняем данные");
			pd.setMessage("Пожалуйста подождите...");
			pd.setCancelable(true);
			pd.setOnCancelListener(this);
			pd.setIndeterminate(true);
			pd.show();

			pdb=new PlayersDataBase(ctx);
			db_players=pdb.getReadableDatabase();

			wdb=new WordsDataBase(ctx);
			db_words=wdb.getReadableDatabase();

		}


		@Override
		protected void onCancelled(Integer result)
		{
			// AsyncTask calls this instead of onPostExecute after cancellation, so the databases
			// must be released here as well.
			db_players.close();
			pdb.close();
			db_words.close();
			wdb.close();
		}


		@Override
		protected void onPostExecute(Integer result)
		{
			pd.dismiss();

			db_players.close();
			pdb.close();
			db_words.close();
			wdb.close();

			// Only on success is the reply treated as a key: it is persisted for the next upload
			// and passed to the handler in msg.obj. Every other code goes out as an empty message.
			if(result==MSG_STORE_DATA_COMPLETE)
			{
				saveStoreKey(userKey);

				Message msg=new Message();
				msg.what=result;
				msg.obj=userKey;
				handle.sendMessage(msg);

			}
			else
				handle.sendEmptyMessage(result);



		}


		@Override
		protected Integer doInBackground(Integer... params)
		{
			/*
			 * Общий алгоритм сохранения данных - сначала формируем XML на своей стороне, затем отправляем на сервер.
			 * В случае ошибок ответ от сервера содержит их код, иначе - ключ пользователя.
			 */

			ConnectivityManager cm=(ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			// With no active network, or one that is not connected, the task ends before any
			// database is read.
			NetworkInfo nInfo=cm.getActiveNetworkInfo();

			if(nInfo==null||nInfo.isConnected()==false)
				return MSG_STORE_DATA_NO_INTERNET;


			/*
			 * Создаем XML файл
			 */
			XmlSerializer xmlSerializer=Xml.newSerializer();
			StringWriter writer=new StringWriter();

			try
			{
				xmlSerializer.setOutput(writer);

				// начинаем формировать XML файл
				xmlSerializer.startDocument("UTF-8",true);
				// Turns on indented output, which only adds whitespace to the posted body.
				xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output",true);

				//Блок <data>
				xmlSerializer.startTag("","data");
				// Sends the key saved by the last successful upload, or the default from
				// getStoreKey when none was saved. Each block writer that follows returns non-zero
				// only when the task was cancelled mid-table.
				xmlSerializer.attribute("","key",this.getStoreKey());

				//Блок <playerinfo>
				//добавляем таблицы из бд "pdb"
				if(this.add_UserInfo_Block(xmlSerializer,db_players)!=0)
					return MSG_STORE_USER_CANCELED;

				//Блок <userwords>
				//добавляем таблицы из бд "wdb"
				if(this.add_UserDic_Block(xmlSerializer,db_words)!=0)
					return MSG_STORE_USER_CANCELED;

				// Closing data after both blocks gives the layout data > playerinfo/userwords >
				// tables > table > l.
				xmlSerializer.endTag("","data");


				//заканчиваем формировать XML файл
				xmlSerializer.endDocument();

			}
			catch(IllegalArgumentException e)
			{
				// Ошибка при формировании XML
				e.printStackTrace();
				// Any of the three serializer failures maps to the same code, so the handler
				// cannot tell them apart.
				return MSG_STORE_DATA_ERROR_XML_CREATE;
			}
			catch(IllegalStateException e)
			{
				// Ошибка при формировании XML
				e.printStackTrace();
				return MSG_STORE_DATA_ERROR_XML_CREATE;
			}
			catch(IOException e)
			{
				// Ошибка при формировании XML
				e.printStackTrace();
				return MSG_STORE_DATA_ERROR_XML_CREATE;
			}

			/*
			 * Отправляем XML файл на сервер
			 */
			DefaultHttpClient httpClient=new DefaultHttpClient();
			// The finished XML string is sent as the UTF-8 body of a single POST.
			HttpPost httppost=new HttpPost(SERVER_URL);
			httppost.addHeader("Content-Type","text/xml");

			try
			{
				StringEntity entity=new StringEntity(writer.toString(),"UTF-8");
				entity.setContentType("text/xml");

				httppost.setEntity(entity);
				HttpResponse response=httpClient.execute(httppost);


				BasicResponseHandler responseHandler=new BasicResponseHandler();

				if(response!=null)
				{
					try
					{
						// BasicResponseHandler returns the body as a string, and for a status of
						// 300 or above it throws HttpResponseException, which becomes a send error
						// below.
						userKey=responseHandler.handleResponse(response);
						
						// The server signals errors with fixed words in place of a key. Each known
						// word maps to its own code, and any other body is kept in userKey as the
						// user's key.
						if(userKey.equals("KEYERROR"))
							return MSG_STORE_ERROR_IN_KEY;
						
						if(userKey.equals("SQLERROR"))
							return MSG_STORE_ERROR_ON_SERVER;
						
						if(userKey.equals("BADDATA"))
							return MSG_STORE_BAD_DATA_SENT;
						
					}
					catch(HttpResponseException e)
					{
						e.printStackTrace();
						return MSG_STORE_DATA_ERROR_SEND_TO_SERVER;
					}
					catch(IOException e)
					{
						e.printStackTrace();
						return MSG_STORE_DATA_ERROR_SEND_TO_SERVER;
					}

				}

			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				// Any other failure while building or executing the request, such as a network
				// error, is reported as a send error.
				return MSG_STORE_DATA_ERROR_SEND_TO_SERVER;
			}


			return MSG_STORE_DATA_COMPLETE;
		}


		private String getStoreKey()
		{
			// Both key methods use the same "options" file and "storeKey" entry, so a key saved by
			// one upload is read by the next.
			SharedPreferences sprefs=ctx.getSharedPreferences("options",Context.MODE_PRIVATE);
			String key=sprefs.getString("storeKey","");

			return key;
		}


		private void saveStoreKey(String key)
		{
			SharedPreferences sprefs=ctx.getSharedPreferences("options",Context.MODE_PRIVATE);
			SharedPreferences.Editor ed=sprefs.edit();
			ed.putString("storeKey",key);
			// commit writes synchronously; it runs on the UI thread because saveStoreKey is called
			// from onPostExecute.
			ed.commit();
		}




		/**
		 * Дополнить XML блоком с данными об ученике.
		 * 
		 * @param xml
		 *            хмл файл
		 * @param sqldb
		 *            дб ученика
		 * @return код результата
		 * @throws IllegalArgumentException
		 * @throws IllegalStateException
		 * @throws IOException
		 */
		private int add_UserInfo_Block(XmlSerializer xml,SQLiteDatabase sqldb)
				throws IllegalArgumentException,IllegalStateException,IOException
		{

			//Блок <playerinfo>
			xml.startTag("","playerinfo");

				// <tables>
				xml.startTag("","tables");

					//Таблица 'students'
					xml.startTag("","table");
					// Each table becomes a table element named after it, with one l element per
					// row whose short child tags hold the columns. For example, a students row (1,
					// "A") gives <l><i>1</i><n>A</n></l>.
					xml.attribute("","name","students");
					String sql="SELECT id, name FROM students ORDER BY id";
					Cursor cursor=sqldb.rawQuery(sql,null);
					// An empty result writes an empty table element. The count check is needed
					// because the do-while reads a row before it ever tests moveToNext.
					if(cursor.getCount()>0)
					{
						cursor.moveToFirst();
						do
						{
							// Cancellation is checked once per row, so it stops mid-table. The
							// cursor is closed before returning, and the open elements are left
							// unclosed because doInBackground then returns without sending.
							if(this.isCancelled())
							{
								cursor.close();
								return MSG_STORE_USER_CANCELED;
							}

							// Values are read as strings whatever the column type, so numeric ids
							// are sent in their text form.
							String id=cursor.getString(cursor.getColumnIndex("id"));
							String name=cursor.getString(cursor.getColumnIndex("name"));
							xml.startTag("","l");

								xml.startTag("","i");
								xml.text(id);
								xml.endTag("","i");
								xml.startTag("","n");
								xml.text(name);
								xml.endTag("","n");

							xml.endTag("","l");

						}
						while(cursor.moveToNext());

					}
					cursor.close();
					xml.endTag("","table");


					//Таблица 'scores'
					xml.startTag("","table");
					xml.attribute("","name","scores");
					// Sorted by student so that each student's lesson results appear together.
					sql="SELECT id_student, id_lesson, grade, scores  FROM scores ORDER BY id_student";
					cursor=sqldb.rawQuery(sql,null);
					if(cursor.getCount()>0)
					{
						cursor.moveToFirst();
						do
						{
							if(this.isCancelled())
							{
								cursor.close();
								return MSG_STORE_USER_CANCELED;
							}

							// The tags is, il, g and s hold student id, lesson id, grade and
							// scores, in that order.
							String id_student=cursor.getString(cursor.getColumnIndex("id_student"));
							String id_lesson=cursor.getString(cursor.getColumnIndex("id_lesson"));
							String grade=cursor.getString(cursor.getColumnIndex("grade"));
							String scores=cursor.getString(cursor.getColumnIndex("scores"));

							xml.startTag("","l");

								xml.startTag("","is");
								xml.text(id_student);
								xml.endTag("","is");

								xml.startTag("","il");
								xml.text(id_lesson);
								xml.endTag("","il");

								xml.startTag("","g");
								xml.text(grade);
								xml.endTag("","g");

								xml.startTag("","s");
								xml.text(scores);
								xml.endTag("","s");

							xml.endTag("","l");

						}
						while(cursor.moveToNext());

					}
					cursor.close();
					xml.endTag("","table");


					//Таблица 'lessonsaccess'
					xml.startTag("","table");
					xml.attribute("","name","lessonsaccess");
					// Access rows are ordered by student and then by lesson, and use the same is
					// and il tags as scores.
					sql="SELECT id_student,id_lesson FROM lessonsaccess ORDER BY id_student,id_lesson";
					cursor=sqldb.rawQuery(sql,null);
					if(cursor.getCount()>0)
					{
						cursor.moveToFirst();
						do
						{
							if(this.isCancelled())
							{
								cursor.close();
								return MSG_STORE_USER_CANCELED;
							}

							String id_student=cursor.getString(cursor.getColumnIndex("id_student"));
							String id_lesson=cursor.getString(cursor.getColumnIndex("id_lesson"));

							xml.startTag("","l");

								xml.startTag("","is");
								xml.text(id_student);
								xml.endTag("","is");

								xml.startTag("","il");
								xml.text(id_lesson);
								xml.endTag("","il");

							xml.endTag("","l");

						}
						while(cursor.moveToNext());

					}
					cursor.close();
					xml.endTag("","table");

				xml.endTag("","tables");

			xml.endTag("","playerinfo");

			// Zero means every table was written; doInBackground treats any other value as
			// cancellation.
			return 0;

		}



		
		/**
		 * Дополнить XML блоком с данными словаря слов ученика.
		 * 
		 * @param xml
		 *            хмл файл
		 * @param sqldb
		 *            дб ученика
		 * @return код результата
		 * @throws IllegalArgumentException
		 * @throws IllegalStateException
		 * @throws IOException
		 */
		private int add_UserDic_Block(XmlSerializer xml,SQLiteDatabase sqldb)
				throws IllegalArgumentException,IllegalStateException,IOException
		{

			//Блок <userwords>
			xml.startTag("","userwords");

				// <tables>
				xml.startTag("","tables");

					//Таблица 'user_dic'
					xml.startTag("","table");
					// Dictionary rows use the tags i, s, n and d for id, student id, name and
					// description.
					xml.attribute("","name","user_dic");
					String sql="SELECT id, id_student, name, descr FROM user_dic ORDER BY id";
					Cursor cursor=sqldb.rawQuery(sql,null);
					if(cursor.getCount()>0)
					{
						cursor.moveToFirst();
						do
						{
							if(this.isCancelled())
							{
								cursor.close();
								return MSG_STORE_USER_CANCELED;
							}

							String id=cursor.getString(cursor.getColumnIndex("id"));
							String sid=cursor.getString(cursor.getColumnIndex("id_student"));
							String name=cursor.getString(cursor.getColumnIndex("name"));
							String descr=cursor.getString(cursor.getColumnIndex("descr"));
							xml.startTag("","l");

								xml.startTag("","i");
								xml.text(id);
								xml.endTag("","i");

								xml.startTag("","s");
								xml.text(sid);
								xml.endTag("","s");

								xml.startTag("","n");
								xml.text(name);
								xml.endTag("","n");

								xml.startTag("","d");
								xml.text(descr);
								xml.endTag("","d");

							xml.endTag("","l");

						}
						while(cursor.moveToNext());

					}
					cursor.close();
					xml.endTag("","table");
                    

					//Таблица 'user_words'
					xml.startTag("","table");
					xml.attribute("","name","user_words");
					// Word rows are ordered by dictionary and then by English word, with the tags
					// e, i, r and h carrying eng, id_dic, rus and hint.
					sql="SELECT eng, id_dic, rus, hint FROM user_words ORDER BY id_dic,eng";
					cursor=sqldb.rawQuery(sql,null);
					if(cursor.getCount()>0)
					{
						cursor.moveToFirst();
						do
						{
							if(this.isCancelled())
							{
								cursor.close();
								return MSG_STORE_USER_CANCELED;
							}

							String eng=cursor.getString(cursor.getColumnIndex("eng"));
							String id_dic=cursor.getString(cursor.getColumnIndex("id_dic"));
							String rus=cursor.getString(cursor.getColumnIndex("rus"));
							String hint=cursor.getString(cursor.getColumnIndex("hint"));

							xml.startTag("","l");

								xml.startTag("","e");
								xml.text(eng);
								xml.endTag("","e");

								xml.startTag("","i");
								xml.text(id_dic);
								xml.endTag("","i");

								xml.startTag("","r");
								xml.text(rus);
								xml.endTag("","r");

								xml.startTag("","h");
								xml.text(hint);
								xml.endTag("","h");

							xml.endTag("","l");

						}
						while(cursor.moveToNext());

					}
					cursor.close();
					xml.endTag("","table");

	
					//Таблица 'user_words_states'
					xml.startTag("","table");
					xml.attribute("","name","user_words_states");
					// Reuses the e and i tags and the id_dic, eng ordering of user_words, and adds
					// s for the status value.
					sql="SELECT eng, id_dic, status FROM user_words_states ORDER BY id_dic,eng";
					cursor=sqldb.rawQuery(sql,null);
					if(cursor.getCount()>0)
					{
						cursor.moveToFirst();
						do
						{
							if(this.isCancelled())
							{
								cursor.close();
								return MSG_STORE_USER_CANCELED;
							}

							String eng=cursor.getString(cursor.getColumnIndex("eng"));
							String id_dic=cursor.getString(cursor.getColumnIndex("id_dic"));
							String status=cursor.getString(cursor.getColumnIndex("status"));

							xml.startTag("","l");

								xml.startTag("","e");
								xml.text(eng);
								xml.endTag("","e");

								xml.startTag("","i");
								xml.text(id_dic);
								xml.endTag("","i");

								xml.startTag("","s");
								xml.text(status);
								xml.endTag("","s");

							xml.endTag("","l");

						}
						while(cursor.moveToNext());

					}
					cursor.close();
					xml.endTag("","table");
					
					
				xml.endTag("","tables");

			xml.endTag("","userwords");

			// Same convention as add_UserInfo_Block: zero on success, MSG_STORE_USER_CANCELED if a
			// row loop saw cancellation.
			return 0;

		}
		

	}

}
