/*
 * Produces one sentence pattern: a pronoun and a verb in present, past or future tense, as an
 * affirmative, question or negative form. generateRandomSentence picks tense and form, fills the
 * Russian word list and keeps the chosen words in fields. translateSentence must come after it,
 * because it reads those fields to build the English list with the matching auxiliary.
 * generateExtraGroup builds groups from the first 'not' and special verb entries.
 */
package ru.valrarex.polyglotfree.lesson01;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.NotGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.Verb;
import ru.valrarex.polyglotfree.managers.ApplicationManager;

public class SentenceKind_BaseVerbForms extends CommonSentence {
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

	/**
	 * Words of the current sentence, kept between generateRandomSentence and translateSentence so
	 * that both lists share the same instances.
	 */
	private Pronoun pronoun;
	private Not not;
	private Verb verb;
	private SpecialVerb specVerb;

	@Override
	public void init(Dictionary... dics) {
		// Expects at least four dictionaries in the order pronoun, verb, special verb, not; a
		// shorter array throws ArrayIndexOutOfBoundsException.
		dicPronoun = dics[0];
		dicVerb = dics[1];
		dicSpecVerb = dics[2];
		dicNot = dics[3];
		
	}
	
	@Override
	public void setTestSentence() {
	}
	
	
	@Override
	public void generateRandomSentence() {


		rusWordsList.clear();

		// Each draw is 0 to 2 with equal chance, so all nine tense and form combinations can
		// occur.
		sentTime = rnd.nextInt(3);
		sentForm = rnd.nextInt(3);
		

		pronoun = new Pronoun(dicPronoun, dicPronoun.getRandom(rnd, 0));
		rusWordsList.add(pronoun);

		// Only the negative form puts a Russian 'not' between pronoun and verb; translateSentence
		// adds the field only for form 2, so an old value is never read.
		if (sentForm == 2) {
			not = new Not(dicNot, dicNot.getByIndx(0));
			rusWordsList.add(not);
		}

		verb = new Verb(dicVerb, dicVerb.getRandom(rnd, 0));
		verb.defineRusState(sentTime, pronoun.getId());
		rusWordsList.add(verb);


		int verbId = verb.getId();
		if (sentTime == 2) { //future
			// In future sentences, two specific verb ids set the pronoun's Russian state to 2; the
			// ids differ because free and full builds load different verb files.
			if (ApplicationManager.isFree()) {
				if ((verbId == 14) || (verbId == 20))
					pronoun.setRusState(2);
			}
			else {
				if ((verbId == 24) || (verbId == 70))
					pronoun.setRusState(2);
			}

		}
		
	}

	@Override
	public void translateSentence() {
		engWordsList.clear();

		// The English verb state is set before any list is built; the forms then differ only in
		// word order and whether the auxiliary and 'not' appear.
		verb.defineEngState(sentTime, sentForm, pronoun.getId());

		if (sentTime == 0) { //present simple

			specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));

			if (sentForm == 0) {
				engWordsList.add(pronoun);
				engWordsList.add(verb);
				return;
			}

			if (sentForm == 1) {
				engWordsList.add(specVerb); // do,does
				engWordsList.add(pronoun);
				engWordsList.add(verb);
				return;
			}

			if (sentForm == 2) {
				engWordsList.add(pronoun);
				engWordsList.add(specVerb); //do,does
				engWordsList.add(not); //not
				engWordsList.add(verb);
				return;
			}	
		}

		if (sentTime == 1) { //past simple
			// Example: time 1, form 1 and pronoun id 5 select special verb index 2, giving the
			// list [auxiliary, pronoun, verb].
			int specVerbIdx = 1;
			if ((pronoun.getId() == 5) || (pronoun.getId() == 6)) // if 'he' and 'she'
				specVerbIdx = 2; // -> did

			specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(specVerbIdx));

			if (sentForm == 0) {
				engWordsList.add(pronoun);
				engWordsList.add(verb);
				return;
			}

			if (sentForm == 1) {
				engWordsList.add(specVerb); // did
				engWordsList.add(pronoun);
				engWordsList.add(verb);
				return;
			}

			if (sentForm == 2) {
				engWordsList.add(pronoun);
				engWordsList.add(specVerb); // did
				engWordsList.add(not); //not
				engWordsList.add(verb);
				return;
			}		
		}

		if (sentTime == 2) { //future

			// Future always uses special verb index 3, and unlike the other tenses its form 0 also
			// includes the auxiliary.
			specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));

			if (sentForm == 0) {
				engWordsList.add(pronoun);
				engWordsList.add(specVerb); // will
				engWordsList.add(verb);

			} else if (sentForm == 1) {
				engWordsList.add(specVerb); // will
				engWordsList.add(pronoun);
				engWordsList.add(verb);

			} else if (sentForm == 2) {
				engWordsList.add(pronoun);
				engWordsList.add(specVerb); // will
				engWordsList.add(not); // not
				engWordsList.add(verb);
			}
		}

	}

	
	@Override
	public void generateExtraGroup() {
		// Clearing first keeps repeated calls from adding duplicate groups.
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
