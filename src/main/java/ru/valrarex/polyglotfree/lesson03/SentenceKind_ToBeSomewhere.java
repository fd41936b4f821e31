package ru.valrarex.polyglotfree.lesson03;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Preposition;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.ToBe;

/**
 * Sentences telling where somebody is (positive, negative or question)
 * are generated and translated in this class.
 */
public class SentenceKind_ToBeSomewhere extends CommonSentence {
	private Dictionary dicPronoun;
	private Dictionary dicSpecVerb;
	private Dictionary dicToBe;
	private Dictionary dicPreposition;
	private Dictionary dicProperNoun;
	private Dictionary dicNot;


	private Pronoun pronoun;
	private Not not;
	private ToBe tobe;
	private SpecialVerb specVerb;
	private Preposition prepos;
	private Noun places;
	

	/**
	 *  All necessary dictionaries are passed as parameters
	 */
	@Override
	public void init(Dictionary ... dics) {
		// Arguments are read by position: pronoun, special verb, to be, prepositions, places, not.
		dicPronoun = dics[0];
		dicSpecVerb = dics[1];
		dicToBe = dics[2];
		dicPreposition = dics[3];
		dicProperNoun = dics[4];
		dicNot = dics[5];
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

		// Tense and form are each 0..2 and drive the branches in translateSentence, which must run
		// after this method.
		sentTime = rnd.nextInt(3);
		sentForm = rnd.nextInt(3);


		//=========== Various subjects/pronouns
		pronoun = new Pronoun(dicPronoun, dicPronoun.getRandom(rnd,0));
		rusWordsList.add(pronoun);                                

		//=========== Negation in Negative form
		if( sentForm==2 )  {
			not = new Not(dicNot, dicNot.getByIndx(0));
			rusWordsList.add(not);
		}

		//=========== Declension of the to be verb
		tobe = new ToBe(dicToBe, dicToBe.getByIndx(0));
		tobe.defineRusState(0, sentTime, pronoun.getId());

		// the to be verb isn't shown in Russian for the tense 1
		if( sentTime==1 )
			tobe.setRusVisible(false);

		rusWordsList.add(tobe);

		//=========== Various places and optionally - prepositions before them
		prepos = new Preposition(dicPreposition, dicPreposition.getByIndx(0));
		places = new Noun(dicProperNoun, dicProperNoun.getRandom(rnd,0));
		
		int placeId = places.getId();
		// Place id 7 takes Russian preposition state 1. All other places keep the state the
		// constructor gave it.
		if( placeId==7 )
			prepos.setRusState(1);
		if( placeId!=1 && placeId!=2 )
			rusWordsList.add(prepos);
		
		rusWordsList.add(places);
	}

	
	/**
	 * Translate the sentence into English.
	 */
	@Override
	public void translateSentence() {
		engWordsList.clear();
		
		//=========== Special verb for the tense 2
		if( sentTime==2 ) {
			specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
		}
		// This is read from the same places object, so the English sentence uses the same place
		// and the same preposition rule as the Russian.
		int placeId = places.getId();
		tobe.defineEngState(0, sentTime, pronoun.getId());

		//=========== Tense with a special verb
		if( sentTime==2 ) {
			if( sentForm==1 )  {
				engWordsList.add(specVerb);
				engWordsList.add(pronoun);
				engWordsList.add(tobe);
				if( placeId!=1 && placeId!=2 ) engWordsList.add(prepos);
				engWordsList.add(places);
			}
			else if( sentForm==0 ) {
				engWordsList.add(pronoun);
				engWordsList.add(specVerb);
				engWordsList.add(tobe);
				if( placeId!=1 && placeId!=2 ) engWordsList.add(prepos);
				engWordsList.add(places);
			}
			else if( sentForm==2 ) {
				engWordsList.add(pronoun);
				engWordsList.add(specVerb);
				engWordsList.add(not);
				engWordsList.add(tobe);
				if( placeId!=1 && placeId!=2 ) engWordsList.add(prepos);
				engWordsList.add(places);
			}
		}
		
		//=========== Tenses without a special verb
		if( sentTime==1 || sentTime==0 ) {
			// A question starts with to be, and a negation follows to be.
			if( sentForm==1 )  {			
				engWordsList.add(tobe);
				engWordsList.add(pronoun);
				if( placeId!=1 && placeId!=2 ) engWordsList.add(prepos);
				engWordsList.add(places);
			}
			else if( sentForm==0 ) {
				engWordsList.add(pronoun);
				engWordsList.add(tobe);
				if( placeId!=1 && placeId!=2 ) engWordsList.add(prepos);
				engWordsList.add(places);
			}
			else if( sentForm==2 ) {
				engWordsList.add(pronoun);
				engWordsList.add(tobe);
				engWordsList.add(not);
				if( placeId!=1 && placeId!=2 ) engWordsList.add(prepos);
				engWordsList.add(places);
			}			
		}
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
