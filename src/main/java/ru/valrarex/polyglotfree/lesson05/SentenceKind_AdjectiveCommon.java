/*
 * Builds a Russian–English drill sentence made of a pronoun, an optional negation, a form of
 * to-be, an article when needed, an adjective and a profession noun. generateRandomSentence draws
 * the time and form values, picks the words and sets their Russian states from the pronoun id.
 * translateSentence then reorders those same word objects into the English list, so it must run
 * after generation. generateExtraGroup fills extraGroups with one special-verb group.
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

public class SentenceKind_AdjectiveCommon extends CommonSentence
{

    /**
     * These word fields are set in generateRandomSentence and read again in translateSentence.
     * Both word lists hold the same objects.
     */
    private Pronoun pronoun;
    private Dictionary dicPronouns;
    private Dictionary dicSpecVerb;
    private Dictionary dicToBe;
    private Dictionary dicNot;
    private Dictionary dicArticles;
    private ToBe tobe;
    private Dictionary dicAdjectives;
    private Adjective adjective;
    private Dictionary dicProfessions;
    private Noun profession;
    private SpecialVerb specVerb;
    private Article article;
    private Not not;


    @Override
    public void init(Dictionary ... dics) {
        // The dictionaries are read by position, as passed from Lesson05.generate. Fewer than
        // seven arguments throws ArrayIndexOutOfBoundsException.
        dicPronouns = dics[0];
        dicSpecVerb = dics[1];
        dicToBe = dics[2];
        dicNot =dics[3];
        dicArticles = dics[4];
        dicAdjectives = dics[5];
        dicProfessions = dics[6];
    }


    @Override
    public void setTestSentence() {
        //empty
    }



    @Override
    public void generateRandomSentence() {

        rusWordsList.clear();
        // Each value is 0 to 2. sentForm 2 adds a Not word, and sentForm 1 puts the verb before
        // the pronoun in English. sentTime 1 hides the Russian to-be, and sentTime 2 adds a
        // special verb in English.
        sentTime = rnd.nextInt(3);
        sentForm = rnd.nextInt(3);

        pronoun = new Pronoun(dicPronouns,dicPronouns.getRandom(rnd,0));
        int prnId = pronoun.getId();
        rusWordsList.add(pronoun);
        if (sentForm==2) {
            // Not is created only for form 2. In translation it is read only under the same
            // condition, so a leftover value from an earlier sentence is never shown.
            not = new Not(dicNot,dicNot.getByIndx(0));
            rusWordsList.add(not);
        }

        tobe = new ToBe(dicToBe, dicToBe.getByIndx(0));
        tobe.defineRusState(1,sentTime, pronoun.getId());
        // The hidden to-be still goes into the Russian list. It is only marked not visible.
        if (sentTime==1) {tobe.setRusVisible(false);}
        rusWordsList.add(tobe);

        adjective = new Adjective(dicAdjectives, dicAdjectives.getRandom(rnd,0));
        profession = new Noun(dicProfessions, dicProfessions.getRandom(rnd,0));

        // Ids 1, 3, 5 and 6 get identical states, while 2, 4 and 7 get others. For example,
        // sentTime 1 with id 4 gives adjective 4 and profession 1, and sentTime 0 with id 4 gives
        // 5 and 3. An id outside these sets leaves the default states.
        if (sentTime==1) {
            if ((prnId == 1) || (prnId == 3) || (prnId == 5)) {
                adjective.setRusState(0);
                profession.setRusState(0);
            }
            if (prnId == 6) {
                adjective.setRusState(0);
                profession.setRusState(0);
            }
            if ((prnId == 2) || (prnId == 4) || (prnId == 7)) {
                adjective.setRusState(4);
                profession.setRusState(1);
            }
        } else {
            if ((prnId == 1) || (prnId == 3) || (prnId == 5)) {
                adjective.setRusState(1);
                profession.setRusState(2);
            }
            if (prnId == 6) {
                adjective.setRusState(1);
                profession.setRusState(2);
            }
            if ((prnId == 2) || (prnId == 4) || (prnId == 7)) {
                adjective.setRusState(5);
                profession.setRusState(3);
            }

        }

        // The English noun state follows the same id group, whatever the time.
        if ((prnId == 2) || (prnId == 4) || (prnId == 7))
        {profession.setEngState(1);}

        rusWordsList.add(adjective);
        rusWordsList.add(profession);

    }

    @Override
    public void translateSentence() {

        engWordsList.clear();

        // The English form of to-be is computed only here, from the same pronoun id and time that
        // set the Russian form.
        tobe.defineEngState(1, sentTime, pronoun.getId());

        if (sentTime==2) {
            // For time 2, special verb index 3 goes before the pronoun in form 1 and after it
            // otherwise. The optional Not and then the to-be follow it.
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
            // Without the special verb, to-be itself swaps with the pronoun in form 1, and Not
            // follows the pair.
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

        int prnId = pronoun.getId();
        // Ids 2, 4 and 7 (plural) get no article; the singular ids, 3 included, take one.
        if (!((prnId == 2) || (prnId == 7) || (prnId == 4))) {

            article = new Article(dicArticles,dicArticles.getByIndx(0));
            // the article form depends on whether the adjective starts with a vowel
            String fLetter = adjective.printEng().substring(0,1);
            if ((fLetter.equals("a")) || (fLetter.equals("e")) || (fLetter.equals("o")))
            {
                article.setEngState(2);
            } else {
                article.setEngState(1);
            }
            engWordsList.add(article);
        }

        engWordsList.add(adjective);
        engWordsList.add(profession);

    }

    @Override
    public void generateExtraGroup() {
        extraGroups.clear();

        // A single group is built from special verb index 0. Clearing first keeps repeated calls
        // from stacking groups.
        SpecialVerb sv_ = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(0));
        BaseGroup bg = new SpecialVerbGroup();
        bg.generateGroup(sv_);

        extraGroups.add(bg);
    }
}
