/*
 * Downloads spoken audio for single English words and caches each one as a .snd file named after
 * the word, in a folder on external storage. The constructor builds the folder path and creates
 * the folder if it does not exist. storeWord checks for a cached file and, if there is none,
 * starts a LoadFileTask. That task fetches the audio from a text-to-speech web service and writes
 * it to the file.
 */
package ru.valrarex.polyglotfree.tools;

import android.os.AsyncTask;
import android.os.Environment;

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

public class SoundGrabber {
	
	private String storePath;
	
	public SoundGrabber(){
		storePath = Environment.getExternalStorageDirectory().toString()+
				 	"/"+"ru.valrarex.polyglot"+"/irregverbs/";
			File f = new File(storePath);
			if(!f.exists()) f.mkdirs();
	}
	
	public boolean storeWord(String word){		
		String fullName = storePath + word + ".snd";
		File f = new File(fullName);
		// Returns true both when the file already existed and when a download was just started;
		// the download's result is not passed back to the caller.
		if(!f.exists()){
			LoadFileTask newLoad = new LoadFileTask();
			newLoad.execute(word);
		}
		return true;
	}
	
	
	class LoadFileTask extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			String word = params[0];
			String wordPrepeared;
			try {
				// The word is URL-encoded for the query, and the raw word is used if the encoding
				// is unsupported; the file name uses the raw word, which matches the name
				// storeWord checks.
				wordPrepeared = URLEncoder.encode(word, "utf-8");
			} catch (UnsupportedEncodingException e1) {
				wordPrepeared = word;
			}
			String urlStr = "http://translate.google.ru/translate_tts?ie=UTF-8&q="+wordPrepeared+"&tl=en";
			String fullName = storePath + word + ".snd";			
			
			try {
				URL url = new URL(urlStr);
				File myFile = new File(fullName);
				URLConnection ucon = url.openConnection();
				InputStream is = ucon.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				// Bytes are read one at a time into a growable buffer that starts at 50 bytes,
				// then written to the file in one write.
				ByteArrayBuffer baf = new ByteArrayBuffer(50);
		        int current = 0;
		        while ((current = bis.read()) != -1) {
		           baf.append((byte) current);
		        }
		        bis.close();
		        FileOutputStream fos = new FileOutputStream(myFile);
		        try {
		            fos.write(baf.toByteArray());
		        } finally {
		            fos.close();
		        }
		        // Returns the word on success and null on any URL or IO failure.
		        return word;
			}catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return null;
		}
		
	}

}
