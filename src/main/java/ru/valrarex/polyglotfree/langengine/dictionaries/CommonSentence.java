package ru.valrarex.polyglotfree.langengine.dictionaries;

import java.util.ArrayList;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.words.Word;

/**
 * Базовый класс для гененрации и работы с предложением
 *
 */

public abstract class CommonSentence {

	public static final int TIME_PAST = 0;
	public static final int TIME_PRESENT = 1;
	public static final int TIME_FUTURE = 2;

	/**
	 * The form picks the final sign in the print methods: "!" for negative, "?" for question, "."
	 * otherwise.
	 */
	public static final int FORM_APPROVAL = 0;
	public static final int FORM_QUESTION = 1;
	public static final int FORM_NEGATIVE = 2;
	
	// вариант - в рамках урока используется по своему
	protected int var = 0;

	//Время предложения
	protected int sentTime;
	//форма предложения
	protected int sentForm;
	
	protected Random rnd = new Random();
	
	// слова для предложения
	protected ArrayList<Word> engWordsList = new ArrayList<Word>();
	protected ArrayList<Word> rusWordsList = new ArrayList<Word>();
	// Дополнительные группы слов, если предложение о них
	protected ArrayList<BaseGroup> extraGroups = new ArrayList<BaseGroup>();
	// включение подсказки
	protected String hint = "";
	
	
	// Функция генерации предложения
	public abstract void generateRandomSentence();
	
	// подготовка предложения для перевода
	public abstract void translateSentence();

	// подготовка тестового предложения
	public abstract void setTestSentence();

	// получение дополнительной группы
	public abstract void generateExtraGroup();
	
	
	// Получение предложения на английском
	public ArrayList<Word> getEngSentence() {
		// The live list is returned; callers that edit it edit the sentence itself.
		return engWordsList;
	}
	
	public ArrayList<Word> getRusSentence() {
		return rusWordsList;
	}
	
	// Взять дополнительные слова к предложению (например модальные глаголы)
	public ArrayList<BaseGroup> getExtraGroups() {
		return extraGroups;
	}

	public String getHint() {
		return hint;
	}
	

	// Получить русское предложение в строке
	public String printRusSentence() {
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

	/**
	 * Takes any number of dictionaries, including none; what each one means is up to the subclass.
	 */
	public abstract void init(Dictionary... dictionary);
	
	
}
