/*
 * Produces future-tense sentences with a subject pronoun, a verb and a second pronoun as object,
 * in affirmative, question or negative form. generateRandomSentence picks two pronouns and a verb
 * that fits the second pronoun's Russian state, using the filter built in init, and keeps them in
 * fields. translateSentence reuses those words to build the English order, adding the auxiliary
 * and 'not' where the form needs them.
 */
package ru.valrarex.polyglotfree.lesson02;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.filters.FilterItem;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.NotGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.Verb;

public class SentenceKind_BaseVerbDoublePronoun extends CommonSentence {
	/**
	 * 0- present simple
	 * 1- past simple
	 * 2- will simple
	 */
	/**
	 * 0- (+) a verb with "I"
	 * 1- (?) auxiliary verb with "I" + main verb
	 * 2- (-) auxiliary verb + not with "I" + main verb
	 */


	private Dictionary dicPronoun;
	private Dictionary dicVerb;
	private Dictionary dicSpecVerb;
	private Dictionary dicNot;

	private Pronoun pronoun;
	private Pronoun pronoun2;
	private Not not;
	private Verb verb;
	private SpecialVerb specVerb;
	private Filter filter;

	@Override
	public void init(Dictionary... dics) {
		// Reads dics by position: pronoun, verb, special verb, not.
		dicPronoun = dics[0];
		dicVerb = dics[1];
		dicSpecVerb = dics[2];
		dicNot = dics[3];
		
		// Russian state of the second pronoun -> verb indices that take it
		filter = new Filter();
		filter.addFilterItem(1, new int[]{6,7,8,10, 18,31,32,34, 38,39,43,60, 65,68,82,85, 89,95,98});
		filter.addFilterItem(2, new int[]{11, 13,27,37, 53,56,70,72, 74,83,84,90});
	}

	@Override
	public void setTestSentence() {
		
	}
	

	@Override
	public void generateRandomSentence() {
		rusWordsList.clear();


		// Tense is fixed at 2 (future), and only the form is random.
		sentTime = 2;
		sentForm = rnd.nextInt(3);
		

		// The loop redraws the second pronoun while it equals the first, or while both are in {2,
		// 3}. For example, a first index of 2 leaves {0, 1, 4, 5, 6}, so at least five of seven
		// draws pass.
		int prn1Idx = rnd.nextInt(7);
		int prn2Idx, questionStateIdx;
		
		do{
			prn2Idx = rnd.nextInt(7);
		}while((prn1Idx==prn2Idx)||
				((prn1Idx == 2) && ((prn2Idx==2) || (prn2Idx==3))) ||
				((prn1Idx == 3) && ((prn2Idx==2) || (prn2Idx==3))));
		
		// The item's id becomes the second pronoun's Russian state, and one of its listed indices
		// picks the verb, so the verb and the case always come from the same row.
		FilterItem item = filter.getRandomFilter(rnd);
		
		questionStateIdx = item.getId();
		int verbIdx = item.getRandomItem(rnd);
		
		pronoun = new Pronoun(dicPronoun, dicPronoun.getByIndx(prn1Idx));
		// "I", "You", "We", "You", "They", "He", "She"
		pronoun2 = new Pronoun(dicPronoun, dicPronoun.getByIndx(prn2Idx)); 
		pronoun2.setRusState(questionStateIdx);
		
		verb = new Verb(dicVerb, dicVerb.getByIndx(verbIdx));
		// The verb agrees with the first pronoun, not with the object.
		verb.defineRusState(sentTime, pronoun.getId());

		rusWordsList.add(pronoun);
		if (sentForm == 2) {
			not = new Not(dicNot, dicNot.getByIndx(0));
			rusWordsList.add(not);
		}
		rusWordsList.add(verb);
		rusWordsList.add(pronoun2);

	}

	@Override
	public void translateSentence() {
		engWordsList.clear();

		if (sentTime == 0) { //present simple

			specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));
		}
		if (sentTime == 1) { //past simple

			int specVerbIdx = 1;
			if ((pronoun.getId() == 5) || (pronoun.getId() == 6)) // if 'he' and 'she'
				specVerbIdx = 2; // -> did

			specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(specVerbIdx));
		}

		if (sentTime == 2) { //future
			specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
		}

		verb.defineEngState(sentTime, sentForm, pronoun.getId());
		// The object's English state is always 1, whatever Russian state it was given.
		pronoun2.setEngState(1);

		// Form 0 adds the auxiliary only in the future tense; forms 1 and 2 always use specVerb,
		// which the tense branches above set.
		if (sentForm == 0) {
			engWordsList.add(pronoun);

			if (sentTime == 2) //future
				engWordsList.add(specVerb); // will
			
			engWordsList.add(verb);
			engWordsList.add(pronoun2);
		} 

		if (sentForm == 1) {
			engWordsList.add(specVerb);
			engWordsList.add(pronoun);
			engWordsList.add(verb);
			engWordsList.add(pronoun2);
		}
		
		if (sentForm == 2) {
			engWordsList.add(pronoun);
			engWordsList.add(specVerb);
			engWordsList.add(not);
			engWordsList.add(verb);
			engWordsList.add(pronoun2);
		}

	}

	
	@Override
	public void generateExtraGroup() {
		// Clearing first keeps repeated calls from duplicating groups; both groups are built from
		// entry 0 of their dictionaries.
		extraGroups.clear();

		Not not_ = new Not(dicNot, dicNot.getByIndx(0));
		BaseGroup bg = new NotGroup();
		bg.generateGroup(not_);
		extraGroups.add(bg);

		SpecialVerb sv_ = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));
		BaseGroup bg1 = new SpecialVerbGroup();
		bg1.generateGroup(sv_);
		extraGroups.add(bg1);
	}


}
