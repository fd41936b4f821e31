package ru.valrarex.polyglotfree.langengine.dictionaries;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.words.Word;

/**
 * Базовый класс для гененрации и работы с предложением
 *
 */

public abstract class BaseSentence {

	public static final int TIME_PAST = 0;
	public static final int TIME_PRESENT = 1;
	public static final int TIME_FUTURE = 2;

	/**
	 * The form picks the closing sign in the print methods: "!" for negative, "?" for question,
	 * "." for anything else.
	 */
	public static final int FORM_APPROVAL = 0;
	public static final int FORM_QUESTION = 1;
	public static final int FORM_NEGATIVE = 2;

	protected ArrayList<Word> engWordsList = new ArrayList<Word>();
	protected ArrayList<Word> rusWordsList = new ArrayList<Word>();
	// Дополнительные группы слов, если предложение о них
	protected ArrayList<BaseGroup> extraGroups = new ArrayList<BaseGroup>();
	// включение подсказки
	protected String hint = "";

	// тип предложения 
	protected int sentKind;
	
	//Время предложения
	protected int sentTime;
	//форма предложения
	protected int sentForm;

	protected Random rnd = new Random();

	protected AssetManager assetManager;
	// Хандлер для исполнения в главном потоке
	protected Handler handler;


	/**
	 * The asset manager is taken once here, so the context must not be null.
	 */
	public BaseSentence(Context context, Handler handler) {
		assetManager = context.getAssets();
		this.handler = handler;
	}
	
	public String getHint() {
		return hint;
	}
	
	public int getSentenceKind() {
		return sentKind;
	}

	// Функция генерации предложения
	public abstract void generateRandomSentence();

	// Получение предложения на английском
	public ArrayList<Word> getEngSentence() {
		// Returns the live list, so changes made by the caller change this sentence.
		return engWordsList;
	}
	
	
	public ArrayList<Word> getRusSentence() {
		return rusWordsList;
	}

	// если прдложение в нескольких частях делаем проверку что перевод завершен
	public abstract boolean isReady();

	// подготовка предложения для перевода
	public abstract void translateSentence();

	// подготовка тестового предложения
	public abstract void setTestSentence();

	// Взять дополнительные слова к предложению (например модальные глаголы)
	public ArrayList<BaseGroup> getExtraGroups() {
		return extraGroups;
	}

	// Получить русское предложение в строке
	public String printRusSentence() {
		// Each word adds its text plus one space; a word that prints empty leaves a double space,
		// which is collapsed below.
		String result = "";
		if (rusWordsList.size() > 0) {
			for (Word w : rusWordsList) {
				result += w.printRus() + " ";
			}
		}

		String sign = ".";
		if (sentForm == FORM_NEGATIVE)
			sign = "!";
		if (sentForm == FORM_QUESTION)
			sign = "?";

		// An empty result is returned with no sign. Otherwise the first character is upper-cased,
		// the trailing space trimmed, the sign added and runs of whitespace collapsed, so "я иду "
		// becomes "Я иду.".
		if (result.length() > 1) {
			String first = result.substring(0, 1);
			String last = result.substring(1, result.length());
			first = first.toUpperCase();
			result = first + last;
			result = result.trim() + sign;
			result = result.replaceAll("\\s{2,}", " ");
		}
		return result;
	}

	// Получить английское предложение в строке
	public String printEngSentence() {
		String result = "";
		if (engWordsList.size() > 0) {
			for (Word w : engWordsList) {
				// Null entries are skipped and add no space.
				if (w != null)
					result += w.printEng() + " ";
			}
		}
		String sign = ".";
		if (sentForm == FORM_NEGATIVE)
			sign = "!";
		if (sentForm == FORM_QUESTION)
			sign = "?";

		if (result.length() > 1) {
			String first = result.substring(0, 1);
			String last = result.substring(1, result.length());
			first = first.toUpperCase();
			result = first + last;
			result = result.trim() + sign;
			result = result.replaceAll("\\s{2,}", " ");
		}
		return result;
	}
}
