/*
 * Builds matched Russian and English practice sentences around nothing, everything and something.
 * generateRandomSentence picks one of three patterns, fills rusWordsList, and keeps the chosen
 * words and tense in fields. translateSentence then reuses those same word objects to fill
 * engWordsList. The var, sentTime, pronoun, param and verb fields are the state shared between the
 * two calls, so translation must follow generation. init must run first, because every generator
 * reads the dictionaries and verb filters it stores.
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
import ru.valrarex.polyglotfree.langengine.words.To;
import ru.valrarex.polyglotfree.langengine.words.Verb;

public class SentenceKind_NoEverySome_Thing  extends CommonSentence {

	private Dictionary dicParam;
	private Dictionary dicSpecVerb;
	private Dictionary dicNot;
	private Dictionary dicVerbs;
	private Dictionary dicPronouns;
	/**
	 * The sixth dictionary, so init needs at least six arguments; it is read only for the English
	 * to word in translate_something.
	 */
	private Dictionary dicTo;
	
	/**
	 * Pattern chosen by generateRandomSentence (0 nothing, 1 everything, 2 something);
	 * translateSentence branches on it to pick the matching English builder.
	 */
	private int var=0;

	
	// words

	private Param param;
	private SpecialVerb specVerb;
	private Not not;
	private Verb verb;
	private Verb verb2;
	private To to;
	
	private Pronoun pronoun;

	/**
	 * Each filter holds the verb dictionary indexes that one pattern may draw from.
	 */
	private Filter f_nothing;
	private Filter f_everything;
	private Filter f_something;

	@Override
	public void init(Dictionary... dics) {
			this.dicParam = dics[0];
			this.dicSpecVerb = dics[1];
			this.dicNot = dics[2];
			this.dicVerbs = dics[3];
			this.dicPronouns = dics[4];
			this.dicTo = dics[5];
			// ---------------
			f_nothing = new Filter();
			f_everything = new Filter();
			f_something = new Filter();
			// *** nothing ***
			// ---------------
			f_nothing.addFilterItem(0, new int[] { 2,3,5,6,8,10,11,12,14,17,18,20,21,25,26,27,31,32,38,52,53,55,56,57,58,59,60,61,62,63,65,66,67,68,70,72,73,75,77,78,80,82,84,87,91,92,95,96,98 });
			// The everything list repeats the nothing list exactly, so both patterns draw from the
			// same verbs, but editing one list does not change the other.
			f_everything.addFilterItem(0, new int[] { 2,3,5,6,8,10,11,12,14,17,18,20,21,25,26,27,31,32,38,52,53,55,56,57,58,59,60,61,62,63,65,66,67,68,70,72,73,75,77,78,80,82,84,87,91,92,95,96,98 });
			// ++++++++++++++++++++++++++++++++++++++++++
			// *** something ***
			// ---------------
			f_something.addFilterItem(0, new int[] { 5,6,8,10,15,18,19,20 });
	}
	
	@Override
	public void setTestSentence() {

	}
	
	@Override
	public void generateRandomSentence() {
		// must clean RuSentence before generating
		rusWordsList.clear();
		// nextInt(3) yields 0 to 2, matching the three cases, so every call fills the Russian
		// list.
		var=rnd.nextInt(3);
		switch (var) {
			case 0:
				generate_nothing();
				break;
			case 1:
				generate_everything();
				break;
			case 2:
				generate_something();
				break;
		}
	}
	
	// Add English words to English sentence
	@Override
	public void translateSentence() {
		engWordsList.clear();
		// Only var values 0 to 2 produce English words; any other value leaves engWordsList empty.
		if (var==0)
			translate_nothing();
		else if (var==1)
			translate_everything();
		else if (var==2)
			translate_something();
	}

	@Override
	public void generateExtraGroup() {
		// The extra groups are built from the special verb at index 0 and the not word at index 0,
		// whatever pattern var holds.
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
	
	// Ты ничего не забыл сказать.
	// You forgot nothing to say	
	public void generate_nothing() {
		// Set time
		sentTime=rnd.nextInt(3);
		// sentTime, set just above, is 0, 1 or 2, while sentForm stays 0 in every pattern; both
		// are passed to defineEngState later.
		sentForm=0;

		// Add pronoun info
		this.pronoun=new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));	
		//---------------
		// Add Nothing
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(3));

		// Add not word
		this.not = new Not(this.dicNot, this.dicNot.getByIndx(0));

		//
		// Generate verb sentence ^^^^
		// ===================================
		//
		FilterItem item = f_nothing.getItemByIndex(0);
		// Draws one verb index from the only item of the nothing filter; for example, a draw of 17
		// selects dicVerbs entry 17.
		int verbIdx = item.getRandomItem(rnd);
				
		this.verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		// The Russian verb form agrees with the pronoun id, the same key translate_nothing passes
		// for the English form.
		this.verb.defineRusState(sentTime, pronoun.getId());
		
		// Fill ru sentence
		rusWordsList.add(pronoun);
		rusWordsList.add(param);
		// Russian order is pronoun, param, not, verb; the not word goes only into the Russian
		// list, because translate_nothing never adds it.
		rusWordsList.add(not);
		rusWordsList.add(verb);
	}

	public void translate_nothing() {
		// pronoun
		engWordsList.add(pronoun);
		// Add special verb in continuous
		if (sentTime==2){
			// When sentTime is 2, the special verb at index 3 goes before the main verb in
			// English; for 0 and 1 the verb stands alone.
			this.specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
			engWordsList.add(specVerb);
		}
		// forgot
		this.verb.defineEngState(sentTime, sentForm, pronoun.getId());
		engWordsList.add(verb);
		// param
		engWordsList.add(param);
	}
	
	// ^^^^ Вы заняты всем.
	// You will do everything.	
	public void generate_everything() {
		// Set time
		sentTime=rnd.nextInt(3);
		sentForm=0;

		// Add pronoun info
		this.pronoun=new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));	
		//---------------
		// Add everything
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(4));

		//
		// Generate verb sentence ^^^^
		// ===================================
		//
		FilterItem item = f_everything.getItemByIndex(0);
		int verbIdx = item.getRandomItem(rnd);
				
		this.verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		this.verb.defineRusState(sentTime, pronoun.getId());
		
		// Fill ru sentence
		rusWordsList.add(pronoun);
		rusWordsList.add(verb);
		// Russian order is pronoun, verb, param, and translate_everything keeps it, adding the
		// special verb only when sentTime is 2.
		rusWordsList.add(param);
	}
	
	public void translate_everything() {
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
	
	// ^^^^ Вы что-то хотите сказать.
	// You want to say something.	
	public void generate_something() {
		// Set time
		sentTime=rnd.nextInt(3);
		sentForm=0;

		// Add pronoun info
		this.pronoun=new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));	
		//---------------
		// Add want verb
		verb=new Verb(dicVerbs, dicVerbs.getByIndx(14));
		// The first verb is always dictionary index 14 and carries the tense and the pronoun
		// agreement, while verb2 supplies the varying action.
		this.verb.defineRusState(sentTime, pronoun.getId());
		// Add something
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(5));
		// Add verb 2
		FilterItem item = f_something.getItemByIndex(0);
		int verbIdx = item.getRandomItem(rnd);
				
		this.verb2 = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		// verb2 gets a fixed perfect Russian state instead of following sentTime, so only the
		// first verb changes with tense.
		this.verb2.setRusPerfectState();
		
		// Fill ru sentence
		rusWordsList.add(pronoun);
		rusWordsList.add(verb);
		rusWordsList.add(param);
		// Russian order is pronoun, verb, param, verb2, whereas the English order moves param
		// after verb2.
		rusWordsList.add(verb2);
	}
	
	public void translate_something() {
		// pronoun
		engWordsList.add(pronoun);
		// Add special verb in continuous
		if (sentTime==2){
			this.specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
			engWordsList.add(specVerb);
		}
		this.verb.defineEngState(sentTime, sentForm, pronoun.getId());
		// want
		engWordsList.add(verb);
		// to
		this.to = new To(this.dicTo, this.dicTo.getByIndx(0));
		// The to word appears only in English, between the two verbs, giving pronoun, verb, to,
		// verb2, param.
		engWordsList.add(to);
		// do
		engWordsList.add(verb2);
		// param
		engWordsList.add(param);
	}

} //	NoEverySome_Thing
