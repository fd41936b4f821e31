/*
 * Builds a comparison sentence from two different pronouns, to-be, an adjective in a fixed
 * comparative state, a conjunction and the second pronoun. Time and form are drawn and handled as
 * in the common adjective sentence. generateRandomSentence picks the words, and translateSentence
 * reorders the same objects into English, so it must run second. In Russian the conjunction may be
 * hidden, with the second pronoun changing its case instead.
 */
package ru.valrarex.polyglotfree.lesson05;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Adjective;
import ru.valrarex.polyglotfree.langengine.words.Conjunction;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.ToBe;

public class SentenceKind_AdjectiveFormMore extends CommonSentence {

    private Pronoun pronoun;
    private Pronoun pronoun2;
    private Dictionary dicConjunctions;
    private Conjunction conjunction;
    private Dictionary dicPronouns;
    private Dictionary dicSpecVerb;
    private Dictionary dicToBe;
    private Dictionary dicNot;
    private ToBe tobe;
    private Dictionary dicAdjectives;
    private Adjective adjective;
    private SpecialVerb specVerb;
    private Not not;

    @Override
    public void init(Dictionary ... dics) {
        // The six dictionaries are read by position, so conjunctions sit at 4 and adjectives at 5,
        // matching Lesson05.generate.
        dicPronouns = dics[0];
        dicSpecVerb = dics[1];
        dicToBe = dics[2];
        dicNot =dics[3];
        dicConjunctions=dics[4];
        dicAdjectives = dics[5];
    }


    @Override
    public void setTestSentence() {
        //empty
    }


    @Override
    public void generateRandomSentence() {

        rusWordsList.clear();
        sentTime = rnd.nextInt(3);
        sentForm = rnd.nextInt(3);


        // cnt is the number of pronoun entries. nextInt throws IllegalArgumentException if it is
        // zero.
        int cnt = dicPronouns.getItems().size();
        int idx1 = rnd.nextInt(cnt);
        int idx2 = rnd.nextInt(cnt);
        int idx2_2;
        // pick a second pronoun that differs from the first and does not form an excluded pair
        do {
            // The retry rejects the first index itself and the pairs 0/1 and 2/3. For example,
            // idx1 2 rejects 2 and 3, while idx1 5 rejects only 5. The dictionary needs at least
            // three entries, since with two, idx1 0 rejects both indices and the loop never ends.
            idx2_2 = rnd.nextInt(cnt);
        } while  (
                 (idx1 == idx2_2) ||
               ((idx1==2) && (idx2_2==3)) ||
                        ((idx1==3) && (idx2_2==2)) ||
                ((idx1==0) && (idx2_2==1)) ||
               ((idx1==1) && (idx2_2==0))      );
        idx2 = idx2_2;

        // Both pronouns are taken by list position through getByIndx. The to-be state below uses
        // the first pronoun's getId.
        pronoun = new Pronoun(dicPronouns,dicPronouns.getByIndx(idx1));
        pronoun2 = new Pronoun(dicPronouns,dicPronouns.getByIndx(idx2));
        rusWordsList.add(pronoun);
        if (sentForm==2) {
            not = new Not(dicNot,dicNot.getByIndx(0));
            rusWordsList.add(not);
        }
        tobe = new ToBe(dicToBe, dicToBe.getByIndx(0));
        tobe.defineRusState(1,sentTime, pronoun.getId());
        if (sentTime==1) {tobe.setRusVisible(false);}
        rusWordsList.add(tobe);

        adjective = new Adjective(dicAdjectives, dicAdjectives.getRandom(rnd,0));
        // Adjective states are fixed here, Russian 6 and English 1, whatever the pronoun or time.
        adjective.setRusState(6);
        adjective.setEngState(1);
        rusWordsList.add(adjective);

        // The conjunction is always entry 3 of the lesson05 conjunctions dictionary.
        conjunction = new Conjunction(dicConjunctions,dicConjunctions.getByIndx(3));
        int var = rnd.nextInt(2);

        if (var==0) { // comparison without "than": the second pronoun changes its case
            conjunction.setRusVisible(false);
            pronoun2.setRusState(1);
        }
        // The conjunction is added even when hidden in Russian, so the English list, which shares
        // the object, always shows it.
        rusWordsList.add(conjunction);
        rusWordsList.add(pronoun2);

    }

    @Override
    public void translateSentence() {

        engWordsList.clear();

        // The English to-be form is set here from the same time and first pronoun id used for the
        // Russian form.
        tobe.defineEngState(1, sentTime, pronoun.getId());

        if (sentTime==2) {
            specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(3));
            if (sentForm==1) {
                engWordsList.add(specVerb);
                engWordsList.add(pronoun);
            } else {
                engWordsList.add(pronoun);
                engWordsList.add(specVerb);
            }
            if (sentForm==2) {
                engWordsList.add(not);
            }
            engWordsList.add(tobe);

        } else {
            if (sentForm==1) {
                engWordsList.add(tobe);
                engWordsList.add(pronoun);
            } else {
                engWordsList.add(pronoun);
                engWordsList.add(tobe);
            }

            if (sentForm==2) {
                engWordsList.add(not);
            }
        }

        // There is no article in this kind. The English tail is adjective, conjunction, second
        // pronoun, in the same order as the Russian list.
        engWordsList.add(adjective);
        engWordsList.add(conjunction);
        engWordsList.add(pronoun2);

    }



    @Override
    public void generateExtraGroup() {
        extraGroups.clear();
        // A single special-verb group is built from index 0. Clearing first stops repeated calls
        // from adding duplicates.
        SpecialVerb sv_ = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(0));
        BaseGroup bg = new SpecialVerbGroup();
        bg.generateGroup(sv_);
        extraGroups.add(bg);
    }

}
