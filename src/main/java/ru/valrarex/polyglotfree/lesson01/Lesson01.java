/*
 * Builds this lesson's practice sentences. init starts loading four dictionaries from asset XML
 * files, and isReady is true only once all of them have loaded. The single sentence kind is
 * created on the first generate call, gets the dictionaries and builds its extra groups once, and
 * is then reused for every later sentence.
 */
package ru.valrarex.polyglotfree.lesson01;

import android.content.Context;
import android.os.Handler;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.managers.ApplicationManager;

public class Lesson01 extends CommonLesson {

	private Dictionary dicPronoun;
	private Dictionary dicVerb;
	private Dictionary dicSpecVerb;
	private Dictionary dicNot;

	private CommonSentence senBaseVerbForms = null;

	public Lesson01(Context context, Handler handler) {
		super(context,handler);

	}

	@Override
	public void init() {
		dicPronoun = new Dictionary(handler);
		dicPronoun.init(Dictionary.TYPE_PRONOUN, "dictionaries/pronouns.xml", assetManager);

		dicVerb = new Dictionary(handler);
		// Free builds load a different verb list, and the sentence kind's future-tense verb ids
		// depend on the same flag, so the two must stay in step.
		if (ApplicationManager.isFree())
			dicVerb.init(Dictionary.TYPE_VERB, "dictionaries/lesson01/les01_verbs_free.xml", assetManager);
		else
			dicVerb.init(Dictionary.TYPE_VERB, "dictionaries/lesson01/les01_verbs.xml", assetManager);

		dicSpecVerb = new Dictionary(handler);
		dicSpecVerb.init(Dictionary.TYPE_SPECIALVERB, "dictionaries/specverbs.xml", assetManager);

		dicNot = new Dictionary(handler);
		dicNot.init(Dictionary.TYPE_NOT, "dictionaries/not.xml", assetManager);
		
		
	}

	@Override
	public void generate() {

		if (senBaseVerbForms == null) {
			senBaseVerbForms = new SentenceKind_BaseVerbForms();
			// The order pronoun, verb, special verb, not matters because the sentence kind reads
			// its array by position.
			senBaseVerbForms.init(dicPronoun, dicVerb, dicSpecVerb, dicNot);
			senBaseVerbForms.generateExtraGroup();
			currentSentence = senBaseVerbForms;
		}

		currentSentence.generateRandomSentence();
		currentSentence.translateSentence();
	}

	@Override
	public boolean isReady() {
		return (dicPronoun.isLoaded() && dicVerb.isLoaded() && dicSpecVerb.isLoaded() && dicNot.isLoaded());
	}
}
