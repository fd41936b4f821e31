/*
 * Public mutable holder of a word's id, rus and eng text and addInfo; the constructor stores its
 * arguments unchanged.
 */
package ru.valrarex.polyglotfree.dbobjects;

public class Word {
    public int id;
    public String rus;
    public String eng;
    public String addInfo;

    public Word(int id, String rus, String eng, String addInfo) {
        this.id = id;
        this.rus = rus;
        this.eng = eng;
        this.addInfo = addInfo;
    }
}
