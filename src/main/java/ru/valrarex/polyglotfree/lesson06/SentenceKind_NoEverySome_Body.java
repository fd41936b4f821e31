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

/**
 * Builds a Russian sentence in one of four subject patterns, plus a matching English word list.
 * generateRandomSentence must run before translateSentence. The translation reuses var, sentTime
 * and the word objects left in fields, and those fields stay null until the first generation.
 */
public class SentenceKind_NoEverySome_Body extends
		CommonSentence {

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
	private Pronoun pronoun2;
	//---------------------------------------
	private Filter filter;

	@Override
	public void init(Dictionary... dics) {
		// dics must hold at least five dictionaries in this order: param, special verb, not,
		// verbs, pronouns. A shorter array throws ArrayIndexOutOfBoundsException.
		this.dicParam = dics[0];
		this.dicSpecVerb = dics[1];
		this.dicNot = dics[2];
		this.dicVerbs = dics[3];
		this.dicPronouns = dics[4];
		// ---------------
		filter = new Filter();
		// Each item's id is later applied as a Russian state, to pronoun2 or to param. Its numbers
		// are indexes into dicVerbs, so a verb always comes with the state of the list it was
		// drawn from. Moving a verb index to the other list changes the form of the word that
		// follows it.
		filter.addFilterItem(1, new int[] { 6,7,8,10,18,31,32,34,38,39,43,60,65,68,82,85,89,95,98 });
		filter.addFilterItem(2, new int[] { 11,13,27,37,53,56,70,74,83,84,90 });
	}
	
	@Override
	public void setTestSentence() {

	}
	
	@Override
	public void generateRandomSentence() {
		// must clean RuSentence before generating
		rusWordsList.clear();
		// nextInt(4) yields 0..3, one value per case. Adding a pattern means raising this bound
		// and adding a case to both switches.
		var=rnd.nextInt(4);
		switch (var) {
			case 0:
				generate_nobody();
				break;
			case 1:
				generate_everybody01();
				break;
			case 2:
				generate_everybody02();
				break;
			case 3:
				generate_somebody();
				break;
		}
	}
	
	// Add English words to English sentence
	@Override
	public void translateSentence() {
		engWordsList.clear();
		// Relies on var from the last generation. Calling this twice repeats the same pattern, but
		// param's English state is rolled again each time.
		switch (var) {
			case 0:
				translate_nobody();
				break;
			case 1:
				translate_everybody01();
				break;
			case 2:
				translate_everybody02();
				break;
			case 3:
				translate_somebody();
				break;
		}
	}

	@Override
	public void generateExtraGroup() {
		// Cleared first so repeated calls do not pile up groups. Both groups are built from entry
		// 0 of their dictionaries, whatever sentence is current.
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
	
	/*
		Nobody has forgotten his childhood.
		Nobody has denied the system.
		Nobody has sent the mail.
		Nobody had answered.
		Nobody has boored the president.
		Nobody is going to fight.
		Nobody was saving their life.
		Nobody will permit to do so.
		------------------------------
		Никто не забыл свое детство.
		Никто не отверг систему.
		Никто не отправил письмо.
		Никто не ответил.
		Никто не наскучил президенту.
		Никто не собирается бороться.
		Никто не спасал свою жизнь.
		Никто не позволит сделать это.
	*/
	private void generate_nobody() {
		// Set time
		sentTime=rnd.nextInt(3);
		// sentTime is 0..2. sentForm is always 0 here and is only passed on to defineEngState.
		sentForm=0;
		// Param
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(0));
		// Add not word
		this.not = new Not(this.dicNot, this.dicNot.getByIndx(0));
		//
		// Generate verb sentence *** < not >
		// ===================================
		//
		FilterItem item = filter.getRandomFilter(rnd);
		int stateIdx = item.getId();
		int verbIdx = item.getRandomItem(rnd);
				
		this.verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		// The verb gets the fixed value 5 rather than a pronoun id, in both languages.
		this.verb.defineRusState(sentTime, 5);
		// Add pronoun info
		this.pronoun2=new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));	
		this.pronoun2.setRusState(stateIdx);
		
		// Fill ru sentence
		rusWordsList.add(param);
		// The not word goes only into the Russian list; the English list never gets it.
		rusWordsList.add(not);
		rusWordsList.add(verb);
		rusWordsList.add(pronoun2);
	}

	private void translate_nobody() {
		param.setEngState(rnd.nextInt(2));
		engWordsList.add(param);
		// Add special verb to Perfect sentence to Continious sentence
		if (sentTime==2){
			// Special verb
			this.specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
			// Only when sentTime is 2 does English get an extra word before the verb: entry 3 of
			// the special-verb dictionary. The Russian list has no counterpart.
			engWordsList.add(specVerb);
		}
		// verb
		this.verb.defineEngState(sentTime, sentForm, 5);
		engWordsList.add(verb);
		// he
		pronoun2.setEngState(1);
		// English state is fixed at 1, while the Russian state came from the filter id.
		engWordsList.add(pronoun2);
	}	
	
	/*		
		Everybody was ignoring his friend.	
		Everybody has gone	to the street.
		Everybody was looking for the house.
		Everybody will put the car.
		Everybody does care about his health.
		Everybody is chewing on their finger.
		Everybody have broken my computer.
		Everybody have been learning this text.
		------------------------------
		Каждый игнорировал своего друга.
		Каждый пошел	на улицу.
		Каждый искал дом.
		Каждый поставит машину.
		Каждый заботится о своем здоровье.
		Каждый жует на своем пальце.
		Каждый сломал мой компьютер.
		Каждый учит этот текст
	*/
	
	private void generate_everybody01() {
		// Set time
		sentTime=rnd.nextInt(3);
		sentForm=0;
		// Pronoun
		this.pronoun = new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));
		//
		// Generate VERB SENTENCE
		// ===================================
		//
		FilterItem item = filter.getRandomFilter(rnd);
		int stateIdx = item.getId();
		int verbIdx = item.getRandomItem(rnd);
		
		this.verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		// Here the verb agrees with the randomly picked pronoun's id, in Russian and again in
		// English.
		this.verb.defineRusState(sentTime, pronoun.getId());
		// Param - Last thing
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(1));
		// Param comes last in both languages and takes its Russian state from the filter id.
		this.param.setRusState(stateIdx);
		//
		rusWordsList.add(pronoun);
		rusWordsList.add(verb);
		rusWordsList.add(param);
	}
	
	private void translate_everybody01() {
		// Pronoun + Verb
		engWordsList.add(pronoun);
		// Add special verb to Perfect sentence to Continious sentence
		if (sentTime==2){
			// Special verb
			this.specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
			engWordsList.add(specVerb);
		}
		// verb
		this.verb.defineEngState(sentTime, sentForm, pronoun.getId());
		engWordsList.add(verb);
		param.setEngState(rnd.nextInt(2));
		engWordsList.add(param);
	}	
	
	
	/*
	 	Everybody seems special.
		Everybody seems red.
		Everybody seems reasonable.
		------------------------------
		Каждый кажется особенным.
		Все кажутся красными.
		Каждый кажется разумным.
	 */
	
	private void generate_everybody02() {
		// Set time
		sentTime=rnd.nextInt(3);
		sentForm=0;
		// Param
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(1));
		// Param's Russian state is fixed at 0; the filter id goes to pronoun2 instead.
		param.setRusState(0);
		// Add pronoun word
		this.pronoun2=new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));	

		//
		// Generate verb sentence
		// ===================================
		//
		FilterItem item = filter.getRandomFilter(rnd);
		int stateIdx = item.getId();
		int verbIdx = item.getRandomItem(rnd);
				
		this.verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		// The Russian side passes 7 and the English side passes 6; both are taken as given.
		this.verb.defineRusState(sentTime, 7);
		this.pronoun2.setRusState(stateIdx);
		
		// Fill ru sentence
		rusWordsList.add(param);
		rusWordsList.add(verb);
		rusWordsList.add(pronoun2);
	}
	
	private void translate_everybody02() {
		param.setEngState(rnd.nextInt(2));
		engWordsList.add(param);
		// Add special verb to Perfect sentence to Continious sentence
		if (sentTime == 2) {
			// Special verb
			this.specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
			engWordsList.add(specVerb);
		}

		this.verb.defineEngState(sentTime, sentForm, 6);
		engWordsList.add(verb);
		pronoun2.setEngState(1);
		engWordsList.add(pronoun2);
	}
	
	/*		
		Somebody will get him into his trouble.
		Somebody has paid their bill.
		Somebody will stick it out
		Somebody is climbing the tree.
		------------------------------
		Кто-нибудь выведет его из беды.
		Кто-нибудь заплатил свой счет.
		Кто-нибудь выдержит это.
		Кто-нибудь залезает на дерево.
	*/
	private void generate_somebody() {
		// Set time
		sentTime=rnd.nextInt(3);
		sentForm=0;
		// Param
		this.param = new Param(this.dicParam, this.dicParam.getByIndx(2));
		this.param.setRusState(0);
		
		// Add pronoun word for pronoun clones
		this.pronoun2=new Pronoun(dicPronouns, dicPronouns.getRandom(rnd, 0));
		//
		// Generate VERB SENTENCE
		// ===================================
		//
		FilterItem item = filter.getRandomFilter(rnd);
		int stateIdx = item.getId();
		int verbIdx = item.getRandomItem(rnd);
		
		this.verb = new Verb(dicVerbs, dicVerbs.getByIndx(verbIdx));
		// Same fixed value 5 as nobody on the Russian side, but the English side passes 6.
		this.verb.defineRusState(sentTime, 5);
		this.pronoun2.setRusState(stateIdx);
		rusWordsList.add(param);
		rusWordsList.add(verb);
		rusWordsList.add(pronoun2);
	}
	
	private void translate_somebody() {
		// Param + verb + pronoun
		param.setEngState(rnd.nextInt(2));
		engWordsList.add(param);
		// Add special verb to Perfect sentence to Continious sentence
		if (sentTime==2){
			// Special verb
			this.specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
			engWordsList.add(specVerb);
		}
		// verb
		this.verb.defineEngState(sentTime, sentForm, 6);
		engWordsList.add(verb);
		// Add pronoun
		pronoun2.setEngState(1);
		engWordsList.add(pronoun2);
	}


}
