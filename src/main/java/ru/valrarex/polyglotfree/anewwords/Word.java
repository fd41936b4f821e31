/*
 * Public-field holder for one word record; it has no behaviour.
 */
package ru.valrarex.polyglotfree.anewwords;

public class Word {
	public int id;
	public String eng;
	public String rus;
	public String trans;
	public int id_pos;
	public int freq;
	public String hint;
	public int status;
	public long dt;
	
}
