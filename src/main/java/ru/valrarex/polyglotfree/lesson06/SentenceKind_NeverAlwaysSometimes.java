/*
 * Generates a sentence from a pronoun, a verb and one of three parameter words taken from dicParam
 * at index 11, 9 or 10, then builds its English order. generateRandomSentence stores the chosen
 * variant and translateSentence dispatches on it, so translation must follow generation and the
 * two switches must stay aligned. Each variant draws its verb index from its own filter list. Only
 * the index-11 variant adds a negation word, and only to the Russian list; the English side adds a
 * special verb when sentTime is 2.
 */
package ru.valrarex.polyglotfree.lesson06;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.filters.FilterItem;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.NotGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Param;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.Verb;

public class SentenceKind_NeverAlwaysSometimes extends CommonSentence {

    private Dictionary dicParam;
    private Dictionary dicSpecVerb;
    private Dictionary dicPronouns;
    private Dictionary dicVerbs;
    private Dictionary dicNot;

    private Pronoun pronoun;
    private SpecialVerb specVerb;
    private Param param;
    private Not not;
    private Verb verb;

    /**
     * Set to 0, 1 or 2 by generateRandomSentence and read by translateSentence to pick the
     * matching translate method.
     */
    private int variant = 0;

    /**
     * Each filter lists, under item id 0, the dicVerbs indices allowed with one parameter word.
     */
    private Filter f_never;
    private Filter f_always;
    private Filter f_sometimes;


    @Override
    public void init(Dictionary... dics) {

        // Argument order differs from the field order: params, special verbs, not, verbs,
        // pronouns, matching what Lesson06 passes.
        dicParam = dics[0];
        dicSpecVerb = dics[1];
        dicNot = dics[2];
        dicVerbs = dics[3];
        dicPronouns = dics[4];


        f_never = new Filter();
        f_always =  new Filter();
        f_sometimes =  new Filter();

        // The lists differ per variant, so a verb is paired only with the parameter words whose
        // list contains its index.
        f_never.addFilterItem(0, new int[]{0,1,4,6,7,8,9,10,11,12,13,14,15,16,21,22,24,25,28,29,30,31,32,33,35,37,38,39,40,41,44,45,48,49});

        f_always.addFilterItem(0, new int[]{0,4,6,8,9,15,29,30,32,33,35,37,38,39,40,41,47,49});

        f_sometimes.addFilterItem(0, new int[]{0,7,8,9,14,15,16,22,24,29,30,32,33,35,37,38,40,44,49});


    }



    @Override
    public void setTestSentence() {

    }

    @Override
    public void generateRandomSentence() {

        rusWordsList.clear();

        variant = rnd.nextInt(3);

        switch (variant) {

            case 0:
                generate_never();
                break;

            case 1:
                generate_always();
                break;

            case 2:
                generate_sometimes();
                break;
        }
    }

    @Override
    public void translateSentence() {
        engWordsList.clear();

        switch (variant) {

            case 0:
                translate_never();
                break;

            case 1:
                translate_always();
                break;

            case 2:
                translate_sometimes();
                break;
        }
    }


    @Override
    public void generateExtraGroup() {
        // Clearing first keeps repeated calls from stacking groups; one special-verb group from
        // index 0 and one negation group are added.
        extraGroups.clear();
        // генерируем группу спец глаголов
        SpecialVerb sv_ = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));
        BaseGroup bg = new SpecialVerbGroup();
        bg.generateGroup(sv_);
        extraGroups.add(bg);

        // генерируем группу для отрицание (Not)
        Not not_ = new Not(dicNot, dicNot.getByIndx(0));
        BaseGroup bg1 = new NotGroup();
        bg1.generateGroup(not_);
        extraGroups.add(bg1);


    }

    public void generate_never() {

        sentTime = rnd.nextInt(3);
        sentForm = 0;

        pronoun = new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));

        param = new Param(dicParam, dicParam.getByIndx(11));
        not = new Not(dicNot, dicNot.getByIndx(0));

        // The item id becomes the parameter word's Russian state; the only item added in init has
        // id 0, so the state is 0 and the verb index comes from its list.
        FilterItem item = f_never.getRandomFilter(rnd);
        int questState = item.getId();
        int verbIdx = item.getRandomItem(rnd);

        param.setRusState(questState);
        verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
        verb.defineRusState(sentTime, pronoun.getId());

        rusWordsList.add(pronoun);
        // Only this variant puts the negation word in the Russian list; the English list never
        // receives it, and sentForm stays 0.
        rusWordsList.add(not);
        rusWordsList.add(verb);
        rusWordsList.add(param);

    }

    public void translate_never() {
        engWordsList.add(pronoun);

        if (sentTime == 2) {
            specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
            engWordsList.add(specVerb);
        }

        engWordsList.add(param);

        // sentForm is 0 here and sentTime comes from generate_never, so the English verb form
        // varies only with sentTime and the pronoun.
        verb.defineEngState(sentTime, sentForm, pronoun.getId());
        engWordsList.add(verb);

    }


    public void generate_always() {

        sentTime = rnd.nextInt(3);
        sentForm = 0;

        pronoun = new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));

        // Unlike generate_never, this variant has no negation and does not set the parameter
        // word's Russian state.
        param = new Param(dicParam, dicParam.getByIndx(9));

        FilterItem item = f_always.getRandomFilter(rnd);
        int verbIdx = item.getRandomItem(rnd);

        verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
        verb.defineRusState(sentTime, pronoun.getId());

        rusWordsList.add(pronoun);
        rusWordsList.add(verb);
        rusWordsList.add(param);

    }

    public void translate_always() {
        engWordsList.add(pronoun);

        if (sentTime == 2) {
            specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
            engWordsList.add(specVerb);
        }

        // The parameter word goes before the verb in English, as in translate_never.
        verb.defineEngState(sentTime, sentForm, pronoun.getId());
        engWordsList.add(param);
        engWordsList.add(verb);

    }


    public void generate_sometimes() {

        // Draws only 0 or 1, unlike the other two variants, which draw up to 2.
        sentTime = rnd.nextInt(2);
        sentForm = 0;

        pronoun = new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));

        param = new Param(dicParam, dicParam.getByIndx(10));



        FilterItem item = f_sometimes.getRandomFilter(rnd);
        int verbIdx = item.getRandomItem(rnd);

        verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
        verb.defineRusState(sentTime, pronoun.getId());

        rusWordsList.add(pronoun);
        rusWordsList.add(verb);
        rusWordsList.add(param);

    }

    public void translate_sometimes() {
        engWordsList.add(pronoun);

        if (sentTime == 2) {
            specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
            engWordsList.add(specVerb);
        }

        verb.defineEngState(sentTime, sentForm, pronoun.getId());
        // Here the parameter word follows the verb in English, the reverse of the other two
        // variants.
        engWordsList.add(verb);
        engWordsList.add(param);

    }


}
