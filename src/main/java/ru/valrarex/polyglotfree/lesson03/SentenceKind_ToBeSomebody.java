package ru.valrarex.polyglotfree.lesson03;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Article;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.ToBe;

/**
 * Sentences like:
 *  She's a teacher.
 *  He's not a doctor.
 *  Is she a lawyer?
 * are generated and translated in this class.
 */
public class SentenceKind_ToBeSomebody extends CommonSentence {
	private Dictionary dicPronoun;
	private Dictionary dicSpecVerb;
	private Dictionary dicToBe;
	private Dictionary dicArticles;
	private Dictionary dicProfessions;
	private Dictionary dicNot;

	private Pronoun pronoun;
	private Pronoun pronoun2;
	private Not not;
	private ToBe tobe;
	private SpecialVerb specVerb;
	private Article article;
	private Noun profession;
	
	/**
	 *  All necessary dictionaries are passed as parameters
	 */
	@Override
	public void init(Dictionary ... dics) { 
		// Arguments are read by position: pronoun, special verb, to be, articles, professions,
		// not. Fewer than six throws ArrayIndexOutOfBoundsException.
		dicPronoun = dics[0];
		dicSpecVerb = dics[1];
		dicToBe = dics[2];
		dicArticles = dics[3];
		dicProfessions = dics[4];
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

		// Tense and form are each 0..2. translateSentence branches on these same values, so it
		// must run after this method.
		sentTime = rnd.nextInt(3);
		sentForm = rnd.nextInt(3);
		
		//=========== Various subjects/pronouns
		pronoun = new Pronoun(dicPronoun, dicPronoun.getRandom(rnd,0));
		// 1 - singular subject, 2 - plural subject
		int pronounNumber = 
				pronoun.getId()==2 || pronoun.getId()==4 || pronoun.getId()==7 ? 2 : 1;
		rusWordsList.add(pronoun);

		//=========== Negation in Negative form
		if( sentForm==2 ) {
			// not is set only for the negative form, and translateSentence reads it only in that
			// form.
			not = new Not(dicNot, dicNot.getByIndx(0));
			rusWordsList.add(not);
		}
		
		//=========== Declension of the to be verb
		tobe = new ToBe(dicToBe, dicToBe.getByIndx(0));
		tobe.defineRusState(1, sentTime, pronoun.getId());
		rusWordsList.add(tobe);
		
		//=========== One or two subjects
		int usePronoun2 = rnd.nextInt(2);
		if( usePronoun2==0 ) { // use pronoun 2
			int pr = 0;
			// pr is a 1-based pronoun id in 1..7. Retry until it differs from the subject and does
			// not pair ids 3 and 4 in either order.
			do {
				pr = rnd.nextInt(7) + 1;
			}
			while( (pronoun.getId()==3 && pr==4) ||
				   (pronoun.getId()==4 && pr==3) ||  
				   (pronoun.getId()==pr) );
			// pr-1 turns the 1-based id into the dictionary index.
			pronoun2 = new Pronoun(dicPronoun, dicPronoun.getByIndx(pr-1));
			// The Russian state of the second pronoun follows the subject's number: 7 for
			// singular, 9 for plural.
			pronoun2.setRusState( pronounNumber==1 ? 7 : 9);
			pronoun2.setEngState(2);
			
			rusWordsList.add(pronoun2);
			article = null;
		}
		else { // use no pronoun, put the profession immediately and use an article if a subject is in singular
			// Only a singular subject without a second pronoun gets an article. Plural subjects
			// and the pronoun2 case leave article null.
			if( pronounNumber==1 ) {
				article = new Article(dicArticles, dicArticles.getByIndx(0));
				article.setEngState(1);
			}
			else {
				article = null;
			}
			pronoun2 = null;
		}
		
		profession = new Noun(dicProfessions, dicProfessions.getRandom(rnd,0));
		// A singular subject gives Russian state 2 and English state 0. A plural subject gives 3
		// and 1.
		profession.setRusState( pronounNumber==1 ? 2 : 3);
		profession.setEngState( pronounNumber==1 ? 0 : 1);
		rusWordsList.add(profession);
	}
	

	/**
	 * Translate the sentence into English.
	 */
	@Override
	public void translateSentence() {
		engWordsList.clear();
		
		//=========== Special verb for the tense 2
		if( sentTime==2 ) {
			// Special verb index 3 is needed only for tense 2. Other tenses never add specVerb to
			// the list.
			specVerb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(3));
		}
		tobe.defineEngState(1, sentTime, pronoun.getId());

		//=========== Choose the article form by the first letter of the profession
		if( article!=null ) {
			// The article form can be picked only once the profession's English form is set. Only
			// a first letter "a" or "e" selects state 2.
			String fLetter = profession.printEng().substring(0,1); 
			if( fLetter.equals("a") || fLetter.equals("e") )
				article.setEngState(2);
			else
				article.setEngState(1);
		}		

		//=========== Tense with a special verb
		if( sentTime==2 ) {
			// With a special verb, the question puts it before the subject, and the negation sits
			// between it and to be.
			if( sentForm==1 )  {
				engWordsList.add(specVerb);
				engWordsList.add(pronoun);
				engWordsList.add(tobe);
				if( pronoun2!=null ) engWordsList.add(pronoun2);
				if( article!=null ) engWordsList.add(article);
				engWordsList.add(profession);
			}
			else if( sentForm==0 ) {
				engWordsList.add(pronoun);
				engWordsList.add(specVerb);
				engWordsList.add(tobe);
				if( pronoun2!=null ) engWordsList.add(pronoun2);
				if( article!=null ) engWordsList.add(article);
				engWordsList.add(profession);
			}
			else if( sentForm==2 ) {
				engWordsList.add(pronoun);
				engWordsList.add(specVerb);
				engWordsList.add(not);
				engWordsList.add(tobe);
				if( pronoun2!=null ) engWordsList.add(pronoun2);
				if( article!=null ) engWordsList.add(article);
				engWordsList.add(profession);
			}
		}
		
		//=========== Tenses without a special verb
		if( sentTime==1 || sentTime==0 ) {
			// Without a special verb, the question puts to be before the subject, and the negation
			// follows to be.
			if( sentForm==1 )  {			
				// Are qqq(sub) qqq(obj) ?
				engWordsList.add(tobe);
				engWordsList.add(pronoun);
				if( pronoun2!=null ) engWordsList.add(pronoun2);
				if( article!=null ) engWordsList.add(article);
				engWordsList.add(profession);
			}
			else if( sentForm==0 ) {
				// qqq(sub) are(verb) qqq(obj)
				engWordsList.add(pronoun);
				engWordsList.add(tobe);
				if( pronoun2!=null ) engWordsList.add(pronoun2);
				if( article!=null ) engWordsList.add(article);
				engWordsList.add(profession);
			}
			else if( sentForm==2 ) {
				// qqq(sub) are(verb) not(not) qqq(obj)
				engWordsList.add(pronoun);
				engWordsList.add(tobe);
				engWordsList.add(not);
				if( pronoun2!=null ) engWordsList.add(pronoun2);
				if( article!=null ) engWordsList.add(article);
				engWordsList.add(profession);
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
