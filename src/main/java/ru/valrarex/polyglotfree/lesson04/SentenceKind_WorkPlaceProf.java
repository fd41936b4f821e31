/*
 * Builds a Russian sentence of pronoun, optional negation, verb, preposition, job and profession.
 * The English version adds a helper verb, articles and a second preposition linking the job and
 * profession. The filter pairs each job index with the profession indexes allowed with it, so one
 * random filter item yields a matching job and profession. generateRandomSentence stores all
 * choices in fields, and translateSentence reuses them, including the same preposition object, so
 * the two must be called in that order. generateExtraGroup prepares only a special-verb group.
 */
package ru.valrarex.polyglotfree.lesson04;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.filters.FilterItem;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Article;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Preposition;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.Verb;

public class SentenceKind_WorkPlaceProf extends CommonSentence {

    private Pronoun pronoun;
    private Preposition preposition2;
    private Article article2;
    private Not not;
    private Verb verb;

    private Article article;
    private Noun profession;
    private Noun job;
    private Preposition preposition;
    private SpecialVerb specVerb;

    private Dictionary dicPronouns;
    private Dictionary dicNot;
    private Dictionary dicVerbs;
    private Dictionary dicArticles;
    private Dictionary dicPrepositions;
    private Dictionary dicPrepositions2;
    private Dictionary dicSpecVerb;
    private Dictionary dicProfessions;
    private Dictionary dicJobs;

    private Filter filter;

    @Override
    public void init(Dictionary... args) {
        dicPronouns=args[0];
        dicSpecVerb=args[1];
        dicVerbs=args[2];
        dicNot=args[3];
        dicPrepositions=args[4];
        dicPrepositions2=args[5];
        dicJobs=args[6];
        dicProfessions=args[7];
        dicArticles=args[8];

        // job index -> profession indexes allowed with it
        filter=new Filter();
        // There are twelve items with ids 0 to 11. For example, item 1 allows professions 1, 8, 9,
        // 16 and 24, so those are the only professions that can pair with job 1.
        filter.addFilterItem(0, new int[]{0,1,7,8,9,16,18,22,23});
        filter.addFilterItem(1, new int[]{1,8,9,16,24});
        filter.addFilterItem(2, new int[]{2,7,8,10,13,19});
        filter.addFilterItem(3, new int[]{2,3,7,8,11,12,13,16});
        filter.addFilterItem(4, new int[]{4,7,8,12,16});
        filter.addFilterItem(5, new int[]{5,7,8,9,13,16});
        filter.addFilterItem(6, new int[]{1,6,7,8,14,16,17});
        filter.addFilterItem(7, new int[]{5,7,8,9,13,15,16});
        filter.addFilterItem(8, new int[]{4,7,12,16,17});
        filter.addFilterItem(9, new int[]{1,7,8,18,19});
        filter.addFilterItem(10, new int[]{8,9,16,18,19,20,21});
        filter.addFilterItem(11, new int[]{0,8,18,22,23});

    }

    @Override
    public void setTestSentence() {

    }

    @Override
    public void generateRandomSentence() {

        rusWordsList.clear();

        // Both range over 0 to 2. Form 2 adds the negation word to both lists, and form 1 moves
        // the special verb before the pronoun in English.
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

        // Verb entry 0 and preposition entry 0 are fixed for this kind.
        verb=new Verb(dicVerbs,dicVerbs.getByIndx(0));
        verb.defineRusState(sentTime,pronoun.getId());

        rusWordsList.add(verb);

        preposition=new Preposition(dicPrepositions,dicPrepositions.getByIndx(0));
        rusWordsList.add(preposition);

        // One random item gives both choices: its id is the job index, and one of its listed
        // values is the profession index. For example, item 3 may give job 3 with profession 11.
        FilterItem selectedItem=filter.getRandomFilter(rnd);
        int workIdx=selectedItem.getId();
        int profIdx=selectedItem.getRandomItem(rnd);


        job=new Noun(dicJobs,dicJobs.getByIndx(workIdx));

        // Job entries with id 11 or 12 set the Russian preposition state to 2; since the
        // preposition is created fresh on each call, this state never carries over to the next
        // sentence.
        if (job.getId()==11||job.getId()==12) {
            preposition.setRusState(2);
        }

        job.setRusState(2);
        rusWordsList.add(job);

        profession=new Noun(dicProfessions,dicProfessions.getByIndx(profIdx));
        // The job always takes Russian state 2, while the profession takes 2 when the subject is
        // singular and 3 when it is plural.
        profession.setRusState(pronounNumber==1?2:3);

        rusWordsList.add(profession);

    }

    @Override
    public void translateSentence() {

        engWordsList.clear();

        // Recomputed because the plural check in generateRandomSentence was a local variable.
        int pronounNumber=1;
        if (pronoun.getId()==2||pronoun.getId()==4||pronoun.getId()==7) {
            pronounNumber=2;
        }

        // Time 2 gives entry 3, and form 0 in times 0 and 1 gives no helper. Otherwise time 0
        // gives entry 0, and time 1 gives entry 2 for pronouns 5 and 6 or entry 1 for the rest.
        // For example, time 0 and form 1 put entry 0 first, then the pronoun.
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

        verb.defineEngState(sentTime,sentForm,pronoun.getId());
        engWordsList.add(verb);


        // The same preposition object built for the Russian list, including any state set for job
        // ids 11 and 12.
        engWordsList.add(preposition);


        // The job always gets an article, whether the subject is singular or plural: state 2 when
        // its English form starts with lowercase a or e, and 1 otherwise.
        article = new Article(dicArticles, dicArticles.getByIndx(0));

        String fLetter=job.printEng().substring(0,1);

        if (fLetter.equals("a")||fLetter.equals("e")) {
            article.setEngState(2);
        } else {
            article.setEngState(1);
        }
        engWordsList.add(article);
        engWordsList.add(job);


        // Preposition entry 0 from the second dictionary joins the job phrase to the profession.
        preposition2=new Preposition(dicPrepositions2,dicPrepositions2.getByIndx(0));
        engWordsList.add(preposition2);

        article2 = new Article(dicArticles, dicArticles.getByIndx(0));

        // Only a singular subject adds article2 before the profession. For a plural subject it is
        // built but left out, and the profession takes English state 1.
        if (pronounNumber==1) {
            fLetter=profession.printEng().substring(0,1);

            if (fLetter.equals("a")||fLetter.equals("e")) {
                article2.setEngState(2);
            } else {
                article2.setEngState(1);
            }
            engWordsList.add(article2);
        } else {
            profession.setEngState(1);
        }

        engWordsList.add(profession);

    }

    @Override
    public void generateExtraGroup() {
        // Cleared first so repeated calls do not add duplicate groups.
        extraGroups.clear();

        SpecialVerb sv_=new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(0));
        BaseGroup bg= new SpecialVerbGroup();
        bg.generateGroup(sv_);
        extraGroups.add(bg);

    }
}
