/*
 * Builds one lesson's sentence exercises. init fills twelve dictionaries from XML assets, and
 * isReady reports whether all of them have loaded. generate picks one of four sentence kinds at
 * random and has it produce a Russian sentence and then its English translation. Each kind is
 * created the first time it is picked, bound to its dictionaries and given its extra groups once.
 * It is then cached in a field and reused, so later picks only regenerate the sentence. The kinds
 * draw their words from these dictionaries, so isReady is the check that those words are
 * available.
 */
package ru.valrarex.polyglotfree.lesson04;

import android.content.Context;
import android.os.Handler;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.lesson03.SentenceKind_ToBeSomebody;

public class Lesson04 extends CommonLesson {

    private Dictionary dicPhrases;
    private Dictionary dicPronouns;
    private Dictionary dicSpecVerb;
    private Dictionary dicToBe;
    private Dictionary dicTo;
    private Dictionary dicVerbs;
    private Dictionary dicArticles;
    private Dictionary dicPrepositions;
    private Dictionary dicPrepositions2;
    private Dictionary dicNot;
    private Dictionary dicProfessions;
    private Dictionary dicJobs;

    /**
     * Sentence kinds created lazily by generate; each stays null until first picked and is then
     * reused for the life of the lesson.
     */
    private CommonSentence senPhrase=null;
    private CommonSentence senToBeSomebody=null;
    private CommonSentence senWorkPlaceProf=null;
    private CommonSentence senStudyToBeProf=null;


    /**
     * Context and handler go to CommonLesson; init then uses its handler and assetManager.
     */
    public Lesson04(Context cont, Handler han) {
        super(cont,han);
    }

    @Override
    public void init() {

        // Each dictionary gets the lesson's handler and is filled from an XML asset; files under
        // lesson04 belong to this lesson, while the others are shared paths.
        dicPhrases = new Dictionary(handler);
        dicPhrases.init(Dictionary.TYPE_PHRASE, "dictionaries/lesson04/phrases.xml", assetManager);

        dicPronouns = new Dictionary(handler);
        dicPronouns.init(Dictionary.TYPE_PRONOUN, "dictionaries/pronouns.xml", assetManager);

        dicSpecVerb = new Dictionary(handler);
        dicSpecVerb.init(Dictionary.TYPE_SPECIALVERB, "dictionaries/specverbs.xml", assetManager);

        dicToBe = new Dictionary(handler);
        dicToBe.init(Dictionary.TYPE_TOBE, "dictionaries/tobe.xml", assetManager);

        dicArticles = new Dictionary(handler);
        dicArticles.init(Dictionary.TYPE_ARTICLE, "dictionaries/articles.xml", assetManager);

        dicNot = new Dictionary(handler);
        dicNot.init(Dictionary.TYPE_NOT, "dictionaries/not.xml", assetManager);


        dicTo = new Dictionary(handler);
        dicTo.init(Dictionary.TYPE_TOBE, "dictionaries/to.xml", assetManager);

        dicPrepositions = new Dictionary(handler);
        dicPrepositions.init(Dictionary.TYPE_PREPOSITION, "dictionaries/lesson04/prepositions1.xml", assetManager);

        dicPrepositions2 = new Dictionary(handler);
        dicPrepositions2.init(Dictionary.TYPE_PREPOSITION, "dictionaries/lesson04/prepositions2.xml", assetManager);

        dicVerbs = new Dictionary(handler);
        dicVerbs.init(Dictionary.TYPE_VERB, "dictionaries/lesson04/verbs.xml", assetManager);

        // Professions are used by three of the sentence kinds, while jobs are used only by the
        // work place kind.
        dicProfessions=new Dictionary(handler);
        dicJobs=new Dictionary(handler);

        dicProfessions.init(Dictionary.TYPE_NOUN, "dictionaries/lesson04/professions.xml", assetManager);
        dicJobs.init(Dictionary.TYPE_NOUN, "dictionaries/lesson04/jobs.xml", assetManager);
    }

    @Override
    public void generate() {

        // Values 0 to 3 each map to one case below, so currentSentence is always set before the
        // two calls after the switch.
        int i=rnd.nextInt(4);

        switch (i) {
            case 0:
                if (senPhrase == null) {
                    senPhrase = new SentenceKind_PhrasesEtiquette();
                    senPhrase.init(dicPhrases);
                    senPhrase.generateExtraGroup();
                }
                currentSentence = senPhrase;
                break;
            case 1:
                if (senToBeSomebody == null) {
                    senToBeSomebody = new SentenceKind_ToBeSomebody();
                    // Each kind's init reads its dictionaries by position, so the order passed
                    // here must match the order that kind expects.
                    senToBeSomebody.init(dicPronouns, dicSpecVerb, dicToBe, dicArticles, dicProfessions, dicNot);
                    senToBeSomebody.generateExtraGroup();
                }
                currentSentence = senToBeSomebody;
                break;
            case 2:
                if (senWorkPlaceProf == null) {
                    senWorkPlaceProf = new SentenceKind_WorkPlaceProf();
                    // The order must match args[0] to args[8] in SentenceKind_WorkPlaceProf.init;
                    // for example, jobs go sixth-from-zero as args[6] and professions as args[7].
                    senWorkPlaceProf.init(dicPronouns, dicSpecVerb, dicVerbs, dicNot, dicPrepositions, dicPrepositions2, dicJobs, dicProfessions, dicArticles);
                    senWorkPlaceProf.generateExtraGroup();
                }
                currentSentence = senWorkPlaceProf;
                break;
            case 3:
                if (senStudyToBeProf == null) {
                    senStudyToBeProf = new SentenceKind_StudyToBeProf();
                    // The order here feeds SentenceKind_StudyToBeProf.init positionally; for
                    // example, dicNot must be third because it is read as args[2].
                    senStudyToBeProf.init(dicPronouns, dicSpecVerb, dicNot, dicVerbs, dicTo, dicToBe, dicArticles, dicProfessions, dicPrepositions);
                    senStudyToBeProf.generateExtraGroup();
                }
                currentSentence = senStudyToBeProf;
                break;
        }
        // The Russian side comes first because translateSentence builds the English list from the
        // words, sentTime and sentForm chosen here.
        currentSentence.generateRandomSentence();
        currentSentence.translateSentence();
    }

    @Override
    public boolean isReady() {
        // True only when every one of the twelve dictionaries reports loaded; a single unloaded
        // one keeps the whole lesson not ready.
        return dicPhrases.isLoaded()&&
                dicPronouns.isLoaded()&&
                dicSpecVerb.isLoaded()&&
                dicTo.isLoaded()&&
                dicToBe.isLoaded()&&
                dicVerbs.isLoaded()&&
                dicArticles.isLoaded()&&
                dicPrepositions.isLoaded()&&
                dicPrepositions2.isLoaded()&&
                dicNot.isLoaded()&&
                dicProfessions.isLoaded()&&
                dicJobs.isLoaded();
    }


}
