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

/*
Nowhere	had she found the promise of love.
Nowhere	had they found the promise of love.
Nowhere	had he found the promise of love.
Nowhere	has your father seen more suitable girl for you.
Нигде она не найдет обещание любить.
Нигде не нашли они обещание любить.
Нигде он не нашел обещание любить.
Нигде твой отец не видел более подходящей девушки для тебя.
============================================================
We can find the solution anywhere.
They can find a new name anywhere.
He can find common names anywhere.
Мы можем найти решение где угодно.
Они могут найти новое название где угодно.
Он может найти общие имена где угодно.
============================================================
You might modify it anywhere.
We can find it  somewhere  near the station.
They can find it  somewhere  close to the center.
I have looked somewhere in the main library.
Ты мог бы модифицировать это где угодно.
Мы можем найти это где-то недалеко от станции.
Они могут найти это где-то рядом с центром.
Мы посмотрели это где-то в главной библиотеке.
*/

public class SentenceKind_NoEverySome_Where extends CommonSentence {

	private Dictionary dicParam;
	private Dictionary dicSpecVerb;
	private Dictionary dicNot;
	private Dictionary dicVerbs;
	private Dictionary dicPronouns;
	
	private int var=0;

	// words

	private Param param;
	private SpecialVerb specVerb;
	private Not not;
	private Verb verb;
	
	private Pronoun pronoun;

	private Filter f_nowhere;
	private Filter f_everywhere;
	private Filter f_somewhere;

	@Override
	public void init(Dictionary... dics) {
			// dics needs at least five entries: param, special verb, not, verbs, pronouns. dicTo
			// is not used in this kind.
			this.dicParam = dics[0];
			this.dicSpecVerb = dics[1];
			this.dicNot = dics[2];
			this.dicVerbs = dics[3];
			this.dicPronouns = dics[4];
			// ---------------
			f_nowhere = new Filter();
			f_everywhere = new Filter();
			f_somewhere = new Filter();
			// *** nowhere ***
			// ---------------
			f_nowhere.addFilterItem(0, new int[] { 0,4,6,13,15,16,21,30,31,32,35,47,49 });
			f_nowhere.addFilterItem(1, new int[] { 1,9,22,28,29,33,40 });
			f_everywhere.addFilterItem(0, new int[] { 0,4,6,13,15,21,22,29,30,31,32,33,35,38,39,40,41,42,44,45,47,48,49 });
			f_somewhere.addFilterItem(0, new int[] { 0,2,3,4,6,15,19,21,30,31,32,35,48,49 });
			f_somewhere.addFilterItem(1, new int[] { 1,9,28,29,33,37,40,42 });
	}
	
	@Override
	public void setTestSentence() {

	}
	
	@Override
	public void generateRandomSentence() {
		// must clean RuSentence before generating
		rusWordsList.clear();
		// Values 0..2, matching both the switch here and the if chain in translateSentence.
		var=rnd.nextInt(3);
		switch (var) {
			case 0:
				generate_nowhere();
				break;
			case 1:
				generate_everywhere();
				break;
			case 2:
				generate_somewhere();
				break;
		}
	}
	
	// Add English words to English sentence
	@Override
	public void translateSentence() {
		engWordsList.clear();
		if (var==0)
			translate_nowhere();
		else if (var==1)
			translate_everywhere();
		else if (var==2)
			translate_somewhere();
	}

	@Override
	public void generateExtraGroup() {
		// Cleared first so repeated calls do not accumulate groups.
		extraGroups.clear();
		// Add Special verb Group
		SpecialVerb sv_ = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));
		BaseGroup specVerbGroup = new SpecialVerbGroup();
		specVerbGroup.generateGroup(sv_);
		extraGroups.add(specVerbGroup);
		// Add Not Group
		Not not_ = new Not(dicNot, dicNot.getByIndx(0));
		BaseGroup notGroup = new NotGroup();
		notGroup.generateGroup(not_);
		extraGroups.add(notGroup);
	}

	// ^^^^ Нельзя никуда пойти.
	// You cant go anywhere	
	public void generate_nowhere() {
		// Set time
		sentTime=rnd.nextInt(3);
		sentForm=0;

		// Add pronoun info
		this.pronoun=new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));	
		//---------------
		// Add nowhere
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(8));

		// Add not word
		this.not = new Not(this.dicNot, this.dicNot.getByIndx(0));

		//
		// Generate verb sentence ^^^^
		// ===================================
		//
		FilterItem item = f_nowhere.getRandomFilter(rnd);
		// stateIdx and verbIdx come from the same randomly chosen item and must stay paired.
		int stateIdx = item.getId();
		int verbIdx = item.getRandomItem(rnd);
				
		param.setRusState(stateIdx);
		
		this.verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		// In all three patterns the verb agrees with the random pronoun's id, in Russian and again
		// in English.
		this.verb.defineRusState(sentTime, pronoun.getId());
		
		// Fill ru sentence
		rusWordsList.add(pronoun);
		rusWordsList.add(not);
		rusWordsList.add(verb);
		// Russian order is pronoun, not, verb, param. English drops not, keeps the rest in the
		// same order, and inserts the special verb only when sentTime is 2.
		rusWordsList.add(param);
	}

	public void translate_nowhere() {
		// pronoun
		engWordsList.add(pronoun);
		// Add special verb in continuous
		if (sentTime==2){
			this.specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
			// Entry 3 of the special-verb dictionary goes before the verb only for sentTime 2; the
			// Russian list has no counterpart.
			engWordsList.add(specVerb);
		}
		// do
		this.verb.defineEngState(sentTime, sentForm, pronoun.getId());
		engWordsList.add(verb);
		// param
		engWordsList.add(param);
	}
	
	// ^^^^ Мы можем жить где угодно.
	public void generate_everywhere() {
		// Set time
		sentTime=rnd.nextInt(3);
		sentForm=0;

		// Add pronoun info
		this.pronoun=new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));	
		//---------------
		// Add everywhere
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(6));

		//
		// Generate verb sentence ^^^^
		// ===================================
		//
		FilterItem item = f_everywhere.getItemByIndex(0);
		// Uses the single item directly instead of a random one, and param's Russian state is
		// never set in this pattern.
		int verbIdx = item.getRandomItem(rnd);
				
		this.verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		this.verb.defineRusState(sentTime, pronoun.getId());
		
		// Fill ru sentence
		rusWordsList.add(pronoun);
		rusWordsList.add(verb);
		rusWordsList.add(param);
	}
	
	public void translate_everywhere() {
		// pronoun
		engWordsList.add(pronoun);
		// Add special verb in continuous
		if (sentTime==2){
			this.specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
			engWordsList.add(specVerb);
		}
		// do
		this.verb.defineEngState(sentTime, sentForm, pronoun.getId());
		engWordsList.add(verb);
		// param
		engWordsList.add(param);
	}
	

	
	// ^^^^ Мы можем найти это где-то недалеко от станции.
	public void generate_somewhere() {
		// Set time
		sentTime=rnd.nextInt(3);
		sentForm=0;
		
		// Add pronoun info
		this.pronoun=new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));	
		//---------------
		// Add somewhere
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(7));
		//
		// Generate verb sentence ^^^^
		// ===================================
		//
		FilterItem item = f_somewhere.getRandomFilter(rnd);
		int stateIdx = item.getId();
		int verbIdx = item.getRandomItem(rnd);
				
		// Same pairing as in nowhere: param's state depends on which f_somewhere list the verb
		// came from.
		param.setRusState(stateIdx);
		
		this.verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		this.verb.defineRusState(sentTime, pronoun.getId());
		
		// Fill ru sentence
		rusWordsList.add(pronoun);
		rusWordsList.add(verb);
		rusWordsList.add(param);
	}
	
	public void translate_somewhere() {
		// pronoun
		engWordsList.add(pronoun);
		// Add special verb in continuous
		if (sentTime==2){
			this.specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
			engWordsList.add(specVerb);
		}
		// do
		this.verb.defineEngState(sentTime, sentForm, pronoun.getId());
		engWordsList.add(verb);
		// param
		engWordsList.add(param);
	}



} // NoEverySome_Where
