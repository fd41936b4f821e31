/*
 * Builds a question sentence from a question word, a pronoun and a base verb, first as a Russian
 * word list and then as an English one with a special auxiliary verb before the pronoun. init must
 * run first to store the dictionaries and build the filter. generateRandomSentence sets the tense
 * and the pronoun, question and verb objects, which translateSentence then reuses, so translation
 * must follow generation. generateExtraGroup does not depend on that sentence state.
 */
package ru.valrarex.polyglotfree.lesson02;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.filters.FilterItem;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.Question;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.Verb;

public class SentenceKind_BaseVerbQuestion extends CommonSentence {
    private Dictionary dicPronoun;
    private Dictionary dicVerb;
    private Dictionary dicQuestion;
    private Dictionary dicSpecVerb;
    private Question question;
    private Verb verb;

    private Filter filter;
    private SpecialVerb specVerb;
    private Pronoun pronoun;

    @Override
    public void init(Dictionary ...dics) {
        // The dictionaries must arrive in this order: question, pronoun, verb, special verb; fewer
        // than four throws ArrayIndexOutOfBoundsException.
        this.dicQuestion = dics[0];
        this.dicPronoun = dics[1];
        this.dicVerb = dics[2];
        this.dicSpecVerb = dics[3];

        // Each filter item maps a question kind to the verb indices allowed with it
        filter = new Filter();
        filter.addFilterItem(0,new int []
                {2,3,6,8,10,11,12,14,17,18,19,
                        20,21,22,23,24,25,26,31,32,36,38,39,
                        41,42,44,45,52,54,55,56,57,58,59,60,
                        61,62,66,67,68,71,72,73,74,75,78,80,82,84,87,91,92,95,96});

        filter.addFilterItem(1,new int []
                {0,2,3,4,5,6,16,17,19,21,28,30,31,32,33,35,
                39,40,41,43,45,48,50,54,57,60,62,64,67,68,71,72,75,76,79,81,84,85,86,88,89,92,93});
        // Filter ids are not question dictionary indices: ids 1 and 2 both use question entry 2,
        // and ids 4 and 5 both use entry 4, so each pair keeps its own verb list for the two
        // Russian renderings.
        filter.addFilterItem(2,new int []{1,9,14,22,28,33,42,74,86});

        filter.addFilterItem(3,new int []
                {0,1,2,3,4,5,6,7,8,9,10,11,
                12,13,14,15,16,17,18,19,20,
                21,22,25,26,28,29,30,31,32,33,
                34,35,37,38,39,40,41,42,43,44,45,46,48,50,51,52,54,55,56,57,
                58,59,60,61,62,63,64,65,67,68,70,71,72,73,74,75,76,78,79,80,
                81,82,84,85,86,87,89,91,92,93,94,97,99});

        filter.addFilterItem(4,new int []
                {0,1,2,3,4,5,9,10,11,12,13,16,17,18,21,22,25,26,28,30,33,34,35,36,37,
                39,40,41,42,43,44,45,48,50,51,52,53,54,55,56,57,58,59,60,63,71,73,74,80,
                84,89,94,98,99
                });

        filter.addFilterItem(5,new int []
                {0,7,13,14,18,28,30,36,42,43,45,48,51,53,58,65,76,78,83,97});

        filter.addFilterItem(6,new int []
                {0,1,2,3,4,5,7,9,10,11,13,14,15,16,17,18,19,21,22,26,28,29,30,31,33,35,
                36,37,38,39,40,41,42,43,44,45,47,48,50,51,52,54,55,56,57,58,59,60,63,
                64,65,67,68,70,71,73,75,76,78,79,80,81,82,84,85,86,87,88,89,91,92,
                93,94,97,98});

    }

    @Override
    public void setTestSentence() {

    }

    @Override
    public void generateRandomSentence(){
        rusWordsList.clear();
        // Tense is 0, 1 or 2, and it steers both the Russian verb form and the English auxiliary.
        sentTime = rnd.nextInt(3);
        sentForm = 1;
        // The pronoun id chosen here later decides verb agreement and, in tense 1, which auxiliary
        // is used.
        pronoun = new Pronoun(dicPronoun,dicPronoun.getRandom(rnd,0));
        FilterItem filterItem = filter.getRandomFilter(rnd);
        int qIdx = filterItem.getId();
        switch (qIdx){
            case 0 : {
                question = new Question(dicQuestion,dicQuestion.getByIndx(0));
                break;
            }
            // Case 1 falls through to case 2 on purpose: id 1 gives entry 2 with its default
            // Russian state, while id 2 gives entry 2 with Russian state 1.
            case 1 : {}
            case 2 : {
                question = new Question(dicQuestion,dicQuestion.getByIndx(2));
                if( qIdx == 2){
                    question.setRusState(1);
                }

                break;
            }
            case 3 : {
                question = new Question(dicQuestion,dicQuestion.getByIndx(3));
                break;
            }
            // Same fall-through pattern: id 4 gives entry 4 unchanged, and id 5 gives entry 4 with
            // Russian state 1.
            case 4 : {}
            case 5 : {
                question = new Question(dicQuestion,dicQuestion.getByIndx(4));
                if( qIdx == 5){
                    question.setRusState(1);
                }
                break;
            }
            case 6 : {
                question = new Question(dicQuestion,dicQuestion.getByIndx(5));
                break;
            }
        }
        // The verb index comes from the same filter item as the question, so the verb is always
        // one listed for that question id.
        int idxBase = filterItem.getRandomItem(rnd);

        verb = new Verb(dicVerb,dicVerb.getByIndx(idxBase));
        verb.defineRusState(sentTime,pronoun.getId());

        rusWordsList.add(question);
        rusWordsList.add(pronoun);
        rusWordsList.add(verb);

    }
    @Override
    public void translateSentence() {
        engWordsList.clear();
        // Tense 0 uses auxiliary entry 0 and tense 2 uses entry 3. Tense 1 uses entry 1 unless the
        // pronoun id is 5 or 6; for example, tense 1 with pronoun id 6 gives entry 2.
        if(sentTime == 0){
            specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(0));
        }
        if(sentTime == 1){
            int idxId = 1;
            if((pronoun.getId() == 5) || (pronoun.getId() == 6)){
                idxId = 2;
            }
            specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(idxId));
        }
        if(sentTime == 2){
            specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(3));
        }
        // The literal 1 matches the sentForm set during generation.
        verb.defineEngState(sentTime,1,pronoun.getId());
        // The English order puts the auxiliary between the question and the pronoun, a word the
        // Russian list does not contain.
        engWordsList.add(question);
        engWordsList.add(specVerb);
        engWordsList.add(pronoun);
        engWordsList.add(verb);
    }
    @Override
    public void generateExtraGroup() {
        // Clearing first keeps repeated calls from piling up groups; the single group is built
        // from auxiliary entry 0 whatever the tense.
        extraGroups.clear();
        SpecialVerb specVerb = new SpecialVerb(dicSpecVerb,dicSpecVerb.getByIndx(0));
        BaseGroup baseGroup = new SpecialVerbGroup();
        baseGroup.generateGroup(specVerb);
        extraGroups.add(baseGroup);

    }


}
