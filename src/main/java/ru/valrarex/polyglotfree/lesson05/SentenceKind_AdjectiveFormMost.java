/*
 * Builds a random Russian sentence from a pronoun, an optional negation word, a to-be form, an
 * adjective and a profession noun, then lays the same word objects out in English order. init must
 * run first with seven dictionaries. generateRandomSentence picks sentTime, sentForm and every
 * word field, and translateSentence reuses them, so it must follow generation for each sentence.
 * generateExtraGroup fills extraGroups with one special-verb group.
 */
package ru.valrarex.polyglotfree.lesson05;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Adjective;
import ru.valrarex.polyglotfree.langengine.words.Article;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.ToBe;

public class SentenceKind_AdjectiveFormMost extends CommonSentence {

    /**
     * Bound by init from its arguments; the word fields below are built from them and kept between
     * generation and translation.
     */
    private Dictionary dicPronouns;
    private Dictionary dicSpecVerb;
    private Dictionary dicToBe;
    private Dictionary dicNot;
    private Dictionary dicArticles;
    private Dictionary dicAdjectives;
    private Dictionary dicProfessions;

    private Pronoun pronoun;
    private SpecialVerb specVerb;
    private ToBe tobe;
    private Not not;
    private Article article;
    private Adjective adjective;
    private Noun profession;


    @Override
    public void init(Dictionary... dics) {
        dicPronouns = dics[0];
        dicSpecVerb = dics[1];
        dicToBe = dics[2];
        dicNot = dics[3];
        dicArticles = dics[4];
        dicAdjectives = dics[5];
        dicProfessions = dics[6];
    }

    @Override
    public void setTestSentence() {

    }

    @Override
    public void generateRandomSentence() {

        rusWordsList.clear();

        // Both draw 0, 1 or 2; sentForm 2 adds the negation word, and sentForm 1 puts the verb
        // before the pronoun in English.
        sentTime = rnd.nextInt(3);
        sentForm = rnd.nextInt(3);

        pronoun = new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));
        int prnId = pronoun.getId();
        rusWordsList.add(pronoun);

        if (sentForm == 2) { // not
            not = new Not(dicNot, dicNot.getByIndx(0));
            rusWordsList.add(not);
        }


        tobe = new ToBe(dicToBe, dicToBe.getByIndx(0));
        // When sentTime is 1 the to-be word is still listed but hidden in Russian, and
        // translateSentence places the same object in English.
        tobe.defineRusState(1, sentTime, pronoun.getId());

        if (sentTime == 1) {
            tobe.setRusVisible(false);
        }
        rusWordsList.add(tobe);


        adjective = new Adjective(dicAdjectives, dicAdjectives.getRandom(rnd, 0));
        profession = new Noun(dicProfessions, dicProfessions.getRandom(rnd, 0));

        // The Russian states follow sentTime and the pronoun group: for pronoun id 6, sentTime 1
        // gives adjective 9 and noun 0, while other sentTime values give 8 and 2, the same as ids
        // 1, 3 and 5. Any other pronoun id is not given a state here.
        if (sentTime == 1) {
            if (prnId == 1 || prnId == 3 || prnId == 5) {
                adjective.setRusState(7);
                profession.setRusState(0);
            }
            if (prnId == 6) {
                adjective.setRusState(9);
                profession.setRusState(0);
            }
            if (prnId == 2 || prnId == 4 || prnId == 7) {
                adjective.setRusState(11);
                profession.setRusState(1);
            }
        } else {
            if (prnId == 1 || prnId == 3 || prnId == 5) {
                adjective.setRusState(8);
                profession.setRusState(2);
            }
            if (prnId == 6) {
                adjective.setRusState(8);
                profession.setRusState(2);
            }
            if (prnId == 2 || prnId == 4 || prnId == 7) {
                adjective.setRusState(12);
                profession.setRusState(3);
            }
        }

        rusWordsList.add(adjective);


        // Uses the same pronoun group as the state 11/12 branch: ids 2, 4 and 7 get English noun
        // state 1, all others 0.
        if (prnId == 2 || prnId == 4 || prnId == 7) {
            profession.setEngState(1);
        } else {
            profession.setEngState(0);
        }

        rusWordsList.add(profession);

    }

    @Override
    public void translateSentence() {
        engWordsList.clear();

        tobe.defineEngState(1, sentTime, pronoun.getId());

        // With sentTime 2 the special verb at index 3 takes the swappable position and the to-be
        // word follows the optional negation; otherwise the to-be word itself is swapped.
        if (sentTime == 2) {
            specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
            if (sentForm==1) {
                engWordsList.add(specVerb);
                engWordsList.add(pronoun);
            } else {
                engWordsList.add(pronoun);
                engWordsList.add(specVerb);
            }
            if (sentForm == 2) {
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
            if (sentForm == 2) {
                engWordsList.add(not);
            }
        }

        article = new Article(dicArticles, dicArticles.getByIndx(0));
        engWordsList.add(article);
        // Fixed at 2 whatever the pronoun, unlike the adjective's Russian state.
        adjective.setEngState(2);
        engWordsList.add(adjective);
        engWordsList.add(profession);
    }


    @Override
    public void generateExtraGroup() {

        extraGroups.clear();

        // Built from special verb index 0, not the index 3 used in translation.
        SpecialVerb sv_ = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));
        BaseGroup bg = new SpecialVerbGroup();
        bg.generateGroup(sv_);
        extraGroups.add(bg);

    }
}
