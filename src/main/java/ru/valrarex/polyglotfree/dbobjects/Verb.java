/*
 * Word with eng2 and eng3 extra forms; addInfo is always passed to Word as an empty string.
 */
package ru.valrarex.polyglotfree.dbobjects;

public class Verb extends Word {
    public String eng2;
    public String eng3;

    public Verb(int id, String rus, String eng, String eng2, String eng3) {
        super(id, rus, eng, "");
        this.eng2 = eng2;
        this.eng3 = eng3;
    }
}
