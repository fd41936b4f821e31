/*
 * Builds a comparison sentence in which the adjective is followed by a profession noun. The
 * sentence is the first pronoun, optional Not, to-be, adjective, profession, conjunction and a
 * second, different pronoun. Time, form and the pronoun pair are drawn as in the other comparison
 * sentence. The profession's Russian and English states follow the first pronoun's id group and
 * the time. translateSentence reorders these same objects into English, so it must run after
 * generation.
 */
package ru.valrarex.polyglotfree.lesson05;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Adjective;
import ru.valrarex.polyglotfree.langengine.words.Conjunction;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.ToBe;

public class SentenceKind_AdjectiveFormMoreProf extends CommonSentence {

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
    private Dictionary dicProfessions;
    private Noun profession;
    private Adjective adjective;
    private SpecialVerb specVerb;
    private Not not;

    @Override
    public void init(Dictionary ... dics) {
        // Professions are at position 4, before conjunctions at 5, in the order Lesson05.generate
        // passes them.
        dicPronouns = dics[0];
        dicSpecVerb = dics[1];
        dicToBe = dics[2];
        dicNot =dics[3];
        dicProfessions=dics[4];
        dicConjunctions=dics[5];
        dicAdjectives = dics[6];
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

        int cnt = dicPronouns.getItems().size();
        // cnt is the number of pronoun entries, and zero makes nextInt throw
        // IllegalArgumentException.
        int idx1 = rnd.nextInt(cnt);
        int idx2 = rnd.nextInt(cnt);
        int idx2_2;
        // pick a second pronoun that differs from the first and does not form an excluded pair
        do {
            // Redraws until the index differs from idx1 and the pair is not 0/1 or 2/3 in either
            // order. At least three pronouns are needed, or idx1 0 can reject every draw.
            idx2_2 = rnd.nextInt(cnt);
        } while  (
                (idx1 == idx2_2) ||
                        ((idx1==2) && (idx2_2==3)) ||
                        ((idx1==3) && (idx2_2==2)) ||
                        ((idx1==0) && (idx2_2==1)) ||
                        ((idx1==1) && (idx2_2==0))      );
        idx2 = idx2_2;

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

        // Only the first two adjective entries can be picked here, through getByIndx(nextInt(2)),
        // unlike the getRandom draw in the other kinds.
        adjective = new Adjective(dicAdjectives, dicAdjectives.getByIndx(rnd.nextInt(2)));
        adjective.setRusState(6);
        adjective.setEngState(1);
        rusWordsList.add(adjective);

        profession = new Noun(dicProfessions,dicProfessions.getRandom(rnd,0));
        int pronId=pronoun.getId();
        // pron2State depends only on the first pronoun's id. Ids 2, 4 and 7 give 2 and also set
        // the English noun state to 1, and every other id gives 1.
        int pron2State = 1;
        if ((pronId==2) || (pronId==4) || (pronId==7))
        { pron2State = 2; profession.setEngState(1);} else {
            pron2State = 1;}

        // For example, sentTime 1 with id 2 gives Russian state 1, and sentTime 0 with id 0 gives
        // state 2.
        if (sentTime==1) {
            if (pron2State==1) {profession.setRusState(0); } else {profession.setRusState(1);}
        } else {
            if (pron2State==1) {profession.setRusState(2); } else {profession.setRusState(3);}
        }
        rusWordsList.add(profession);

        // Here the conjunction stays visible and the second pronoun keeps its default state, with
        // no random variant.
        conjunction = new Conjunction(dicConjunctions,dicConjunctions.getByIndx(3));
        rusWordsList.add(conjunction);
        rusWordsList.add(pronoun2);

    }

    @Override
    public void translateSentence() {

        engWordsList.clear();

        // The English to-be form is derived here from the first pronoun's id and the time drawn
        // during generation.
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

        // The English tail is adjective, profession, conjunction, second pronoun, with no article,
        // in the same order as the Russian list.
        engWordsList.add(adjective);
        engWordsList.add(profession);
        engWordsList.add(conjunction);
        engWordsList.add(pronoun2);

    }

    @Override
    public void generateExtraGroup() {
        extraGroups.clear();
        // A single special-verb group is built from index 0. The clear keeps one group even if
        // this is called again.
        SpecialVerb sv_ = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(0));
        BaseGroup bg = new SpecialVerbGroup();
        bg.generateGroup(sv_);
        extraGroups.add(bg);
    }

}
