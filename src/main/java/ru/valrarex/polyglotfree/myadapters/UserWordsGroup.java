package ru.valrarex.polyglotfree.myadapters;

/**
 * One row of user_dic: a student's own dictionary.
 */
public class UserWordsGroup {
    public int id;
    public String name;
    public String descr;

    public UserWordsGroup(int id, String name, String descr) {
        this.id = id;
        this.name = name;
        this.descr = descr;
    }

    /**
     * The dictionaries spinner shows groups through toString.
     */
    @Override
    public String toString() {
        return name;
    }
}
