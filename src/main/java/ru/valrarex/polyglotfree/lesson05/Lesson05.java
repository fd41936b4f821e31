/*
 * Lesson05 loads eight dictionaries from XML assets. It reports readiness once every one of them
 * has loaded. On each generate call it picks one of four sentence kinds at random, builds that
 * kind on first use, and reuses it afterwards. init must run before generate, because generate
 * hands the dictionary fields to the sentence kinds, and those fields are null until init sets
 * them.
 */
package ru.valrarex.polyglotfree.lesson05;

import android.content.Context;
import android.os.Handler;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;

public class Lesson05 extends CommonLesson {

    /**
     * Cached sentence kinds stay null until generate first picks them. After that the same object
     * is reused, so its init and generateExtraGroup run only once per kind.
     */
    private CommonSentence senAdjectiveCommon = null;
    private CommonSentence senAdjectiveFormMore = null;
    private CommonSentence senAdjectiveFormMoreProf = null;
    private CommonSentence senAdjectiveFormMost = null;
    /**
     * The same Dictionary instances are shared by every sentence kind that takes them.
     */
    private Dictionary dicAdjectives;
    private Dictionary dicProfessions;
    private Dictionary dicPronouns;
    private Dictionary dicSpecVerb;
    private Dictionary dicArticles;
    private Dictionary dicToBe;
    private Dictionary dicNot;
    private Dictionary dicConjunctions;


    /**
     * Constructor
     * @param ctx Context
     * @param handlerOuter Handler UI Thread
     */
    public Lesson05(Context ctx, Handler handlerOuter)
    {
        // The handler, assetManager, rnd and currentSentence used below are not declared here, so
        // they come from CommonLesson.
        super(ctx,handlerOuter);
    }

    @Override
    public void init() {
            // Each dictionary gets the UI-thread handler and loads its XML through the asset
            // manager, and isReady polls isLoaded on each one. These six are read from the shared
            // dictionaries folder or, for conjunctions, the lesson05 folder.
            dicPronouns = new Dictionary(handler);
            dicPronouns.init(Dictionary.TYPE_PRONOUN,"dictionaries/pronouns.xml",assetManager);
            dicSpecVerb = new Dictionary(handler);
            dicSpecVerb.init(Dictionary.TYPE_SPECIALVERB,"dictionaries/specverbs.xml",assetManager);
            dicToBe = new Dictionary(handler);
            dicToBe.init(Dictionary.TYPE_TOBE,"dictionaries/tobe.xml",assetManager);
            dicNot =  new Dictionary(handler);
            dicNot.init(Dictionary.TYPE_NOT,"dictionaries/not.xml",assetManager);
            dicArticles =  new Dictionary(handler);
            dicArticles.init(Dictionary.TYPE_ARTICLE,  "dictionaries/articles.xml",assetManager);
            dicConjunctions =  new Dictionary(handler);
            dicConjunctions.init(Dictionary.TYPE_CONJUNCTION,  "dictionaries/lesson05/conjunctions.xml",assetManager);

            // Adjectives and professions come from the lesson05 folder. Both are constructed first
            // and then loaded.
            dicAdjectives =  new Dictionary(handler);
            dicProfessions =  new Dictionary(handler);
            dicAdjectives.init(Dictionary.TYPE_ADJECTIVE,"dictionaries/lesson05/adjectives.xml",assetManager);
            dicProfessions.init(Dictionary.TYPE_NOUN,"dictionaries/lesson05/professions.xml",assetManager);
    }

    @Override
    public boolean isReady() {
        // This is true only when all eight dictionaries report loaded. The && chain stops at the
        // first one that has not loaded.
        return dicPronouns.isLoaded() &&
        dicSpecVerb.isLoaded() &&
        dicToBe.isLoaded() &&
        dicNot.isLoaded() &&
        dicArticles.isLoaded() &&
        dicAdjectives.isLoaded() &&
        dicProfessions.isLoaded() &&
        dicConjunctions.isLoaded();
    }

    @Override
    public void generate() {
        // nextInt(4) yields 0 to 3 with equal chance, one value per case below, so no default
        // branch is reached.
        int choose = rnd.nextInt(4);
        switch (choose) {
            case 0:
                if (senAdjectiveCommon == null) {
                    senAdjectiveCommon = new SentenceKind_AdjectiveCommon();
                    // The argument order matters, because each kind's init reads the dictionaries
                    // by position. Here that is pronouns, special verbs, to-be, not, articles,
                    // adjectives, professions at 0 to 6.
                    senAdjectiveCommon.init(dicPronouns, dicSpecVerb,  dicToBe, dicNot, dicArticles, dicAdjectives, dicProfessions);
                    senAdjectiveCommon.generateExtraGroup();
                }
                currentSentence = senAdjectiveCommon;
                break;
            case 1:
                if (senAdjectiveFormMore==null) {
                    senAdjectiveFormMore = new SentenceKind_AdjectiveFormMore();
                    // This kind takes conjunctions at position 4 and adjectives at 5, and no
                    // articles or professions.
                    senAdjectiveFormMore.init(dicPronouns, dicSpecVerb, dicToBe, dicNot, dicConjunctions, dicAdjectives);
                    senAdjectiveFormMore.generateExtraGroup();
                }
                currentSentence = senAdjectiveFormMore;
                break;
            case 2:
                if  (senAdjectiveFormMoreProf==null) {
                    senAdjectiveFormMoreProf = new SentenceKind_AdjectiveFormMoreProf();
                    // Professions come at position 4, before conjunctions at 5, which matches what
                    // SentenceKind_AdjectiveFormMoreProf.init reads.
                    senAdjectiveFormMoreProf.init(dicPronouns, dicSpecVerb, dicToBe, dicNot, dicProfessions, dicConjunctions, dicAdjectives);
                    senAdjectiveFormMoreProf.generateExtraGroup();
                }
                currentSentence = senAdjectiveFormMoreProf;
                break;
            case 3:
                if (senAdjectiveFormMost==null) {
                    senAdjectiveFormMost = new SentenceKind_AdjectiveFormMost();
                    // This kind receives the same seven dictionaries, in the same order, as the
                    // first kind.
                    senAdjectiveFormMost.init(dicPronouns, dicSpecVerb, dicToBe, dicNot, dicArticles, dicAdjectives, dicProfessions);
                    senAdjectiveFormMost.generateExtraGroup();
                }
                currentSentence = senAdjectiveFormMost;
                break;

        }

        // Translation reuses the word objects and sentTime/sentForm chosen by
        // generateRandomSentence, so these two calls must stay in this order.
        currentSentence.generateRandomSentence();
        currentSentence.translateSentence();
    }


}
