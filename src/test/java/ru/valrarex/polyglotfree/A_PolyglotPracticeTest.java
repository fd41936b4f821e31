/*
 * Drives the lesson practice screen for lessons 2 to 6 through Robolectric, answering each task by
 * tapping word labels that build the sentence the screen holds in its engSentenceText field. Every
 * test opens the screen for a newly created student and taps with the base class helpers. It moves
 * to the next task by letting two seconds of main-looper time pass. Mode 1 covers toasts,
 * counters, the delete and hint buttons and empty rows, and mode 2 runs the timed test, whose
 * twenty answers lead to the result screen, a saved grade and the next lesson opening.
 */
package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.valrarex.polyglotfree.ext.TextViewEx;
import ru.valrarex.polyglotfree.managers.PlayerManager2;

/** Polyglot lessons 2 to 6: practice, test and its result. */
@RunWith(RobolectricTestRunner.class)
public class A_PolyglotPracticeTest extends PolyglotTestBase {

    /**
     * Student id set by open(); kept so a test can delete that student or read the grade saved for
     * them.
     */
    private int anna;

    private A_PolyglotPractice open(int lesson, int mode) {
        anna = newStudent("Anna");
        return openPractice(A_PolyglotPractice.class, anna, lesson, mode);
    }

    /**
     * Advances the main looper's clock by two seconds, so work posted with up to that delay runs
     * and the next task is shown before the next tap.
     */
    private static void nextTask() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void leavingATestStopsItsClock() throws Exception {
        assertFalse(clockTicksAfterLeaving(A_PolyglotPractice.class, newStudent("Anna"), 3));
    }

    @Test
    public void tappedAnswersAreAcceptedInEveryLesson() {
        // Each pass opens a new screen for a new student named Anna, and that student is deleted
        // at the end of the pass before the next pass creates another with the same name.
        for (int lesson = 2; lesson <= 6; lesson++) {
            A_PolyglotPractice practice = open(lesson, 1);
            for (int task = 0; task < 5; task++) {
                String answer = expected(practice);
                assertTrue(lesson + ": " + answer, tapAnswer(groups(practice), answer));
                assertEquals(answer, ctx().getString(R.string.toastMsg_AllRight), ShadowToast.getTextOfLatestToast());
                // Delete is pressed after a correct answer, and the typed sentence must still
                // equal the answer, so it no longer takes back a word at that point.
                practice.findViewById(R.id.imageButtonDelete).performClick();
                assertEquals(answer, typed(practice));
                nextTask();
            }
            // Five correct tasks per lesson, so the counter must read exactly 5.
            assertEquals("5", count(practice, R.id.winPracticeCorrectAnswerCntTextView));
            new PlayerManager2(ctx()).deletePlayer(anna);
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void anEmptyGroupRowIsAsHighAsAWordRow() {
        A_PolyglotPractice practice = open(2, 1);
        ArrayList<View> empty = new ArrayList<>();
        String rest = expected(practice).toLowerCase().replaceAll("[.?!]$", "");
        // Taps the answer word by word until the groups hold a view whose text contains x, matched
        // case-insensitively, that has no click listener and so is not a word label; the loop also
        // ends when no offered label fits the rest.
        while (empty.isEmpty() && (rest = tapNext(groups(practice), rest)) != null) {
            groups(practice).findViewsWithText(empty, "x", View.FIND_VIEWS_WITH_TEXT);
            empty.removeIf(View::hasOnClickListeners);
        }
        // The first clickable word label gives the reference size; the empty row's text must match
        // it within 0.01 pixels.
        assertEquals(labels(groups(practice)).get(0).getTextSize(), ((TextView) empty.get(0)).getTextSize(), 0.01f);
    }

    @Test
    public void wrongAnswerShowsTheRightOne() {
        A_PolyglotPractice practice = open(3, 1);
        String answer = expected(practice);
        // Labels equal to the answer's first word, ignoring case, are never tapped, so every tap
        // is a wrong choice.
        String first = answer.toLowerCase().split(" ")[0];
        // The dialog open before any tap, possibly none; the loop stops once a newer dialog
        // replaces it, after at most 20 rounds of one tap each.
        Object loading = latestDialog();
        for (int taps = 0; taps < 20 && latestDialog() == loading; taps++)
            for (TextViewEx label : labels(groups(practice)))
                if (!label.getText().toString().equalsIgnoreCase(first)) {
                    label.performClick();
                    break;
                }
        // The new dialog must quote the full expected sentence, punctuation included.
        assertEquals(answer, ((TextView) latestDialog().findViewById(R.id.winMessageSentenceTextView)).getText().toString());
        pressPositive();
        assertEquals("1", count(practice, R.id.winPracticeWrongAnswerCntTextView));
        // After the dialog is closed the wrong counter reads 1 and the typed sentence is cleared.
        assertEquals("", typed(practice));
    }

    @Test
    public void deleteTakesBackAWordAndHintEntersTheNext() {
        A_PolyglotPractice practice = open(5, 1);
        String answer = expected(practice);
        // The sentence field may already hold a start before any tap; that text is kept as the
        // baseline.
        String hint = typed(practice);
        assertTrue(tapNext(groups(practice), answer.toLowerCase().replaceAll("[.?!]$", "")) != null);
        assertFalse(typed(practice).equals(hint));
        practice.findViewById(R.id.imageButtonDelete).performClick();
        // Delete removes just the tapped word, going back to the baseline.
        assertEquals(hint, typed(practice));

        practice.findViewById(R.id.imageButtonInfo).performClick();
        // Hint must add text that is still a case-insensitive prefix of the answer.
        assertTrue(typed(practice), answer.toLowerCase().startsWith(typed(practice).toLowerCase()));
        assertFalse(typed(practice).equals(hint));
    }

    @Test
    public void testOfTwentyAnswersSavesGradeAndOpensNextLesson() {
        A_PolyglotPractice practice = open(2, 2);
        for (int task = 0; task < 20; task++) {
            assertTrue(tapAnswer(groups(practice), expected(practice)));
            nextTask();
        }
        // One more wait lets the screen start the result activity after the last answer.
        nextTask();
        Intent result = shadowOf(practice).getNextStartedActivity();
        assertEquals(A_PolyglotLessonResult.class.getName(), result.getComponent().getClassName());

        // The captured intent is replayed to build the result screen, which must list one table
        // row per task.
        A_PolyglotLessonResult screen = Robolectric.buildActivity(A_PolyglotLessonResult.class, result).setup().get();
        assertEquals(20, ((TableLayout) screen.findViewById(R.id.les01WinResultTable)).getChildCount());
        assertEquals("5+", ((TextView) screen.findViewById(R.id.les01WinResultGradeLabel)).getText().toString());
        // For twenty correct answers the test expects a stored grade of 9 while the result label
        // reads 5+.
        assertEquals(9, new PlayerManager2(ctx()).getPlayerById(anna, 2).grade);
        // Reads lesson 3's active flag from a newly built lessons list.
        assertTrue(LessonsListTest.lessonOpen(anna, 3));
    }
}
