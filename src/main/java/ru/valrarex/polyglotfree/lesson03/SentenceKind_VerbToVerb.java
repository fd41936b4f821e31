package ru.valrarex.polyglotfree.lesson03;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.filters.FilterItem;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.To;
import ru.valrarex.polyglotfree.langengine.words.Verb;

/**
 * Sentences of the kind [subject (not) verb1 to verb2]
 * are generated and translated in this class.
 */
public class SentenceKind_VerbToVerb extends CommonSentence {

	private Dictionary dicPronoun;
	private Dictionary dicSpecVerb;
	private Dictionary dicNot;
	private Dictionary dicTo;
	private Dictionary dicVerb1;
	private Dictionary dicVerb2;


	private Pronoun pronoun;
	private Not not;
	private SpecialVerb specVerb;
	private To to;
	private Verb verb1;
	private Verb verb2;
	
	

	
	private Filter filter;

	
	/**
	 *  All necessary dictionaries are passed as parameters
	 */
	@Override
	public void init(Dictionary ... dics) { 
		// Arguments are read by position: pronoun, special verb, not, to, verb1, verb2.
		dicPronoun = dics[0];
		dicSpecVerb = dics[1];
		dicNot = dics[2];
		dicTo = dics[3];
		dicVerb1 = dics[4];
		dicVerb2 = dics[5];
		
		
		// for each verb1 index: the indexes of verb2 that can follow it
		filter = new Filter();
		// Keys 0..4 are verb1 indexes, so the verb1 dictionary needs at least five entries. The
		// largest verb2 index listed is 49.
		filter.addFilterItem(0, new int[]{0, 1, 2, 3, 5, 9, 12, 13, 19, 20, 22, 24, 25, 26, 28, 29, 31, 35, 37, 39, 40, 41, 42, 43, 44, 45, 48, 49});
		filter.addFilterItem(1, new int[]{0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 31, 33, 35, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 48, 49});
		filter.addFilterItem(2, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 18, 19, 21, 22, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 35, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 48, 49});
		filter.addFilterItem(3, new int[]{0, 2, 3, 4, 12, 13, 15, 29, 30, 33, 35, 40, 46});
		filter.addFilterItem(4, new int[]{0, 2, 3, 4, 11, 15, 24, 29, 33, 40});
	}

	
	@Override
	public void setTestSentence() {
	}

	/**
	 * Choose a particular sentence and translate it afterwards.
	 */
	@Override
	public void generateRandomSentence() {
		rusWordsList.clear();

		// Only tenses 0 and 1 occur here, with form 0 or the negative form 2. There is no question
		// form and no tense 2.
		sentTime = rnd.nextInt(2)==0 ? 0 : 1;
		sentForm = rnd.nextInt(2)==0 ? 0 : 2;

		//=========== Various subjects/pronouns
		pronoun = new Pronoun(dicPronoun, dicPronoun.getRandom(rnd,0));

		//=========== Verbs for conjugation with "to" and their pairs
		FilterItem item = filter.getRandomFilter(rnd);
		// verb2 is drawn from the list paired with this verb1, so only listed pairs are produced.
		int verb1Idx = item.getId();
		verb1 = new Verb(dicVerb1, dicVerb1.getByIndx(verb1Idx));
		verb1.defineRusState(sentTime, pronoun.getId());

		// verb1 with index 3 is reflexive in Russian
		if( verb1Idx==3 ) {
			pronoun.setRusState(2); 
			verb1.defineReflexive(sentTime);
		}
		
		int verb2Idx = item.getRandomItem(rnd);
		verb2 = new Verb(dicVerb2, dicVerb2.getByIndx(verb2Idx));
		// Verb1 indexes 0, 1 and 2 put verb2 in its Russian perfect state. Indexes 3 and 4 leave
		// it unchanged.
		if( verb1Idx < 3 ) verb2.setRusPerfectState();
		
		rusWordsList.add(pronoun);

		//=========== Negation in Negative form
		if( sentForm==2 )  {
			not = new Not(dicNot, dicNot.getByIndx(0));
			rusWordsList.add(not);
		}

		rusWordsList.add(verb1);
		rusWordsList.add(verb2);
	}
	

	/**
	 * Translate the sentence into English.
	 */
	@Override
	public void translateSentence() {
		engWordsList.clear();
		
		engWordsList.add(pronoun);
		
		if( sentForm==2 )  {
			// The special verb depends on the tense and the subject
			if( sentTime==0 ) {
				specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));
			}
			else if( sentTime==1 ) {
				if( pronoun.getId()!=5 && pronoun.getId()!=6 )
					specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(1));
				else
					specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(2));				
			}
			
			engWordsList.add(specVerb);
			engWordsList.add(not);
		}
		
		verb1.defineEngState(sentTime, sentForm, pronoun.getId());
		engWordsList.add(verb1);
		to = new To(dicTo, dicTo.getByIndx(0));
		engWordsList.add(to);
		// verb2 after "to" always takes STATE_NORMAL, whatever the tense or subject.
		verb2.setEngState(Verb.STATE_NORMAL);
		engWordsList.add(verb2);
	}

	
	/**
	 * Generate the extra group of special verbs.
	 */
	@Override
	public void generateExtraGroup() {
		// The list is cleared first, so repeated calls keep a single special-verb group.
		extraGroups.clear();
		SpecialVerb specVerbItem = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));
		BaseGroup group = new SpecialVerbGroup();
		group.generateGroup(specVerbItem);
		extraGroups.add(group);		
	}
	
}
