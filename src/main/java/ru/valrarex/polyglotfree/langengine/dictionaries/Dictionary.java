/*
 * Holds one typed word list filled asynchronously from an XML asset. init records the type, clears
 * the loaded flag and starts a background task that parses the file, appending one DictionaryWord
 * per word element straight into the items list this dictionary exposes. When parsing ends, the
 * task sets the loaded flag and sends MSG_DICTIONARY_LOAD_COMPLETE through the handler on the main
 * thread. Callers should wait for that message or isLoaded before reading items, because the list
 * is written from the background thread until then.
 */
package ru.valrarex.polyglotfree.langengine.dictionaries;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Единый класс для словаря. Тип словаря задаем при инициализации
 *
 */

public class Dictionary {

	public final static int MSG_DICTIONARY_LOAD_COMPLETE = 1001;

	public final static int TYPE_NOT_DEFINE = 0; // тип не определен
	public final static int TYPE_PRONOUN = 1; // местоимения
	public final static int TYPE_SPECIALVERB = 2; // специальные глаголы
	public final static int TYPE_TOBE = 3; // глагол to be
	public final static int TYPE_ADJECTIVE = 4; // прилагательные
	public final static int TYPE_CONJUNCTION = 5; // связки
	public final static int TYPE_NOT = 6; // отрицания
	public final static int TYPE_NOUN = 7; // существительные
	public final static int TYPE_ARTICLE = 8; // артикли
	public final static int TYPE_VERB = 9; // глаголы
	public final static int TYPE_QUESTION = 10; // вопросительное слово
	public final static int TYPE_TO = 11; // to для инфинитива или неопределеный
											// to
	public final static int TYPE_PROPERNOUN = 12; // собственное сущ
	public final static int TYPE_PREPOSITION = 13; // предлоги
	public final static int TYPE_PHRASE = 14; // фраза
	public final static int TYPE_NUMERAL = 15; // числительное
	public final static int TYPE_ADVERB = 16; // наречие
	public final static int TYPE_CALENDAR = 17; // времена года месяцы дни недели
	public final static int TYPE_WORDS_PARAM = 18; // предлоги и частицы для
													// params
	public final static int TYPE_PRONOUN2 = 19; // МЕСТОИМЕНИЯ в объектном
												// падеже
	public final static int TYPE_MODALVERB = 20;// модальные глаголы
	public final static int TYPE_CUSTOM = 21;
	public final static int TYPE_NOUN2 = 22;// Существительные с суффиксом в
											// русском множественном числе
	

	private boolean isLoad;
	
	private int type;
	private ArrayList<DictionaryWord> items;
	private Handler handler;
	
	public ArrayList<DictionaryWord> getItems() {
		return items;
	}

	public Dictionary(Handler handler) {
		this.handler = handler;
		type = TYPE_NOT_DEFINE;
		items = new ArrayList<DictionaryWord>();
	}
	
	public boolean isLoaded() {
		return isLoad;
	}

	/**
	 * Falls back to the first item for any out-of-range index: index 5 on a 3-item list returns
	 * item 0. On an empty list that fallback throws IndexOutOfBoundsException.
	 */
	public DictionaryWord getByIndx(int indx) {
		if (indx >= 0 && indx < items.size())
			return items.get(indx);
		else
			return items.get(0);
	}

	/**
	 * Picks uniformly from the first maxLimit items when 0 < maxLimit <= size, otherwise from the
	 * whole list: with 10 items, maxLimit 4 gives indices 0–3, while 0 or 12 gives 0–9. Returns
	 * null when the list is empty.
	 */
	public DictionaryWord getRandom(Random rnd, int maxLimit) {
		int count = items.size();
		if (count > 0) {
			if (maxLimit > 0 && maxLimit <= count)
				return items.get(rnd.nextInt(maxLimit));
			else
				return items.get(rnd.nextInt(count));
		} else {
			return null;
		}
	}

	/**
	 * Picks an index in the inclusive range minLimit..maxLimit: 2 and 5 give nextInt(4) + 2, so
	 * 2–5. Returns null unless minLimit < maxLimit and both are below the list size.
	 */
	public DictionaryWord getRandom(Random rnd, int minLimit, int maxLimit) {
		int count = items.size();
		if (minLimit < maxLimit && minLimit < count && maxLimit < count) {
			return items.get(rnd.nextInt(maxLimit - minLimit + 1) + minLimit);
		} else {
			return null;
		}
	}

	// Основной метод инициализации
	public void init(int type, String fName, AssetManager assetManager) {
		this.type = type;
		isLoad = false;
		// The task gets the live items list, so parsed words land directly in this dictionary's
		// list.
		TaskDictionaryLoader task = new TaskDictionaryLoader(type, items, assetManager);
		task.execute(fName);
	}

	/**
	 * A non-static inner class, so onPostExecute can set the outer isLoad flag and use the outer
	 * handler.
	 */
	class TaskDictionaryLoader extends AsyncTask<String, Integer, Integer> implements
			DialogInterface.OnCancelListener {

		private ArrayList<DictionaryWord> list;
		private int type;
		private AssetManager assetManager;

		public TaskDictionaryLoader(int type, ArrayList<DictionaryWord> list, AssetManager assetManager) {
			this.list = list;
			this.type = type;
			this.assetManager = assetManager;
		}

		@Override
		protected Integer doInBackground(String... params) {

			// Only the first argument, the asset file name, is used.
			String fName = params[0];
			// try-with-resources closes the asset stream after parsing or on an exception.
			try (InputStream istr = assetManager.open(fName)) {
				XmlPullParserFactory factory;
				factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				XmlPullParser xpp = factory.newPullParser();
				xpp.setInput(istr, "UTF-8");

				// These flags track nesting: text is kept only inside an i element and goes to
				// English or Russian meanings depending on which of eng or rus is open.
				boolean isStartEng = false;
				boolean isStartRus = false;
				boolean isStartWord = false;
				// Ids start at 1 and grow with each closed word element, so the nth word gets id
				// n.
				int wordId = 1;
				DictionaryWord newWord = null;

				while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {

					switch (xpp.getEventType()) {
					case XmlPullParser.START_TAG:
						// Each word start tag begins a fresh entry with the current id and the
						// task's type.
						if (xpp.getName().equals("word"))
							newWord = new DictionaryWord(wordId, type);
						if (xpp.getName().equals("eng")) {
							isStartEng = true;
						}
						if (xpp.getName().equals("rus")) {
							isStartRus = true;
						}
						if (xpp.getName().equals("i")) {
							isStartWord = true;
						}
						break;
					case XmlPullParser.END_TAG:
						if (xpp.getName().equals("word")) {
							// A word is appended only when its closing tag is reached, so the list
							// holds completed entries.
							list.add(newWord);
							wordId++;
						}
						if (xpp.getName().equals("eng")) {
							isStartEng = false;
						}
						if (xpp.getName().equals("rus")) {
							isStartRus = false;
						}
						if (xpp.getName().equals("i")) {
							isStartWord = false;
						}
						break;
					case XmlPullParser.TEXT:
						// Text outside an i element, such as whitespace between tags, is ignored.
						if (isStartWord) {
							String wordtxt = xpp.getText();
							if (isStartEng) {
								newWord.engMeans.add(wordtxt);
							}
							if (isStartRus) {
								newWord.rusMeans.add(wordtxt);
							}
						}
						break;
					default:
						break;
					}
					// Advances to the next parser event; the loop stops at END_DOCUMENT.
					xpp.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// onPostExecute ignores this result.
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Runs on the main thread after doInBackground returns, so the flag and message follow
			// the whole parse.
			isLoad = true;
			handler.sendEmptyMessage(MSG_DICTIONARY_LOAD_COMPLETE);
		}

		@Override
		public void onCancel(DialogInterface dialog) {

		}
	}
}
