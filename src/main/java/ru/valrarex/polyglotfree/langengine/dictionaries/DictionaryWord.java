/*
 * A dictionary entry: its id and type, plus lists of English and Russian meanings that the
 * dictionary loader fills as text is parsed.
 */
package ru.valrarex.polyglotfree.langengine.dictionaries;

import java.util.ArrayList;

/**
 * Слово словаря с вариантами перевода
 *
 */

public class DictionaryWord { 
	public int id;
	public int type;
	public ArrayList<String> engMeans;
	public ArrayList<String> rusMeans;
	
	public DictionaryWord(int id, int type){
		this.id = id;
		this.type = type;
		engMeans = new ArrayList<String>();
		rusMeans = new ArrayList<String>();
	}
}
