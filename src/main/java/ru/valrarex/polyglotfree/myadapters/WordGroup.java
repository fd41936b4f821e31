package ru.valrarex.polyglotfree.myadapters;

/**
 * One words group of the groups table with the student's statistics for it. wordCnt 0 means
 * the group has not been downloaded yet.
 */
public class WordGroup {
    public int id;
    public int vers;
    public int type;
    public int wordCnt;
    public int learnedCnt;
    public int repCnt;
    public String name;
    public String descr;

    public WordGroup(int id, int vers, int type, int wordCnt, int learnedCnt, int repCnt, String name, String descr) {
        this.id = id;
        this.vers = vers;
        this.type = type;
        this.wordCnt = wordCnt;
        this.learnedCnt = learnedCnt;
        this.repCnt = repCnt;
        this.name = name;
        this.descr = descr;
    }
}
