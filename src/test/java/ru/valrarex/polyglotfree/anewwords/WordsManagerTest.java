/*
 * Tests WordsManager directly on group 22, downloaded for a new student, by writing wordsstates
 * rows that put a word at a chosen status and repeat date before each load. load() builds a fresh
 * manager and its working set, pick() draws random words until the wanted one is current, and
 * state() reads back the status and repdate. Repeat dates are compared with the current time in
 * Unix seconds, allowing five seconds of slack. The last test also checks the counts the group
 * list shows, and that resetting the group deletes the student's rows.
 */
package ru.valrarex.polyglotfree.anewwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.valrarex.polyglotfree.A_ListWordsGroups;
import ru.valrarex.polyglotfree.A_MainMenu;
import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.ServerTestBase;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;
import ru.valrarex.polyglotfree.myadapters.WordGroup;

/** Word statuses and repeat dates, the working set, and the group statistics. */
@RunWith(RobolectricTestRunner.class)
public class WordsManagerTest extends ServerTestBase {

    /**
     * One day in seconds, matching repdate, which is compared with System.currentTimeMillis() /
     * 1000.
     */
    private static final long DAY = 24 * 60 * 60;
    private int anna;
    private SQLiteDatabase db;

    @Before
    public void downloadFamily() {
        anna = newStudent("Anna");
        download(anna, 2);
        db = new WordsDataBase(ctx()).getWritableDatabase();
    }

    private WordsManager load() {
        WordsManager words = new WordsManager(ctx(), anna);
        words.loadWords(22);
        words.generateCurrentList();
        return words;
    }

    private void setState(String eng, int status, long repdate) {
        // Deleting first keeps a single row per student and word, so the insert replaces the state
        // rather than duplicating it.
        db.delete("wordsstates", "id_student = ? AND eng = ?", new String[]{"" + anna, eng});
        ContentValues cv = new ContentValues();
        cv.put("id_student", anna);
        cv.put("id_group", 22);
        cv.put("eng", eng);
        cv.put("id_pos", 2);
        cv.put("status", status);
        cv.put("repdate", repdate);
        db.insert("wordsstates", null, cv);
    }

    private long[] state(String eng) {
        Cursor c = db.rawQuery("SELECT status, repdate FROM wordsstates WHERE id_student = ? AND eng = ?",
                new String[]{"" + anna, eng});
        assertTrue(c.moveToFirst());
        return new long[]{c.getLong(0), c.getLong(1)};
    }

    /** Picks words until the given one is current. */
    private static void pick(WordsManager words, String eng) {
        // The loop gives up after 100 draws, so the assertion fails instead of the loop running
        // forever when the word never comes up.
        for (int i = 0; i < 100 && (words.getCurrentWord() == null || !words.getCurrentWord().eng.equals(eng)); i++)
            words.getRandomWord();
        assertEquals(eng, words.getCurrentWord().eng);
    }

    @Test
    public void statusRisesToLearnedThenThroughRepetitionsToFinished() {
        setOption("OptionsWords_repeatCount", 2);
        WordsManager words = load();
        pick(words, "mother");
        // With repeat count 2, the first right answer gives status 1 and the second gives status
        // 11, due one day later.
        words.incWordStatus();
        assertEquals(1, state("mother")[0]);
        words.incWordStatus();
        long now = System.currentTimeMillis() / 1000;
        assertEquals(11, state("mother")[0]);
        assertTrue(Math.abs(state("mother")[1] - (now + DAY)) < 5);

        // Each pass moves repdate into the past so the word is due, reloads and answers once.
        // Status 11 goes to 12 due in 3 days, 12 goes to 13 due in 5 days, and 13 goes to 21 with
        // repdate 0.
        long[] expected = {12, 13, 21};
        long[] delay = {3 * DAY, 5 * DAY, 0};
        for (int i = 0; i < 3; i++) {
            setState("mother", (int) state("mother")[0], 1);
            words = load();
            pick(words, "mother");
            words.incWordStatus();
            now = System.currentTimeMillis() / 1000;
            assertEquals(expected[i], state("mother")[0]);
            assertTrue(Math.abs(state("mother")[1] - (delay[i] == 0 ? 0 : now + delay[i])) < 5);
        }
    }

    @Test
    public void learnedWordsComeBackEveryChosenDaysWhenSoSet() {
        setOption("OptionsWords_learnedWordAction", 2);
        setOption("OptionsWords_learnedWordDays", 7);
        // With learned-word action 2 and 7 days, a right answer on status 13 is expected to give
        // status 15, due a week later.
        setState("father", 13, 1);
        WordsManager words = load();
        pick(words, "father");
        words.incWordStatus();
        assertEquals(15, state("father")[0]);
        assertTrue(Math.abs(state("father")[1] - (System.currentTimeMillis() / 1000 + 7 * DAY)) < 5);
    }

    @Test
    public void wrongAnswersLowerTheStatus() {
        setOption("OptionsWords_repeatCount", 6);
        setState("mother", 3, 0);
        setState("father", 12, 1);
        setState("sister", 11, 1);
        WordsManager words = load();
        int learned = words.getLearnedWordsCnt();
        pick(words, "mother");
        // Wrong answers are expected to drop 3 to 1, 12 to 11 and, with repeat count 6, 11 to 5,
        // with the learned count falling by one overall.
        words.decWordStatus();
        assertEquals(1, state("mother")[0]);
        pick(words, "father");
        words.decWordStatus();
        assertEquals(11, state("father")[0]);
        pick(words, "sister");
        words.decWordStatus();
        assertEquals(5, state("sister")[0]);
        assertEquals(learned - 1, words.getLearnedWordsCnt());
    }

    @Test
    public void workingSetSkipsFinishedWordsWhenRefilled() {
        setOption("OptionsWords_repeatCount", 2);
        setOption("OptionsWords_wordsCount", 2);
        // Sister is put at status 21, so that with a working set of two, refills after mother
        // reaches 11 have to draw other words.
        setState("sister", 21, 0);
        WordsManager words = load();
        assertEquals(2, words.getCurWordsCnt());
        pick(words, "mother");
        words.incWordStatus();
        words.incWordStatus();
        assertEquals(11, state("mother")[0]);
        assertEquals(2, words.getCurWordsCnt());
        for (int i = 0; i < 20; i++) {
            words.getRandomWord();
            assertTrue(!words.getCurrentWord().eng.equals("sister"));
        }
    }

    @Test
    public void dueCountsCountRepetitionsWhoseDateHasPassedAndShowInTheList() {
        setState("mother", 11, 1);
        // Mother is due, father is not due until tomorrow and sister is at 21, so the list is
        // expected to show 3 learned words and 1 due repetition.
        setState("father", 12, System.currentTimeMillis() / 1000 + DAY);
        setState("sister", 21, 0);
        WordsManager words = load();
        words.saveLearnedStat();

        A_MainMenu menu = Robolectric.buildActivity(A_MainMenu.class).setup().get();
        ((android.widget.Spinner) menu.findViewById(R.id.playersListSpinner)).setSelection(0);
        menu.findViewById(R.id.mainMenuButtonLearning).performClick();
        idle();

        A_ListWordsGroups list = openGroups(anna, 2);
        ListView view = (ListView) list.findViewById(R.id.wordsGroupListView);
        WordGroup family = (WordGroup) view.getItemAtPosition(0);
        assertEquals(3, family.learnedCnt);
        assertEquals(1, family.repCnt);

        // Long-pressing the group and confirming resets it: its learned count becomes 0 and every
        // wordsstates row of the student is removed.
        longPressItem(list, 2, 0);
        pressPositive();
        family = (WordGroup) view.getItemAtPosition(0);
        assertEquals(0, family.learnedCnt);
        assertEquals(0, db.rawQuery("SELECT * FROM wordsstates WHERE id_student = ?", new String[]{"" + anna}).getCount());
    }
}
