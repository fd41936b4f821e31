/*
 * Mutable holder of eng, rus and hint; the constructor takes eng before rus and leaves repCnt at
 * 0.
 */
package ru.valrarex.polyglotfree.dbobjects;

public class UserWord {
    public String rus;
    public String eng;
    public String hint;
    public int repCnt;

    public UserWord(String eng, String rus, String hint) {
        this.rus = rus;
        this.eng = eng;
        this.hint = hint;
    }
}
