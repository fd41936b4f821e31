/*
 * Builds practice sentences for lesson 3 from eleven XML dictionaries and three sentence kinds.
 * init() creates and starts loading every dictionary, and isReady() reports when all of them are
 * loaded. Each generate() call picks one kind at random, builds it on first use and keeps it, then
 * fills its Russian word list and its English translation in that order, leaving the result in
 * currentSentence.
 */
package ru.valrarex.polyglotfree.lesson03;

import android.content.Context;
import android.os.Handler;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;

/**
 * Lesson 3. Different kinds of "to be" constructions and some "verb to verb" constructions.
 */
public class Lesson03 extends CommonLesson {

	/**
	 * Each dictionary is assigned only in init(), so isReady() and generate() depend on init()
	 * having run first.
	 */
	private Dictionary dicPronoun;
	private Dictionary dicSpecVerb;
	private Dictionary dicToBe;
	private Dictionary dicPreposition;
	private Dictionary dicNot;
	private Dictionary dicProperNoun;
	private Dictionary dicArticles;
	private Dictionary dicProfessions;
	private Dictionary dicVerb1;
	private Dictionary dicVerb2;
	private Dictionary dicTo;

	/**
	 * Each sentence kind stays null until generate() first picks it, and the same instance is
	 * reused after that.
	 */
	private CommonSentence senToBeSomewhere = null;
	private CommonSentence senToBeSomebody = null;
	private CommonSentence senVerbToVerb = null;
	

	public Lesson03(Context ctx, Handler h) {
		super(ctx, h);
	}
	
	
	
	@Override
	public void init() {
		// Every dictionary gets the shared handler and assetManager, and each one is paired with
		// its own asset file and word type.
		dicPronoun = new Dictionary(handler);
		dicPronoun.init(Dictionary.TYPE_PRONOUN, "dictionaries/pronouns.xml", assetManager);
		dicSpecVerb = new Dictionary(handler);
		dicSpecVerb.init(Dictionary.TYPE_SPECIALVERB, "dictionaries/specverbs.xml", assetManager);
		dicToBe = new Dictionary(handler);
		dicToBe.init(Dictionary.TYPE_TOBE, "dictionaries/tobe.xml", assetManager);
		dicPreposition = new Dictionary(handler);
		dicPreposition.init(Dictionary.TYPE_PREPOSITION, "dictionaries/prepositions.xml", assetManager);
		dicArticles = new Dictionary(handler);
		dicArticles.init(Dictionary.TYPE_NOUN, "dictionaries/articles.xml", assetManager);
		dicProfessions = new Dictionary(handler);
		dicProfessions.init(Dictionary.TYPE_NOUN, "dictionaries/lesson03/professions.xml", assetManager);
		dicNot = new Dictionary(handler);
		dicNot.init(Dictionary.TYPE_NOT, "dictionaries/not.xml", assetManager);
		dicTo = new Dictionary(handler);
		dicTo.init(Dictionary.TYPE_TO, "dictionaries/to.xml", assetManager);
		dicVerb1 = new Dictionary(handler);
		dicVerb1.init(Dictionary.TYPE_VERB, "dictionaries/lesson03/verbs_for_to.xml", assetManager);
		dicVerb2 = new Dictionary(handler);
		dicVerb2.init(Dictionary.TYPE_VERB, "dictionaries/verbs.xml", assetManager);
		dicProperNoun = new Dictionary(handler);
		dicProperNoun.init(Dictionary.TYPE_PRONOUN, "dictionaries/lesson03/places.xml", assetManager);

	}
	

	@Override
	public void generate() {
		// Choose a random sentence kind.
		int choose = rnd.nextInt(3);
		// rnd.nextInt(3) returns 0, 1 or 2, so one of the three cases always runs and sets
		// currentSentence.
		switch( choose ) {
		case 0: // [.. to be somewhere] construction
			if( senToBeSomewhere==null ) {
				senToBeSomewhere = new SentenceKind_ToBeSomewhere();
				// init method must have all used dictionaries as parameters!
				senToBeSomewhere.init(dicPronoun, dicSpecVerb, dicToBe, dicPreposition, dicProperNoun, dicNot); 
				// The extra group is built only when the kind is first created, so it is not
				// rebuilt on later calls.
				senToBeSomewhere.generateExtraGroup();
			}
			currentSentence = senToBeSomewhere;
			break;
		case 1: // [.. to be NOUN] construction
			if( senToBeSomebody==null ) {
				senToBeSomebody = new SentenceKind_ToBeSomebody();
				senToBeSomebody.init(dicPronoun, dicSpecVerb, dicToBe, dicArticles, dicProfessions, dicNot);
				senToBeSomebody.generateExtraGroup();
			}
			currentSentence = senToBeSomebody;
			break;
		case 2: // [..verb1.. to verb2 ..] constructions
			if( senVerbToVerb==null ) {
				senVerbToVerb = new SentenceKind_VerbToVerb();
				senVerbToVerb.init(dicPronoun, dicSpecVerb, dicNot, dicTo, dicVerb1, dicVerb2);
				senVerbToVerb.generateExtraGroup();
			}
			currentSentence = senVerbToVerb;
			break;
		default:
			break;
		}

		// generateRandomSentence() must run before translateSentence(), because the translation
		// reuses the tense, form and word objects it chose.
		currentSentence.generateRandomSentence();
		currentSentence.translateSentence();
	}
	

	
	@Override
	public boolean isReady() {
		// All eleven dictionaries must be loaded, since any of the three kinds may be picked.
		return  dicPronoun.isLoaded() &&
				dicSpecVerb.isLoaded() &&
				dicToBe.isLoaded() &&
				dicPreposition.isLoaded() &&
				dicNot.isLoaded() &&
				dicProperNoun.isLoaded() &&
				dicArticles.isLoaded() &&
				dicProfessions.isLoaded() &&
				dicVerb1.isLoaded() &&
				dicVerb2.isLoaded() &&
				dicTo.isLoaded();
	}
	
}
