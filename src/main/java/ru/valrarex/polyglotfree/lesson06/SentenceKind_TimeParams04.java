/*
 * Builds a random Russian practice sentence and its English counterpart from six dictionaries: a
 * pronoun, a verb, sometimes a second pronoun, and a time expression. init must run first, because
 * it stores the dictionaries and builds the verb filter. generateRandomSentence then picks every
 * word and fills rusWordsList. translateSentence reuses those same word objects and sentTime to
 * fill engWordsList, so it has to follow generation. generateExtraGroup needs only the
 * special-verb dictionary.
 */
package ru.valrarex.polyglotfree.lesson06;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Adverb;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Preposition;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.Verb;

public class SentenceKind_TimeParams04 extends CommonSentence {

    /**
     * Filled by init in fixed positional order: pronouns, special verbs, verbs, prepositions, time
     * nouns, adverbs.
     */
    private Dictionary dicPronouns, dicSpecVerb, dicVerbs, dicPrepositions, dicTimes, dicAdverbs;

    private Filter filter;

    /**
     * pronoun2 is null when the sentence has no second pronoun, and translateSentence checks for
     * that.
     */
    private Pronoun pronoun,pronoun2;

    private Verb verb;

    private Noun times;

    /**
     * Null, like times, when the short adverb-only time form is chosen; only the Russian list uses
     * it.
     */
    private Preposition preposition;

    private Adverb adverb;

    /**
     * Set only by translateSentence, and only when sentTime is 2.
     */
    private SpecialVerb specVerb;

    public SentenceKind_TimeParams04() {
        super();
    }

    @Override
    public void init(Dictionary ... dics) {

        // Callers must pass at least six dictionaries in this order; with fewer, the array access
        // throws.
        this.dicPronouns = dics[0];
        this.dicSpecVerb = dics[1];
        this.dicVerbs = dics[2];
        this.dicPrepositions = dics[3];
        this.dicTimes = dics[4];
        this.dicAdverbs = dics[5];

        // Three verb index lists keyed 0, 1 and 2; generateRandomSentence picks from the one
        // matching useSecondPron.
        filter = new Filter();

        filter.addFilterItem(0,new int[]{0,1,2,3,5,9,15,16,17,19,20,
                21,22,24,25,26,28,29,30,33,35,
                40,42,44,45,48});

        filter.addFilterItem(1,new int[]{6,10,18,31,32,43});

        filter.addFilterItem(2,new int[]{11,12,13,27,37});

    }

    @Override
    public void setTestSentence() {



    }

    @Override
    public void generateRandomSentence() {

        // Clearing first keeps words from the previous sentence out. sentTime is set to 0 or 2
        // with equal odds, and it selects both the adverbs below and the English auxiliary.
        rusWordsList.clear();

        /*
        Sentence inits
         */
        sentTime = rnd.nextInt(2) == 0 ? 0 : 2;
        sentForm = 0;
        pronoun = new Pronoun(dicPronouns,dicPronouns.getRandom(rnd,0));
        int prnId = pronoun.getId();//prnId - 1 = index in dictionary
        int prn1Idx = prnId - 1;
        // Maps 0..7 to a case: 0-5 become 0 (no second pronoun, odds 6 in 8), 6 becomes 1 and 7
        // becomes 2 (odds 1 in 8 each). The result picks the filter list and pronoun2's Russian
        // state.
        int useSecondPron = rnd.nextInt(8);
        if(useSecondPron < 6) useSecondPron = 0;
        if(useSecondPron == 6) useSecondPron = 1;
        if(useSecondPron == 7) useSecondPron = 2;
        int verbIdx = filter.getItemByIndex(useSecondPron).getRandomItem(rnd);
        verb = new Verb(dicVerbs,dicVerbs.getByIndx(verbIdx));
        // The Russian verb form depends on the tense and the first pronoun's id.
        verb.defineRusState(sentTime,prnId);

        if(useSecondPron != 0){
            int prn2Idx;
            // Redraws among the first seven indices until the value differs from prn1Idx and
            // avoids the pairs 0/1 and 2/3 in either order. At most two of seven values are
            // rejected, so the loop ends; for example, prn1Idx 2 rejects 2 and 3.
            do{
                prn2Idx = rnd.nextInt(7);
            }while(
                    (prn1Idx == 2 && prn2Idx == 3) ||
                            (prn1Idx == 3 && prn2Idx == 2) ||
                            (prn1Idx == 1 && prn2Idx == 0) ||
                            (prn1Idx == 0 && prn2Idx == 1) ||
                            prn2Idx == prn1Idx //Pronouns must be different
            );
            pronoun2 = new Pronoun(dicPronouns,dicPronouns.getByIndx(prn2Idx));
            pronoun2.setRusState(useSecondPron);
        }
        else pronoun2 = null;

        //TIME
        if(sentTime == 0){
            // Half the time this builds a full phrase of adverb 3, a time noun and a preposition;
            // otherwise it uses adverb 7 alone.
            if(rnd.nextInt(2) == 0){
                adverb = new Adverb(dicAdverbs,dicAdverbs.getByIndx(3));
                // Two times in three this takes a random time noun via getRandom with argument 2;
                // otherwise it takes the entry at index 6.
                if(rnd.nextInt(3) < 2) times = new Noun(dicTimes,dicTimes.getRandom(rnd,2));
                else times = new Noun(dicTimes,dicTimes.getByIndx(6));
                // Time id 3 takes preposition 3, adverb state 2 and time state 1. Any other id
                // takes preposition 0; id 7 gets adverb state 0 and keeps the noun's default
                // state, and all others get adverb state 1 and time state 1.
                if(times.getId() == 3){
                    preposition = new Preposition(dicPrepositions,dicPrepositions.getByIndx(3));
                    adverb.setRusState(2);
                    times.setRusState(1);
                }
                else {
                    preposition = new Preposition(dicPrepositions,dicPrepositions.getByIndx(0));
                    if(times.getId() == 7) adverb.setRusState(0);
                    else {
                        adverb.setRusState(1);
                        times.setRusState(1);
                    }
                }
            }
            else{
                preposition = null;
                times = null;
                adverb = new Adverb(dicAdverbs,dicAdverbs.getByIndx(7));
            }
        }

        else{

            // Same choices as the sentTime 0 branch; only the adverb indices differ, 4 and 8
            // instead of 3 and 7.
            if(rnd.nextInt(2) == 0){
                adverb = new Adverb(dicAdverbs,dicAdverbs.getByIndx(4));
                if(rnd.nextInt(3) < 2) times = new Noun(dicTimes,dicTimes.getRandom(rnd,2));
                else times = new Noun(dicTimes,dicTimes.getByIndx(6));
                if(times.getId() == 3){
                    preposition = new Preposition(dicPrepositions,dicPrepositions.getByIndx(3));
                    adverb.setRusState(2);
                    times.setRusState(1);
                }
                else {
                    preposition = new Preposition(dicPrepositions,dicPrepositions.getByIndx(0));
                    if(times.getId() == 7) adverb.setRusState(0);
                    else {
                        adverb.setRusState(1);
                        times.setRusState(1);
                    }
                }
            }

            else{
                preposition = null;
                times = null;
                adverb = new Adverb(dicAdverbs,dicAdverbs.getByIndx(8));
            }

        }

        /*
        End sentence
        */

        rusWordsList.add(pronoun);
        // Russian order is pronoun, verb, optional second pronoun, then the preposition, adverb
        // and time noun when present.
        rusWordsList.add(verb);

        if(pronoun2 != null) rusWordsList.add(pronoun2);

        if(preposition != null) rusWordsList.add(preposition);
        if(adverb != null) rusWordsList.add(adverb);
        if(times != null) rusWordsList.add(times);
    }

    @Override
    public void translateSentence() {

        // Must follow generateRandomSentence, since it reads pronoun, verb, pronoun2 and sentTime
        // set there.
        engWordsList.clear();

        engWordsList.add(pronoun);

        if(sentTime == 2){
            // For sentTime 2, the special verb at index 3 goes before the main verb; sentTime 0
            // has none.
            specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(3));
            engWordsList.add(specVerb);
        }

        // sentForm was set to 0 by generateRandomSentence.
        verb.defineEngState(sentTime,sentForm,pronoun.getId());
        engWordsList.add(verb);

        if(pronoun2 != null){
            // English state 1 is set here, while the Russian state came from useSecondPron.
            pronoun2.setEngState(1);
            engWordsList.add(pronoun2);
        }

        // The preposition goes only into the Russian list; English gets just the adverb and the
        // time noun.
        if(adverb != null) engWordsList.add(adverb);
        if(times != null) engWordsList.add(times);

    }

    @Override
    public void generateExtraGroup() {

        // Cleared each time, so exactly one SpecialVerbGroup, built from special verb index 0,
        // remains.
        extraGroups.clear();

        //Group
        SpecialVerb sv_ = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(0));
        BaseGroup bg = new SpecialVerbGroup();
        bg.generateGroup(sv_);
        extraGroups.add(bg);

    }


}
