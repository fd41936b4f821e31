/*
 * Lesson that switches between two sentence kinds. init starts loading five dictionaries, and
 * isReady is true only when all have loaded. Each generate call picks one kind with equal odds and
 * creates it on first use, along with its dictionaries and extra groups. It then reuses that
 * instance to generate and translate a new sentence.
 */
package ru.valrarex.polyglotfree.lesson02;

import android.content.Context;
import android.os.Handler;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;

public class Lesson02 extends CommonLesson {

	private Dictionary dicPronoun;
	private Dictionary dicQuestion;
	private Dictionary dicVerb;
	private Dictionary dicSpecVerb;
	private Dictionary dicNot;

	private CommonSentence senBaseVerbDoublePronoun = null;
	private CommonSentence senBaseVerbQuestionWord = null;

	public Lesson02(Context context, Handler handler) {
		super(context,handler);
	}

	@Override
	public void init() {
		dicPronoun = new Dictionary(handler);
		dicPronoun.init(Dictionary.TYPE_PRONOUN, "dictionaries/pronouns.xml", assetManager);

		dicVerb = new Dictionary(handler);
		dicVerb.init(Dictionary.TYPE_VERB, "dictionaries/lesson01/les01_verbs.xml", assetManager);

		dicSpecVerb = new Dictionary(handler);
		dicSpecVerb.init(Dictionary.TYPE_SPECIALVERB, "dictionaries/specverbs.xml", assetManager);

		dicNot = new Dictionary(handler);
		dicNot.init(Dictionary.TYPE_NOT, "dictionaries/not.xml", assetManager);


		dicQuestion = new Dictionary(handler);
		// The question list is loaded with the pronoun type and is passed first to the question
		// sentence kind.
		dicQuestion.init(Dictionary.TYPE_PRONOUN, "dictionaries/questions.xml", assetManager);


	}

	@Override
	public void generate() {

	
		// 0 selects the question-word kind and 1 the double-pronoun kind; no other value can
		// occur, so currentSentence is always set before use.
		int choose = rnd.nextInt(2);
		switch (choose) {
		case 0: {
			if (senBaseVerbQuestionWord == null) {
				senBaseVerbQuestionWord = new SentenceKind_BaseVerbQuestion();
				senBaseVerbQuestionWord.init(dicQuestion, dicPronoun, dicVerb, dicSpecVerb);
				senBaseVerbQuestionWord.generateExtraGroup();
			}
			currentSentence = senBaseVerbQuestionWord;
			break;
		}

		case 1: {
			if (senBaseVerbDoublePronoun == null) {
				senBaseVerbDoublePronoun = new SentenceKind_BaseVerbDoublePronoun();
				// The dictionary order must match each kind's init, which reads its array by
				// position; the question kind gets no 'not' dictionary.
				senBaseVerbDoublePronoun.init(dicPronoun, dicVerb, dicSpecVerb, dicNot);
				senBaseVerbDoublePronoun.generateExtraGroup();
			}
			currentSentence = senBaseVerbDoublePronoun;
			break;
		}
		}

		currentSentence.generateRandomSentence();
		currentSentence.translateSentence();

	}

	@Override
	public boolean isReady() {
		return (dicQuestion.isLoaded() && dicPronoun.isLoaded() && dicVerb.isLoaded() && dicSpecVerb.isLoaded()
				&& dicNot.isLoaded());
	}
}
