/*
 * Downloads the spoken sound of a word over HTTP, saves it as a file in a folder on external
 * storage, and reports the outcome to a Handler. The constructor fixes the store folder and
 * creates it if needed. storeSound normalizes the word and skips it when its file already exists
 * or would resolve outside that folder; otherwise it starts a background LoadFileTask. The task
 * fetches the audio and writes it to the same path storeSound checked, then its onPostExecute
 * sends LOAD_COMPLETED or LOAD_ERROR to the handler on the UI thread.
 */
package ru.valrarex.polyglotfree.tools;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Загрузчик звучания слов с сайта.
 *
 */
public class SoundWordsLoader
{

	/**
	 * Receives LOAD_COMPLETED or LOAD_ERROR as empty messages when a download ends; onPostExecute
	 * calls it without a null check, so it must be non-null.
	 */
	private Handler handler=null;

	public static final int LOAD_ERROR=1000;

	public static final int LOAD_COMPLETED=1001;

	private String storePath;


	/**
	 *
	 * @param handler обработчик событий
	 */
	public SoundWordsLoader(Handler handler)
	{
		this.handler=handler;

		// The path ends with a separator so a word can be appended directly, e.g. "run" becomes
		// .../irregverbs/run.snd.
		storePath=Environment.getExternalStorageDirectory().toString()+"/ru.valrarex.polyglot"+"/irregverbs/";
		File file=new File(storePath);

		if(!file.exists())
			file.mkdirs();


	}



	/**
	 * Сохранить слово на внешней карте с целью дальнейшего воспроизведения
	 * @param word слово изучаемого языка
	 * @return true, если запущена загрузка
	 */
	public boolean storeSound(String word)
	{

		// Trimming and lower-casing map "  Run " and "run" to the same run.snd file, so the
		// existence check below catches either form.
		word=word.trim();
		word=word.toLowerCase();


		//Для начала проверяем наличие этого файла на диске
		String fullName=storePath+word+".snd";

		File file=new File(fullName);

		// Rejects words such as "../x" whose canonical path leaves the store folder; a false
		// return here means no download was started.
		if(!isInsideStore(file))
			return false;

		if(file.exists())
			return false;


		LoadFileTask loadTask=new LoadFileTask();
		loadTask.execute(word);


		return true;


	}


	/**
	 * Проверить, что файл расположен внутри папки хранения звуков
	 * @param file файл звучания слова
	 * @return true, если файл лежит в папке хранения
	 */
	private boolean isInsideStore(File file)
	{
		try
		{
			// Appending the separator keeps a sibling folder whose name merely starts with the
			// same text from passing the prefix test.
			String base=new File(storePath).getCanonicalPath()+File.separator;
			return file.getCanonicalPath().startsWith(base);
		}
		catch (IOException e)
		{
			return false;
		}
	}




	class LoadFileTask extends AsyncTask<String,String,String>
	{

		@Override
		protected void onPostExecute(String result)
		{
			if(result!=null)
				handler.sendEmptyMessage(LOAD_COMPLETED);
			else
				handler.sendEmptyMessage(LOAD_ERROR);

		}




		@Override
		protected String doInBackground(String... params)
		{

			String word=params[0];


			String wordPrepeared=null;
			try
			{
				// Encoding makes spaces and non-ASCII letters safe in the query string; if the
				// charset is unsupported the raw word is used.
				wordPrepeared=URLEncoder.encode(word,"utf-8");

			} catch (UnsupportedEncodingException e)
			{
				wordPrepeared=word;
			}

			String urlStr="http://translate.google.ru/translate_tts?ie=UTF-8&q="+wordPrepeared+"&tl=en";



			String fullName=storePath+word+".snd";

			try
			{
				URL url=new URL(urlStr);

				File file=new File(fullName);

				// Applies the same containment rule as storeSound to the path actually written.
				if(!isInsideStore(file))
					return null;

				URLConnection connection=url.openConnection();
				InputStream input=connection.getInputStream();

				BufferedInputStream buffer=new BufferedInputStream(input);
			    // The whole response is read one byte at a time into a growable buffer with
			    // initial capacity 50 before the file is opened, so a read failure creates no
			    // file.
			    ByteArrayBuffer baf = new ByteArrayBuffer(50);
			    int current = 0;
			    while((current = buffer.read()) != -1)
			    {
			        baf.append((byte) current);
			    }
			    buffer.close();

			    FileOutputStream out=new FileOutputStream(file);
			    try {
			        out.write(baf.toByteArray());
			    } finally {
			        out.close();
			    }

				// onPostExecute treats any non-null result as success; every failure path returns
				// null.
				return word;
			}
			catch (MalformedURLException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}


			return null;
		}



	}


}
