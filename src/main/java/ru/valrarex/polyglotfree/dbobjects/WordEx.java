/*
 * Public mutable holder of a word's id, eng, rus, hint, addmeans, remark and examples; the
 * constructor takes eng before rus, unlike Word.
 */
package ru.valrarex.polyglotfree.dbobjects;

public class WordEx
{
    public int id;
    public String eng;
    public String rus;
    public String hint;
    public String addmeans;
    public String remark;
    public String examples;
    /**
     * Set to 0 by the constructor; no code in this class changes it.
     */
    public int correctAnswers;

    public WordEx(int id, String eng, String rus, String hint,
                    String addmeans, String remark, String examples) {
        this.id = id;
        this.eng = eng;
        this.rus = rus;
        this.hint = hint;
        this.addmeans = addmeans;
        this.remark = remark;
        this.examples = examples;
        this.correctAnswers = 0;
    }

}
