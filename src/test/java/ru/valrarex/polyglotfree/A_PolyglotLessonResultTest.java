/*
 * Robolectric tests of the lesson result screen. It receives per-answer right or wrong flags,
 * times in milliseconds and word counts through intent extras. The tests check the shown score and
 * grade and the grade saved for the student. They also check that a high enough grade opens the
 * next lesson, and that the best grade and score are kept across later runs.
 */
package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.valrarex.polyglotfree.dbobjects.Player;
import ru.valrarex.polyglotfree.managers.PlayerManager2;

/** Grades and scores of the result screen, and the best ones kept. */
@RunWith(RobolectricTestRunner.class)
public class A_PolyglotLessonResultTest extends PolyglotTestBase {

    /**
     * The three lists run in parallel: entry i gives one answer's correctness, time and word
     * count.
     */
    private static A_PolyglotLessonResult result(int player, int lesson, Integer[] answers, Integer[] times, Integer[] words) {
        Intent intent = lessonIntent(A_PolyglotLessonResult.class, player, lesson)
                .putIntegerArrayListExtra("answersList", new ArrayList<>(Arrays.asList(answers)))
                .putIntegerArrayListExtra("timesList", new ArrayList<>(Arrays.asList(times)))
                .putIntegerArrayListExtra("wordsCountList", new ArrayList<>(Arrays.asList(words)));
        return Robolectric.buildActivity(A_PolyglotLessonResult.class, intent).setup().get();
    }

    private static String text(A_PolyglotLessonResult screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void gradesFollowTimePerWordAndWrongAnswersGetNothing() {
        int anna = newStudent("Anna");
        // 3 words: grade 9 up to 4400 ms (score 100 + 2 per 10 ms left), 8 up to 5000, wrong 0
        A_PolyglotLessonResult screen = result(anna, 3,
                new Integer[]{1, 1, 0}, new Integer[]{3400, 5000, 1000}, new Integer[]{3, 3, 3});
        // Only the first answer scores. Its 3400 ms leaves 1000 of the 4400 ms bound, so it earns
        // 100 + 2 * 100 = 300. The 5000 ms answer earns grade 8 but no score.
        assertEquals(300, Integer.parseInt(text(screen, R.id.les01WinResultScoreLabel)));
        // (9 + 8 + 0) / 3 = 5.67 rounds to 6
        assertEquals("4+", text(screen, R.id.les01WinResultGradeLabel));
        // The saved grade is the rounded number 6, not its printed form, and 6 is enough to open
        // lesson 4.
        Player saved = new PlayerManager2(ctx()).getPlayerById(anna, 3);
        assertEquals(6, saved.grade);
        assertTrue(LessonsListTest.lessonOpen(anna, 4));
    }

    @Test
    public void bestGradeAndScoreAreKeptAndALowGradeOpensNothing() {
        int anna = newStudent("Anna");
        // A 10000 ms answer and a wrong one give too low a grade to open lesson 3.
        result(anna, 2, new Integer[]{1, 0}, new Integer[]{10000, 1000}, new Integer[]{2, 2});
        assertFalse(LessonsListTest.lessonOpen(anna, 3));
        // A quick right answer reaches grade 9. The wrong run after it must not lower the kept
        // grade or score.
        result(anna, 2, new Integer[]{1}, new Integer[]{2000}, new Integer[]{2});
        result(anna, 2, new Integer[]{0}, new Integer[]{2000}, new Integer[]{2});
        Player saved = new PlayerManager2(ctx()).getPlayerById(anna, 2);
        assertEquals(9, saved.grade);
        // For two words, 2000 ms leaves 1200 ms of the 3200 ms bound, so the best score kept is
        // 340.
        assertEquals(100 + 2 * 1200 / 10, saved.scores);
        assertTrue(LessonsListTest.lessonOpen(anna, 3));
    }
}
