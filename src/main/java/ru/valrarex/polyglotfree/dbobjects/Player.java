package ru.valrarex.polyglotfree.dbobjects;

/**
 * One student of the students table. lessonId, grade and scores are filled by
 * PlayerManager2.getPlayerById for one lesson.
 */
public class Player {
    public int id;
    public String name;
    public int lessonId;
    public int grade;
    public int scores;

    public Player(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The students spinner shows players through toString.
     */
    @Override
    public String toString() {
        return name;
    }
}
