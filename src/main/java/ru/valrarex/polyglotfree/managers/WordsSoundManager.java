/*
 * Pronounces English words and phrases, choosing between cached sound files, a downloaded
 * temporary buffer and the platform text-to-speech engine. The constructor reads the saved
 * options, and init then picks where downloads go: a per-letter cache on external storage,
 * otherwise internal storage. Caching is turned off when neither has more than 200 MB free.
 * LoadToCach and loadToBuffer fetch audio from a remote text-to-speech URL on background tasks,
 * writing either into the cache tree or into one temp file that holds a single word or phrase at a
 * time. play and playPhrase try those sources in turn, create a new MediaPlayer for each file they
 * play, and fall back to text-to-speech.
 */
package ru.valrarex.polyglotfree.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

import org.apache.http.util.ByteArrayBuffer;

public class WordsSoundManager implements OnInitListener {
	private TextToSpeech tts;
	/**
	 * cachWritablePath is whichever of the two cache roots downloads are written to; init leaves
	 * it unset when caching is off.
	 */
	private String cachInPath, cachExPath, cachWritablePath;
	/**
	 * A flag becomes true only once its cache root exists as a directory; isWordCached skips any
	 * root whose flag is false.
	 */
	private boolean phoneCachPresent, sdCachPresent;
	private boolean memInAccess, memExAccess;
	private boolean isSDCardPresent;
	private boolean isTTSPresent;
	/**
	 * Set by isWordCached to the path it found, or null, and read straight afterwards by play.
	 */
	private String currentFullName;
	private String currentWord;
	private MediaPlayer mPlayer;
	private Context ctx;
	private String bufferFile, bufferContent;// buffered phrase/word file
											// full name
	private LoadFileToBufferTask bufferLoader;
	/**
	 * isBufferReady and bufferContent are set together when a buffer download finishes and cleared
	 * together when the next one starts. play uses the buffer only when the requested text equals
	 * bufferContent.
	 */
	private boolean isBufferReady;
	private ConnectivityManager connManager;

	/**
	 * Compared with the free space divided by 1024*1024; e.g. 150 MB free fails the check and 250
	 * MB passes.
	 */
	public static final int MIN_MEMORY_IN = 200;// MB
	public static final int MIN_MEMORY_EX = 200;// MB

	public static final int SOUND_ABSENT = 0;
	public static final int SOUND_PRESENT_IN_THE_SD_CARD = 1;
	public static final int SOUND_PRESENT_IN_THE_INTERNAL_MEMORY = 2;

	// settings
	private boolean useCaching;
	private boolean useInternet;

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			isTTSPresent = true;

			// Prefers British English and falls back to generic English; if neither voice is
			// usable, isTTSPresent stays false, and play returns false whenever no file source
			// works.
			int result = tts.setLanguage(Locale.UK);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				result = tts.setLanguage(Locale.ENGLISH);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					isTTSPresent = false;
				}
			}

			tts.setSpeechRate(1.0f);

		} else {
			isTTSPresent = false;
		}

	}

	public WordsSoundManager(Context ctx) {
		this.ctx = ctx;

		// loadOptions must run before init, because init reads useCaching and may clear it.
		loadOptions();

		init();
	}

	public void release() {
		if (mPlayer != null)
			mPlayer.release();
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
	}

	private void loadOptions() {
		// load settings variables
		SharedPreferences savedOptions = ctx.getSharedPreferences("options", Context.MODE_PRIVATE);
		Map<String, ?> keys = savedOptions.getAll();

		// Values are parsed as integers, and only 1 means on. A missing key gives internet off and
		// caching on, while a stored value that is not an integer makes parseInt throw.
		if (keys.containsKey("useInternet")) {
			useInternet = Integer.parseInt(keys.get("useInternet").toString()) == 1;
		} else
			useInternet = false;

		if (keys.containsKey("useCach")) {
			useCaching = (Integer.parseInt(keys.get("useCach").toString()) == 1);
		} else
			useCaching = true;

	}

	/**
	 * Prepare all necessary variables
	 */
	public void init() {
		connManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		tts = new TextToSpeech(ctx, this);

		memInAccess = false;
		memExAccess = false;
		// Checking if SD card is present
		isSDCardPresent = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		// cachExPath is set only when storage is mounted; otherwise it stays null and the
		// directory check below skips it.
		if (isSDCardPresent) {
			cachExPath = ctx.getExternalFilesDir(null).toString() + "/words/";
			if (MemoryManager.getAvailableExternalMemorySize() / (1024 * 1024) > MIN_MEMORY_EX) {
				memExAccess = true;
			}
		}

		cachInPath = ctx.getFilesDir().getPath() + "/words/";
		if (MemoryManager.getAvailableInternalMemorySize() / (1024 * 1024) > MIN_MEMORY_IN) {
			memInAccess = true;
		}

		/*
		 * buffer
		 */
		String bufferDir = ctx.getFilesDir().getPath() + "/temp/";
		File f = new File(bufferDir);
		if (!f.exists()) {
			f.mkdirs();
		}
		// Every buffer download shares this single file, so each new loadToBuffer replaces the
		// previous audio.
		bufferFile = bufferDir + "current.snd";

		// which kind of caching to use
		if (useCaching && (memExAccess || memInAccess)) {
			if (memExAccess) {
				memInAccess = false;// internal memory not needed
				cachWritablePath = cachExPath;
			} else {
				cachWritablePath = cachInPath;
			}
		} else
			useCaching = false;

		phoneCachPresent = false;
		sdCachPresent = false;

		// check cach directories
		if (cachExPath != null) {
			File f1 = new File(cachExPath);
			if (f1.exists() && f1.isDirectory()) {
				sdCachPresent = true;
			}
		}

		if (cachInPath != null) {
			File f1 = new File(cachInPath);
			if (f1.exists() && f1.isDirectory()) {
				phoneCachPresent = true;
			}
		}

	}

	/**
	 * Check if word present in cache directory
	 * 
	 * @param word
	 * @return SOUND_PRESENT_IN_THE_SD_CARD,
	 *         SOUND_PRESENT_IN_THE_INTERNAL_MEMORY(not in SD), SOUND_ABSENT
	 */
	private int isWordCached(String word) {
		// Paths follow root/first-letter/lowercased-word.snd; e.g. " Apple" maps to a/apple.snd
		// under the root. An empty or all-space word makes substring throw.
		String firstLetter = word.trim().substring(0, 1)
				.toLowerCase(Locale.ENGLISH);
		// проверка наличия файла в кэше
		if (sdCachPresent) {
			// External storage is checked first, so a word cached in both places is reported from
			// the SD card.
			currentFullName = cachExPath + firstLetter + "/"
					+ word.trim().toLowerCase(Locale.ENGLISH) + ".snd";

			File f = new File(currentFullName);
			if (f.exists()) {
				return SOUND_PRESENT_IN_THE_SD_CARD;
			}
		}

		if (phoneCachPresent) {
			currentFullName = cachInPath + firstLetter + "/"
					+ word.trim().toLowerCase(Locale.ENGLISH) + ".snd";

			File f = new File(currentFullName);
			if (f.exists()) {
				return SOUND_PRESENT_IN_THE_INTERNAL_MEMORY;
			}
		}
		// Reset so currentFullName does not keep the path from an earlier lookup.
		currentFullName = null;
		return SOUND_ABSENT;
	}

	/**
	 * Method to play some word
	 * 
	 * @param word
	 *            - word to play
	 * @return true if sound was really played
	 */
	public boolean play(String word) {
		boolean ok = true;
		// Sources are tried in this order: SD cache, internal cache, then the buffer (only when
		// caching is off and it holds this exact word), then text-to-speech. A load that fails
		// falls through to the next source. The result is true whenever text-to-speech was asked
		// to speak, without checking its outcome.
		int cachPresent = isWordCached(word);
		if (cachPresent == SOUND_PRESENT_IN_THE_SD_CARD
				&& loadFromExMemory(currentFullName)) {
			mPlayer.start();
		} else if (cachPresent == SOUND_PRESENT_IN_THE_INTERNAL_MEMORY
				&& loadFromInMemory(currentFullName)) {
			mPlayer.start();
		} else if (!useCaching && isBufferReady && word.equals(bufferContent)
				&& loadSoundFromBuffer()) {
			mPlayer.start();
		} else if (isTTSPresent)
			tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
		else
			ok = false;

		return ok;
	}

	/**
	 * Method to play some Phrase
	 * 
	 * @param phrase
	 *            - phrase to play
	 * @return true if sound was really played
	 */
	public boolean playPhrase(String phrase) {
		boolean ok = true;

		// check temp buffer first
		if (isBufferReady && phrase.equals(bufferContent)
				&& loadSoundFromBuffer()) {
			mPlayer.start();
		} else if (isTTSPresent) {
			tts.speak(phrase, TextToSpeech.QUEUE_FLUSH, null);
		} else {
			ok = false;
		}

		return ok;

	}

	/**
	 * Asynchronously load TTS sound file to buffer
	 * 
	 * @param word
	 *            - word to buffer
	 */
	public void loadToBuffer(String word) {
		if (useInternet) {

			// cancel previous running task if its present
			if (bufferLoader != null
					&& bufferLoader.getStatus() == Status.RUNNING) {
				bufferLoader.cancel(true);
			}

			// delete old buffer file
			File f = new File(bufferFile);
			f.delete();

			isBufferReady = false;
			bufferContent = null;

			// check Internet connection
			NetworkInfo nInfo = connManager.getActiveNetworkInfo();
			if (nInfo != null && nInfo.isConnected()) {
				bufferLoader = new LoadFileToBufferTask();
				bufferLoader.execute(word);
			}

		}

	}

	public void LoadToCach(String word) {
		// A word is fetched only when it is absent from both caches and internet use is on; with
		// caching disabled it goes to the single buffer instead.
		int cachStat = isWordCached(word);
		if (cachStat == SOUND_ABSENT && useInternet) {
			if (useCaching) {
				NetworkInfo nInfo = connManager.getActiveNetworkInfo();
				if (nInfo != null && nInfo.isConnected()) {
					LoadFileTask newLoad = new LoadFileTask();
					newLoad.execute(word);
				}
			} else {
				loadToBuffer(word);
			}

		}

	}

	/**
	 * @return true if word successfully loaded
	 */
	private boolean loadSoundFromBuffer() {

		boolean loaded = false;
		File f = new File(bufferFile);
		// Each call makes a new MediaPlayer that releases itself on completion, or is released
		// right here if preparing fails.
		if (f.exists()) {
			mPlayer = new MediaPlayer();
			mPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(bufferFile);
				mPlayer.setDataSource(fis.getFD());

				mPlayer.prepare();
				loaded = true;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The descriptor is needed only until setDataSource returns, so the stream is closed
			// on both success and failure.
			closeStream(fis);
			if (!loaded)
				mPlayer.release();
		}
		return loaded;
	}

	/**
	 * @param fullName
	 *            - full filename of word
	 * @return true if word successfully loaded
	 */
	private boolean loadFromExMemory(String fullName) {

		mPlayer = new MediaPlayer();
		mPlayer.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});

		try {
			// Opens the file by path, whereas loadFromInMemory passes a descriptor from its own
			// stream.
			mPlayer.setDataSource(fullName);
			mPlayer.prepare();
			return true;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		mPlayer.release();
		return false;

	}

	/**
	 * @param fullName
	 *            - full filename of word
	 * @return true if word successfully loaded
	 */
	private boolean loadFromInMemory(String fullName) {

		mPlayer = new MediaPlayer();
		mPlayer.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fullName);
			mPlayer.setDataSource(fis.getFD());

			mPlayer.prepare();
			// On success the stream is closed here; on failure closeStream handles it, including a
			// null stream when opening the file itself failed.
			fis.close();
			return true;

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		closeStream(fis);
		mPlayer.release();
		return false;

	}

	/**
	 * Accepts null and logs a close failure instead of throwing.
	 */
	private static void closeStream(FileInputStream fis) {
		try {
			if (fis != null)
				fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	class LoadFileTask extends AsyncTask<String, String, String> {

		/**
		 * Runs on the UI thread once the download returns and marks as present the cache root that
		 * init chose for writing, so isWordCached starts looking there.
		 */
		@Override
		protected void onPostExecute(String result) {
			if (memExAccess)
				sdCachPresent = true;
			if (memInAccess)
				phoneCachPresent = true;
		}

		@Override
		protected String doInBackground(String... params) {
			String word = params[0];
			String firstLetter = word.trim().substring(0, 1)
					.toLowerCase(Locale.ENGLISH);

			URL url;
			String wordPrep;
			try {
				// Encodes the text for the query string; e.g. a space becomes '+'.
				wordPrep = URLEncoder.encode(word, "utf-8");
			} catch (UnsupportedEncodingException e) {
				wordPrep = word;
			}
			String urlStr = "http://translate.google.ru/translate_tts?ie=UTF-8&q="
					+ wordPrep + "&tl=en";

			String letterDir = cachWritablePath + "/" + firstLetter + "/";

			// same file name as looked up in isWordCached
			String fileName = letterDir
					+ word.trim().toLowerCase(Locale.ENGLISH) + ".snd";
			try {
				url = new URL(urlStr);
				File myFile = new File(fileName);
				URLConnection ucon = url.openConnection();
				InputStream is = ucon.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				ByteArrayBuffer baf = new ByteArrayBuffer(50);

				// The whole response is read into memory one byte at a time before anything is
				// written. The letter directory is created just before the file is written.
				int current = 0;
				while ((current = bis.read()) != -1) {
					baf.append((byte) current);
				}
				bis.close();

				File f = new File(letterDir);
				if (!f.exists()) {
					f.mkdirs();
				}

				FileOutputStream fos = new FileOutputStream(myFile);
				fos.write(baf.toByteArray());
				fos.close();
				// Returns the word on success or null on any network or file error; onPostExecute
				// does not use the value.
				return word;
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// failed
			return null;
		}
	}

	class LoadFileToBufferTask extends AsyncTask<String, String, String> {

		/**
		 * AsyncTask runs this on the UI thread only for a task that was not cancelled, so a
		 * cancelled download never publishes its text as the buffer contents.
		 */
		@Override
		protected void onPostExecute(String result) {
			if (result != null) {// success
				isBufferReady = true;
				bufferContent = result;
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String word = params[0];

			URL url;
			String wordPrep;
			try {
				wordPrep = URLEncoder.encode(word, "utf-8");
			} catch (UnsupportedEncodingException e) {
				wordPrep = word;
			}
			String urlStr = "http://translate.google.ru/translate_tts?ie=UTF-8&q="
					+ wordPrep + "&tl=en";

			try {
				url = new URL(urlStr);
				// Writes to the shared bufferFile rather than the letter cache.
				File myFile = new File(bufferFile);
				URLConnection ucon = url.openConnection();
				InputStream is = ucon.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				ByteArrayBuffer baf = new ByteArrayBuffer(100);

				int current = 0;
				while ((current = bis.read()) != -1) {

					baf.append((byte) current);

					// stop loading if needed
					if (isCancelled()) {
						bis.close();
						return null;
					}
				}
				bis.close();

				// Checked again after reading, so a task cancelled near the end of the stream does
				// not overwrite bufferFile while a newer task may be filling it.
				if (isCancelled()) {
					return null;
				}

				FileOutputStream fos = new FileOutputStream(myFile);
				fos.write(baf.toByteArray());
				fos.close();
				return word;
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// failed
			return null;
		}
	}

	public void loadPhrase(String phrase) {

		// Phrases go only to the shared buffer, which playPhrase reads when the text matches.
		loadToBuffer(phrase);
	}

}
