/*
 * Loads twelve dictionaries from asset XML files, reports readiness once every one of them is
 * loaded, and on each generate call picks one of eight sentence kinds at random, fills it and
 * translates it. init must run before generate. Each sentence kind is created lazily on its first
 * pick, given the dictionaries in the order its own init reads them, and then cached, so its extra
 * groups are built only once. After generate, currentSentence holds the kind just filled.
 */
package ru.valrarex.polyglotfree.lesson06;

import android.content.Context;
import android.os.Handler;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;

public class Lesson06 extends CommonLesson {


    /**
     * Each one is created and loaded in init; isReady requires all twelve to report loaded.
     */
    private Dictionary dicPronouns;
    private Dictionary dicSpecVerb;
    private Dictionary dicPrepositions;
    private Dictionary dicNumerals;
    private Dictionary dicTimes;
    private Dictionary dicAdverbs;
    private Dictionary dicVerbs;
    private Dictionary dicWeekDays;
    private Dictionary dicMonthes;
    private Dictionary dicNot;
    private Dictionary dicParam;
    private Dictionary dicTo;


    /**
     * Null until first picked in generate, then reused, so each kind keeps its own dictionaries
     * and extra groups across calls.
     */
    private CommonSentence senTimeParams01 = null;
    private CommonSentence senTimeParams02 = null;
    private CommonSentence senTimeParams03 = null;
    private CommonSentence senTimeParams04 = null;
    private CommonSentence senX_Body = null;
    private CommonSentence senX_Thing = null;
    private CommonSentence senX_Where = null;
    private CommonSentence senX_NAS = null;  // Всегда/Иногда/Никогда

    /**
     * Only hands the context and handler to CommonLesson; dictionaries are not created until init
     * runs.
     */
    public Lesson06(Context ctx, Handler h) {
        super(ctx, h);

    }

    @Override
    public void init() {

        // Each dictionary receives the lesson's handler and is loaded from an asset path through
        // assetManager, with a type constant passed alongside.
        dicPronouns = new Dictionary(handler);
        dicPronouns.init(Dictionary.TYPE_PRONOUN,
                "dictionaries/pronouns.xml",
                assetManager);

        dicSpecVerb = new Dictionary(handler);
        dicSpecVerb.init(Dictionary.TYPE_SPECIALVERB,
                "dictionaries/specverbs.xml",
                assetManager);

        dicPrepositions = new Dictionary(handler);
        dicPrepositions.init(Dictionary.TYPE_PREPOSITION,
                "dictionaries/prepositions.xml",
                assetManager);


        dicTimes = new Dictionary(handler);
        dicTimes.init(Dictionary.TYPE_CALENDAR,
                "dictionaries/lesson06/times.xml",
                assetManager);

        dicAdverbs = new Dictionary(handler);
        dicAdverbs.init(Dictionary.TYPE_ADVERB,
                "dictionaries/lesson06/adverbs.xml",
                assetManager);

        dicNot = new Dictionary(handler);
        dicNot.init(Dictionary.TYPE_NOT,
                "dictionaries/not.xml",
                assetManager);

        dicTo = new Dictionary(handler);
        dicTo.init(Dictionary.TYPE_TO,
                "dictionaries/to.xml",
                assetManager);


        // This dictionary goes first into the three NoEverySome kinds and the NeverAlwaysSometimes
        // kind.
        dicParam = new Dictionary(handler);
        dicParam.init(Dictionary.TYPE_PRONOUN,
                "dictionaries/lesson06/words_params.xml",
                assetManager);

        // These four are constructed before any is loaded; the verbs come from the lesson01 verb
        // file.
        dicVerbs = new Dictionary(handler);
        dicNumerals = new Dictionary(handler);
        dicWeekDays = new Dictionary(handler);
        dicMonthes = new Dictionary(handler);

        dicVerbs.init(Dictionary.TYPE_VERB,
                "dictionaries/lesson01/les01_verbs.xml",
                assetManager);

        dicNumerals.init(Dictionary.TYPE_NUMERAL,
                "dictionaries/lesson06/numerals.xml",
                assetManager);

        dicWeekDays.init(Dictionary.TYPE_NOUN,
                "dictionaries/lesson06/weekdays.xml",
                assetManager);

        dicMonthes.init(Dictionary.TYPE_NOUN,
                "dictionaries/lesson06/monthes.xml",
                assetManager);



    }

    @Override
    public void generate() {

        // Draws 0 to 7, one value per case below, so every draw sets currentSentence before it is
        // used.
        int choose = rnd.nextInt(8);

        switch (choose) {
            case 0:
                // On the first pick the kind is built, given its dictionaries and asked once to
                // build its extra groups; later picks reuse it. Argument order must match what
                // that kind's init reads by position.
                if (senTimeParams01 == null) {
                    senTimeParams01 = new SentenceKind_TimeParams01();
                    senTimeParams01.init(dicPronouns, dicSpecVerb, dicVerbs, dicPrepositions, dicNumerals, dicTimes);
                    senTimeParams01.generateExtraGroup();
                }
                currentSentence = senTimeParams01;
                break;

            case 1:
                if (senTimeParams02 == null) {
                    senTimeParams02 = new SentenceKind_TimeParams02();
                    senTimeParams02.init(dicPronouns, dicVerbs, dicNumerals, dicTimes, dicAdverbs);
                    senTimeParams02.generateExtraGroup();
                }
                currentSentence = senTimeParams02;
                break;

            case 2:
                if (senTimeParams03 == null) {
                    senTimeParams03 = new SentenceKind_TimeParams03();
                    senTimeParams03.init(dicPronouns, dicSpecVerb, dicVerbs, dicPrepositions, dicNumerals, dicAdverbs,
                            dicWeekDays, dicMonthes);
                    senTimeParams03.generateExtraGroup();
                }
                currentSentence = senTimeParams03;
                break;

            case 3:
                if (senTimeParams04 == null) {
                    senTimeParams04 = new SentenceKind_TimeParams04();
                    senTimeParams04.init(dicPronouns, dicSpecVerb, dicVerbs, dicPrepositions, dicTimes, dicAdverbs);
                    senTimeParams04.generateExtraGroup();
                }
                currentSentence = senTimeParams04;
                break;

            // From here on, each kind receives dicParam, dicSpecVerb and dicNot first;
            // SentenceKind_NeverAlwaysSometimes reads them as params, special verbs, not, verbs,
            // pronouns.
            case 4:
                if (senX_Body == null) {
                    senX_Body = new SentenceKind_NoEverySome_Body();
                    senX_Body.init(dicParam, dicSpecVerb, dicNot, dicVerbs, dicPronouns);
                    senX_Body.generateExtraGroup();
                }
                currentSentence = senX_Body;
                break;

            case 5:
                if (senX_Thing == null) {
                    senX_Thing = new SentenceKind_NoEverySome_Thing();
                    senX_Thing.init(dicParam, dicSpecVerb, dicNot, dicVerbs, dicPronouns, dicTo);
                    senX_Thing.generateExtraGroup();
                }
                currentSentence = senX_Thing;
                break;

            case 6:
                if (senX_Where == null) {
                    senX_Where = new SentenceKind_NoEverySome_Where();
                    senX_Where.init(dicParam, dicSpecVerb, dicNot, dicVerbs, dicPronouns);
                    senX_Where.generateExtraGroup();
                }
                currentSentence = senX_Where;
                break;

            case 7:
                if (senX_NAS == null) {
                    senX_NAS = new SentenceKind_NeverAlwaysSometimes();
                    senX_NAS.init(dicParam, dicSpecVerb, dicNot, dicVerbs, dicPronouns);
                    senX_NAS.generateExtraGroup();
                }
                currentSentence = senX_NAS;
                break;
        }


        // Generation must come first because translation reuses the words and sentTime picked
        // during generation.
        currentSentence.generateRandomSentence();
        currentSentence.translateSentence();

    }

    @Override
    public boolean isReady() {
        // Short-circuits on the first dictionary not yet loaded, so the lesson is ready only when
        // all twelve are.
        boolean retVal =
                dicPronouns.isLoaded() &&
                        dicSpecVerb.isLoaded() &&
                        dicVerbs.isLoaded() &&
                        dicPrepositions.isLoaded() &&
                        dicNumerals.isLoaded() &&
                        dicTimes.isLoaded() &&
                        dicAdverbs.isLoaded() &&
                        dicWeekDays.isLoaded() &&
                        dicMonthes.isLoaded() &&
                        dicNot.isLoaded() &&
                        dicParam.isLoaded() &&
                        dicTo.isLoaded();

        return retVal;
    }
}
