/*
 * Wraps the platform SpeechRecognizer for one-shot English or Russian recognition and reports the
 * outcome to a caller's Handler. Each begin method builds a fresh recognize intent that asks for
 * up to 10 candidates, then starts listening. The inner Listener copies the candidates into a list
 * shared with getResults and posts MSG_STT_COMPLETE, or posts MSG_STT_NO_DATA when nothing came
 * back. A caller starts a recognition, waits for one of those two messages, then reads getResults.
 */
package ru.valrarex.polyglotfree.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public class SpeechInputManager {

	/**
	 * Both codes are sent as empty messages, so no result data travels in the message itself; the
	 * caller must fetch it through getResults.
	 */
	public static final int MSG_STT_COMPLETE = 101;
	public static final int MSG_STT_NO_DATA = 102;

	private SpeechRecognizer speechRecognizer;
	/**
	 * Live list handed out by getResults; it is cleared and refilled in place on every onResults,
	 * so a held reference always shows the newest results.
	 */
	private ArrayList<String> resultValues;
	/**
	 * Sent as the calling-package extra; the constructor picks one of two values from
	 * ApplicationManager.isFree().
	 */
	private String packageForSr = null;
	private Intent intent;
	private Handler handler;

	/**
	 * Constructor
	 * 
	 * @param ctx
	 *            activity context
	 * @param handler
	 *            handler for messages send
	 */

	public SpeechInputManager(Context ctx, Handler handler) {
		this.handler = handler;
		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(ctx);
		speechRecognizer.setRecognitionListener(new Listener());
		resultValues = new ArrayList<String>();

		if (ApplicationManager.isFree()) {
			packageForSr = "ru.valrarex.polyglotfree.managers";
		} else {
			packageForSr = "ru.valrarex.polyglot.managers";
		}

	}

	/**
	 * @return results form the recognizer
	 */
	public ArrayList<String> getResults() {
		return resultValues;
	}

	/**
	 * Setting Intent to recognize phrase
	 */
	public void beginSpeechForSentence() {
		intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
		intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES",
				new String[0]);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageForSr);

		speechRecognizer.startListening(intent);
	}

	/**
	 * Setting Intent to recognize single English word
	 */
	public void beginSpeechForWord() {
		intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
		intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES",
				new String[0]);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageForSr);

		speechRecognizer.startListening(intent);
	}

	/**
	 * Setting Intent to recognize single Russian word
	 */
	public void beginSpeechForWordRus() {
		intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		// Only the language tag differs from beginSpeechForWord.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru");
		intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES",
				new String[0]);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageForSr);

		speechRecognizer.startListening(intent);
	}

	/**
	 * Release Resources
	 */
	public void release() {
		speechRecognizer.destroy();
	}

	class Listener implements RecognitionListener {
		public void onBeginningOfSpeech() {

		}

		public void onBufferReceived(byte[] buffer) {
		}

		public void onEndOfSpeech() {
		}

		/**
		 * The list is cleared before data is checked, so a null or empty result also leaves
		 * getResults empty when MSG_STT_NO_DATA is sent.
		 */
		public void onResults(Bundle results) {
			ArrayList<String> data = results
					.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

			resultValues.clear();
			if (data != null && data.size() > 0) {

				for (int i = 0; i < data.size(); i++) {
					resultValues.add(data.get(i));
				}

				// Handler messages are posted only from here and the branch below; the other
				// listener callbacks, including onError, send nothing.
				handler.sendEmptyMessage(MSG_STT_COMPLETE);

			} else {
				handler.sendEmptyMessage(MSG_STT_NO_DATA);
			}
		}

		public void onPartialResults(Bundle partialResults) {
		}

		public void onError(int error) {
		}

		public void onEvent(int eventType, Bundle params) {
		}

		public void onReadyForSpeech(Bundle params) {
		}

		public void onRmsChanged(float rmsdB) {
		}

	}

	/**
	 * Stop listening from mic
	 */
	public void stopRecognize() {
		// Unlike release, cancel keeps the recognizer, so a begin method can start it again
		// afterwards.
		speechRecognizer.cancel();
	}

}
