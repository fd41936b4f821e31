/*
 * Builds a Russian sentence of pronoun, optional negation, verb, preposition and profession. Its
 * English counterpart adds a helper verb, to, to-be and an article. generateRandomSentence picks a
 * random time, form, pronoun and profession and stores them in fields. translateSentence reads
 * those fields, so it must follow generateRandomSentence on the same object. The profession comes
 * from a fixed list of allowed indexes held in the filter. generateExtraGroup prepares the
 * special-verb and article groups.
 */
package ru.valrarex.polyglotfree.lesson04;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.filters.FilterItem;
import ru.valrarex.polyglotfree.langengine.groups.ArticleGroup;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Article;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Preposition;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.To;
import ru.valrarex.polyglotfree.langengine.words.ToBe;
import ru.valrarex.polyglotfree.langengine.words.Verb;

public class SentenceKind_StudyToBeProf extends CommonSentence {

    private Pronoun pronoun;
    private Not not;
    private Verb verb;
    private To to;
    private ToBe tobe;
    private Article article;
    private Noun profession;
    private Preposition preposition;
    private SpecialVerb specVerb;

    private Dictionary dicPronouns;
    private Dictionary dicNot;
    private Dictionary dicToBe;
    private Dictionary dicVerbs;
    private Dictionary dicArticles;
    private Dictionary dicTo;
    private Dictionary dicPrepositions;
    private Dictionary dicSpecVerb;
    private Dictionary dicProfessions;

    private Filter filter;

    @Override
    public void init(Dictionary... args) {
        dicPronouns=args[0];
        dicSpecVerb=args[1];
        dicNot=args[2];
        dicVerbs=args[3];
        dicTo=args[4];
        dicToBe=args[5];
        dicArticles=args[6];
        dicProfessions=args[7];
        dicPrepositions=args[8];

        filter=new Filter();
        // Only these profession indexes can appear in this kind; this is the only item added, so
        // getItemByIndex(0) in generateRandomSentence returns it.
        filter.addFilterItem(1,new int[]{2,3,4,6,9,10,11,12,13,15,16,17,19,20,24});
    }

    @Override
    public void setTestSentence() {

    }

    @Override
    public void generateRandomSentence() {


        rusWordsList.clear();

        // sentTime and sentForm each take 0, 1 or 2. Form 2 adds the negation word on both sides,
        // and form 1 puts the special verb before the pronoun in English.
        sentTime=rnd.nextInt(3);
        sentForm=rnd.nextInt(3);

        pronoun=new Pronoun(dicPronouns,dicPronouns.getRandom(rnd,0));

        // pronouns 2, 4 and 7 are plural
        int pronounNumber=1;
        if (pronoun.getId()==2||pronoun.getId()==4||pronoun.getId()==7) {
            pronounNumber=2;
        }

        rusWordsList.add(pronoun);

        if (sentForm==2) {
            not = new Not(dicNot, dicNot.getByIndx(0));
            rusWordsList.add(not);
        }

        // Verb entry 1 and preposition entry 2 are fixed for this kind; only the pronoun, time,
        // form and profession vary.
        verb=new Verb(dicVerbs,dicVerbs.getByIndx(1));
        verb.defineRusState(sentTime,pronoun.getId());

        rusWordsList.add(verb);

        preposition=new Preposition(dicPrepositions,dicPrepositions.getByIndx(2));
        rusWordsList.add(preposition);

        FilterItem filterItem=filter.getItemByIndex(0);
        int professionIdx=filterItem.getRandomItem(rnd);

        profession=new Noun(dicProfessions,dicProfessions.getByIndx(professionIdx));
        // The profession takes Russian state 4 for a singular subject and 5 for a plural one.
        profession.setRusState(pronounNumber==1?4:5);

        rusWordsList.add(profession);

    }

    @Override
    public void translateSentence() {


        engWordsList.clear();


        // Recomputed here because generateRandomSentence keeps the plural check in a local
        // variable.
        int pronounNumber=1;
        if (pronoun.getId()==2||pronoun.getId()==4||pronoun.getId()==7) {
            pronounNumber=2;
        }

        // Time 2 always uses entry 3. In times 0 and 1, form 0 uses no helper; otherwise time 0
        // uses entry 0, and time 1 uses entry 2 for pronouns 5 and 6 and entry 1 for the rest. For
        // example, time 1, form 2 and pronoun 5 give pronoun, entry 2, not, verb. Every branch
        // assigns specVerb, so it is never null when form is 1.
        if (sentTime==2) {
            specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(3));
        }

        if (sentTime==0) {
            if (sentForm==0) {
                specVerb = null;
            } else {
                specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(0));
            }
        }

        if (sentTime==1) {
            if (sentForm==0) {
                specVerb=null;
            } else {
                if (pronoun.getId()==5||pronoun.getId()==6)
                    specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(2));
                else
                    specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(1));

            }
        }

        if (sentForm==1) {
            engWordsList.add(specVerb);
            engWordsList.add(pronoun);
        } else {
            engWordsList.add(pronoun);
            if (specVerb!=null)
                engWordsList.add(specVerb);
        }

        if (sentForm==2) {
            engWordsList.add(not);
        }

        // The English verb state depends on time, form and pronoun, whereas the Russian state set
        // in generateRandomSentence ignores form.
        verb.defineEngState(sentTime,sentForm,pronoun.getId());
        engWordsList.add(verb);


        // To and to-be are fixed entries, so every English sentence ends with to, to-be, an
        // optional article and the profession.
        to=new To(dicTo,dicTo.getByIndx(0));
        engWordsList.add(to);

        tobe=new ToBe(dicToBe,dicToBe.getByIndx(0));
        engWordsList.add(tobe);

        // A singular subject gets an article with state 2 when the profession's English form
        // starts with lowercase a or e, and state 1 otherwise. A plural subject gets no article,
        // and the profession switches to English state 1.
        if (pronounNumber==1) {
            article = new Article(dicArticles, dicArticles.getByIndx(0));

            String fLetter=profession.printEng().substring(0,1);

            if (fLetter.equals("a")||fLetter.equals("e")) {
                article.setEngState(2);
            } else {
                article.setEngState(1);
            }

            engWordsList.add(article);
        } else {
            profession.setEngState(1);
        }


        engWordsList.add(profession);
    }

    @Override
    public void generateExtraGroup() {
        // Cleared first so repeated calls do not stack groups; Lesson04 calls this once, right
        // after creating the kind.
        extraGroups.clear();

        SpecialVerb sv_=new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(0));
        BaseGroup bg= new SpecialVerbGroup();
        bg.generateGroup(sv_);
        extraGroups.add(bg);

        Article art_=new Article(dicArticles,dicArticles.getByIndx(0));

        BaseGroup bg1= new ArticleGroup();
        bg1.generateGroup(art_);
        extraGroups.add(bg1);
    }
}
