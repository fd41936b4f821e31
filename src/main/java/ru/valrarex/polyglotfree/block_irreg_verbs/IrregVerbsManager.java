/*
 * Runs an irregular-verb drill for one player. prepear reads settings from the "options"
 * preferences and loads up to a set number of verbs from the irreg_verbs table in rank order. It
 * then either shuffles them or skips ahead to the verb saved last time. getNextVerb takes verbs
 * off the front one at a time, and generateLetterSet builds the letter choices for the verb just
 * taken. release saves that verb under a per-player key and closes the database.
 */
package ru.valrarex.polyglotfree.block_irreg_verbs;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Random;

import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;

/**
 * Also a Comparator that orders verbs by infinitive, ignoring case.
 */
public class IrregVerbsManager implements Comparator<IrregVerb> {
	
	/**
	 * Queue of verbs still to be shown; getNextVerb consumes it from the front, so it shrinks as
	 * the drill goes on.
	 */
	private ArrayList<IrregVerb> verbsList;
	private WordsDataBase wordsDb;
	private String storedCurrentVerb;
	private IrregVerb currentVerb;
	/**
	 * Set by loadWords only when the saved verb is among the loaded rows; it guards
	 * restoreLastState, which would otherwise remove every verb from the list.
	 */
	private boolean storedVerbPresent;
	private Context context; 
	private int playerId;
	private Random rnd;
	
	private int totalVerbsCnt;
	private boolean useInfinitive;
	private boolean usePastSimple;
	private boolean usePastParticiple;
	private boolean useAllForms;
	/**
	 * A value of 2 means shuffled order; any other value keeps rank order and resumes from the
	 * saved verb. Defaults to 1.
	 */
	private int verbsOrderType;
	
	public static final int STATE_INFINITIVE = 1;
	public static final int STATE_PASTSIMPLE = 2;
	public static final int STATE_PASTPARTICIPLE = 3;
	
	private ArrayList<String> currentLetterSet;
	/**
	 * Pool for the random extra letters; filled once in the constructor with the 26 lowercase
	 * letters.
	 */
	private ArrayList<String> engAlphabet;
	
    
    
    public ArrayList<String> getLetterSet() {
		
		return currentLetterSet;
	}
    
    public boolean isUseInfinitive() {
		return useInfinitive;
	}

	public boolean isUsePastSimple() {
		return usePastSimple;
	}

	public boolean isUsePastParticiple() {
		return usePastParticiple;
	}

	public boolean isUseAllForms() {
		return useAllForms;
	}

	public IrregVerbsManager(Context ctx, int plID) {
		context = ctx;		
		playerId = plID;
		
				
		verbsList = new ArrayList<IrregVerb>();
		wordsDb = new WordsDataBase(context);
		rnd = new Random();
		currentLetterSet = new ArrayList<String>();
		
		engAlphabet = new ArrayList<String>();
		
		engAlphabet.add("a");
		engAlphabet.add("b");
		engAlphabet.add("c");
		engAlphabet.add("d");
		engAlphabet.add("e");
		engAlphabet.add("f");
		engAlphabet.add("g");
		engAlphabet.add("h");
		engAlphabet.add("i");
		engAlphabet.add("j");
		engAlphabet.add("k");
		engAlphabet.add("l");
		engAlphabet.add("m");
		engAlphabet.add("n");
		engAlphabet.add("o");
		engAlphabet.add("p");
		engAlphabet.add("q");
		engAlphabet.add("r");
		engAlphabet.add("s");
		engAlphabet.add("t");
		engAlphabet.add("u");
		engAlphabet.add("v");
		engAlphabet.add("w");
		engAlphabet.add("x");
		engAlphabet.add("y");
		engAlphabet.add("z");
		
		
		
	}
	
	private void storeCurrentVerb() {

		// The key includes the player id, so each player resumes at their own verb; loadOptions
		// reads the same key.
		String paramName = "OptionsIrregVerbs_CurrentVerb_" + playerId;
		
		final SharedPreferences savedOptions = context.getSharedPreferences("options", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = savedOptions.edit();

		// An empty string is stored when no verb is current, such as after getNextVerb has
		// returned null.
		editor.putString(paramName, currentVerb != null ? currentVerb.eng : "");
		editor.commit(); // сохраняем значения
	}
	
	
	/**
	 * The saved value is whatever verb is current at this moment, so this must come after the last
	 * getNextVerb call.
	 */
	public void release() {
		storeCurrentVerb();
		
		wordsDb.close();
	}
	
	
	public void prepear() {
		// Options must load first, because loadWords uses totalVerbsCnt for the LIMIT and
		// storedCurrentVerb to set storedVerbPresent.
		loadOptions();
		loadWords();
		
		// A shuffled run does not resume from the saved verb.
		if ( verbsOrderType == 2 ) {
			Collections.shuffle(verbsList);
		}
		else if ( storedVerbPresent ){
			restoreLastState();
		}
	}
	
	public IrregVerb getNextVerb() {
		if ( verbsList.size() > 0 ) {
			// Removing the head means each verb comes out once per prepear; the returned verb also
			// becomes the one generateLetterSet and storeCurrentVerb use.
			currentVerb = verbsList.remove(0);
		}
		else {
			currentVerb = null;
		}
		
		return currentVerb;
	}
	
	/**
	 * Collects the distinct characters of all three forms, adds two random letters not yet in the
	 * set, then sorts. For go/went/gone the forms give g,o,w,e,n,t; if the extras are b and k, the
	 * result is b,e,g,k,n,o,t,w. With no current verb the set stays empty.
	 */
	public void generateLetterSet() {
		currentLetterSet.clear();
		
		if (currentVerb != null) {
			addToSet(currentVerb.eng);
			addToSet(currentVerb.ps);
			addToSet(currentVerb.pp);
		
			addExtraLetters(2);
		}
		
		
		Collections.sort(currentLetterSet);
	}
	
	
	private void addExtraLetters(int cnt) {
		int numberAdded = 0;

		// Loops until cnt new letters are found; a pick already in the set is thrown away and
		// another is drawn.
		while (numberAdded < cnt) {
			int idx = rnd.nextInt(engAlphabet.size());

			if (!currentLetterSet.contains(engAlphabet.get(idx))) {
				currentLetterSet.add(engAlphabet.get(idx));
				numberAdded++;
			}

		}

	}
	
	private void addToSet(String word) {
				
		for (int i = 0; i < word.length(); i++) {
			// Each character is taken as a String so it can be compared and sorted together with
			// the alphabet entries.
			String item = word.substring(i, i + 1);
			if (!currentLetterSet.contains(item)) {
				currentLetterSet.add(item);				
			}
		}

	}
	
	// drops verbs preceding the stored one so the sequence resumes from it
	private void restoreLastState() {		
		while ( (verbsList.size() > 0) && (!verbsList.get(0).eng.equals(storedCurrentVerb)) ) {
			verbsList.remove(0);
		}
	}
	
	private void loadOptions() {
		
		final SharedPreferences options = context.getSharedPreferences("options", Context.MODE_PRIVATE);
		final Map<String, ?> keys = options.getAll();

		int param = 0;
		
		// Values go through toString and parseInt, so both string and integer prefs are read; a
		// non-numeric value throws NumberFormatException.
		if (keys.containsKey("OptionsIrregVerbs_TotalVerbsCnt")) {
			totalVerbsCnt = Integer.parseInt(keys.get("OptionsIrregVerbs_TotalVerbsCnt").toString());
		} else {
			totalVerbsCnt = 30;
		}
		
		// param is still 0 here, so the infinitive form is off unless it is stored as 1; the flags
		// below reset param to 1 and so default to on.
		if (keys.containsKey("OptionsIrregVerbs_UseInfinitive")) {
			param = Integer.parseInt(keys.get("OptionsIrregVerbs_UseInfinitive").toString());
		} 
		useInfinitive = (param == 1);
		
		
		param = 1;
		if (keys.containsKey("OptionsIrregVerbs_UsePastSimple")) {
			param = Integer.parseInt(keys.get("OptionsIrregVerbs_UsePastSimple").toString());
		}
		usePastSimple = (param == 1);
		
		
		param = 1;
		if (keys.containsKey("OptionsIrregVerbs_UsePastParticiple")) {
			param = Integer.parseInt(keys.get("OptionsIrregVerbs_UsePastParticiple").toString());
		}
		usePastParticiple = (param == 1);
		
		param = 1;
		if (keys.containsKey("OptionsIrregVerbs_UseAllForms")) {
			param = Integer.parseInt(keys.get("OptionsIrregVerbs_UseAllForms").toString());
		}
		useAllForms = (param == 1);
		
		if (keys.containsKey("OptionsIrregVerbs_VerbsOrderType")) {
			verbsOrderType = Integer.parseInt(keys.get("OptionsIrregVerbs_VerbsOrderType").toString());
		} else {
			verbsOrderType = 1;
		}
		
		
		String paramName = "OptionsIrregVerbs_CurrentVerb_" + playerId;
		if (keys.containsKey(paramName)) {
			storedCurrentVerb = keys.get(paramName).toString();
		} else {
			storedCurrentVerb = "";
		}
	}
	
	private void loadWords() {
		SQLiteDatabase rdb;
		Cursor c;
		String sqlStr; 
		
		rdb = wordsDb.getReadableDatabase();
		// Lowest ranks come first, with at most totalVerbsCnt rows; restoreLastState walks this
		// order when the list is not shuffled.
		sqlStr = "SELECT rank, eng, trans, rus, pastsimple, trans_ps, pastparticiple, trans_pp FROM irreg_verbs ORDER BY "+
					"rank"+" LIMIT "+totalVerbsCnt; 
		
		c = rdb.rawQuery(sqlStr, null);
		
		
		int rank;
		String eng, trans, rus,
				ps, pst, pp, ppt;
		// Reset before the read so that a value from an earlier prepear cannot carry over.
		storedVerbPresent = false;
		if (c.moveToFirst()) {
			do {
				
				rank = c.getInt(c.getColumnIndex("rank"));
				eng = c.getString(c.getColumnIndex("eng"));
				trans = c.getString(c.getColumnIndex("trans"));
				rus = c.getString(c.getColumnIndex("rus"));
				
				ps = c.getString(c.getColumnIndex("pastsimple"));
				pst = c.getString(c.getColumnIndex("trans_ps"));
				pp = c.getString(c.getColumnIndex("pastparticiple"));
				ppt = c.getString(c.getColumnIndex("trans_pp"));
					
				IrregVerb newVerb = new IrregVerb(rank, eng, trans, rus, ps, pst, pp, ppt);					
				
				verbsList.add(newVerb);
				
				// Exact, case-sensitive match of the infinitive against the saved value.
				if (storedCurrentVerb.equals(eng)) {
					storedVerbPresent = true;
				}
				
			} while (c.moveToNext());
		}
		
		c.close();
		rdb.close();
	}


	@Override
	public int compare(IrregVerb lhs, IrregVerb rhs) {
		
		// Compares the infinitive only, so verbs that differ just in case compare as equal.
		return lhs.eng.compareToIgnoreCase(rhs.eng);
	}

	
}
