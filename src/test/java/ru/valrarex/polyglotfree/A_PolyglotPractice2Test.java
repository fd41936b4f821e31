/*
 * Robolectric tests of the Polyglot practice and test screen for lessons 1 and 7 to 15, plus the
 * example screen. Answers are entered by tapping word labels. nextTask advances the main looper
 * three seconds so that delayed work, such as moving on to the next task, runs. The tests check
 * the right and wrong counters, an accepted alternative word order, deleting and hinting words,
 * and a 20-answer test that hands over to the result screen. They also check a recognised voice
 * phrase that is confirmed through a dialog.
 */
package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import ru.valrarex.polyglotfree.ext.TextViewEx;
import ru.valrarex.polyglotfree.managers.PlayerManager2;

/** Polyglot lessons 1 and 7 to 15: examples, practice, test and voice answers. */
@RunWith(RobolectricTestRunner.class)
public class A_PolyglotPractice2Test extends PolyglotTestBase {

    /**
     * Set by open; tests use it afterwards to read or delete that student's records.
     */
    private int anna;

    /**
     * Tests pass mode 1 for practice runs and mode 2 for the graded 20-answer test.
     */
    private A_PolyglotPractice2 open(int lesson, int mode) {
        anna = newStudent("Anna");
        return openPractice(A_PolyglotPractice2.class, anna, lesson, mode);
    }

    private static void nextTask() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void leavingATestStopsItsClock() throws Exception {
        // Expects no further clock ticks once the lesson 1 test screen has been left.
        assertFalse(clockTicksAfterLeaving(A_PolyglotPractice2.class, newStudent("Anna"), 1));
    }

    @Test
    public void examplesShowSentenceWithTranslationAndNextGivesAnother() {
        for (int lesson : new int[]{1, 7}) {
            A_PolyglotExample2 example = Robolectric.buildActivity(A_PolyglotExample2.class,
                    lessonIntent(A_PolyglotExample2.class, newStudent("Anna" + lesson), lesson)).setup().get();
            idle();
            String rus = ((EditText) example.findViewById(R.id.lesson01ExampleEditTextRus)).getText().toString();
            String eng = ((EditText) example.findViewById(R.id.lesson01ExampleEditTextEng)).getText().toString();
            // Each sentence must start with a capital of its alphabet and end in a full stop,
            // question mark or exclamation mark. Ё is listed because it lies outside the А-Я
            // range.
            assertTrue(rus, rus.matches("[А-ЯЁ].*[.?!]"));
            assertTrue(eng, eng.matches("[A-Z].*[.?!]"));
            example.findViewById(R.id.lesson01ExampleButtonNext).performClick();
            // Only the Russian line is compared after Next.
            assertNotEquals(rus, ((EditText) example.findViewById(R.id.lesson01ExampleEditTextRus)).getText().toString());
        }
    }

    @Test
    public void tappedAnswersAreAcceptedInEveryLesson() {
        for (int lesson : new int[]{1, 7, 8, 9, 10, 11, 12, 13, 14, 15}) {
            A_PolyglotPractice2 practice = open(lesson, 1);
            for (int task = 0; task < 5; task++) {
                String answer = expected(practice);
                // tapAnswer reports whether the whole expected sentence could be tapped out; the
                // message names the lesson and the answer.
                assertTrue(lesson + ": " + answer, tapAnswer(groups(practice), answer));
                assertEquals(answer, ctx().getString(R.string.toastMsg_AllRight), ShadowToast.getTextOfLatestToast());
                nextTask();
            }
            // Five right answers in a row must show a right count of 5.
            assertEquals(lesson + "", "5", count(practice, R.id.winPracticeCorrectAnswerCntTextView));
            // Deleting the student after each lesson keeps a single student per loop pass.
            new PlayerManager2(ctx()).deletePlayer(anna);
        }
    }

    @Test
    public void alternativeAnswerIsAcceptedToo() {
        A_PolyglotPractice2 practice = open(8, 1);
        // Skips up to 100 tasks until the sentence that has an accepted alternative word order
        // comes up.
        for (int task = 0; task < 100 && !expected(practice).startsWith("Today I am not working"); task++) {
            tapAnswer(groups(practice), expected(practice));
            nextTask();
        }
        String right = count(practice, R.id.winPracticeCorrectAnswerCntTextView);
        // The reordered sentence is accepted as right.
        assertTrue(tapAnswer(groups(practice), "I am not working today"));
        assertEquals(ctx().getString(R.string.toastMsg_AllRight), ShadowToast.getTextOfLatestToast());
        labels(groups(practice)).get(0).performClick();
        nextTask();
        // The right count rises by exactly one and the wrong count stays at zero.
        assertEquals(Integer.parseInt(right) + 1, Integer.parseInt(count(practice, R.id.winPracticeCorrectAnswerCntTextView)));
        assertEquals("0", count(practice, R.id.winPracticeWrongAnswerCntTextView));
    }

    @Test
    public void wrongAnswerShowsTheRightOneInTheMessageBox() {
        A_PolyglotPractice2 practice = open(9, 1);
        String answer = expected(practice);
        String first = answer.split(" ")[0];
        // The current dialog is remembered so the loop can stop once a new one, the wrong-answer
        // box, replaces it.
        Object loading = latestDialog();
        // Each pass taps the first label that is not the expected first word, which makes the
        // answer wrong. The loop runs at most 20 passes.
        for (int taps = 0; taps < 20 && latestDialog() == loading; taps++)
            for (TextViewEx label : labels(groups(practice)))
                if (!label.getText().toString().equalsIgnoreCase(first)) {
                    label.performClick();
                    break;
                }
        // The message box shows the full right sentence.
        assertEquals(answer, ((TextView) latestDialog().findViewById(R.id.winMessageSentenceTextView)).getText().toString());
        pressPositive();
        assertEquals("1", count(practice, R.id.winPracticeWrongAnswerCntTextView));
    }

    @Test
    public void deleteTakesBackAWordAndHintEntersTheNext() {
        A_PolyglotPractice2 practice = open(13, 1);
        String answer = expected(practice);
        // The labels spell the answer in lower case without its final mark, so that is the form
        // that is tapped.
        assertTrue(tapNext(groups(practice), answer.toLowerCase().replaceAll("[.?!]$", "")) != null);
        assertNotEquals("", typed(practice));
        // Delete takes back the word that was entered, leaving the typed line empty.
        practice.findViewById(R.id.imageButtonDelete).performClick();
        assertEquals("", typed(practice));
        // The hint enters the answer's first word as it is written in the sentence, capital
        // included.
        practice.findViewById(R.id.imageButtonInfo).performClick();
        assertEquals(answer.split(" ")[0], typed(practice));
    }

    @Test
    public void testOfTwentyAnswersOpensResultThatSavesGradeAndScore() {
        A_PolyglotPractice2 practice = open(7, 2);
        for (int task = 0; task < 20; task++) {
            assertTrue(tapAnswer(groups(practice), expected(practice)));
            nextTask();
        }
        // One extra wait lets the screen start the result activity after the last answer.
        nextTask();
        Intent result = shadowOf(practice).getNextStartedActivity();
        assertEquals(A_PolyglotLessonResult.class.getName(), result.getComponent().getClassName());
        // The result screen saves the grade and score when it is set up, so it is built from the
        // captured intent.
        Robolectric.buildActivity(A_PolyglotLessonResult.class, result).setup();
        assertEquals(9, new PlayerManager2(ctx()).getPlayerById(anna, 7).grade);
        // Twenty quick right answers must add up to more than 2000 points.
        assertTrue(new PlayerManager2(ctx()).getPlayerById(anna, 7).scores > 20 * 100);
        assertTrue(LessonsListTest.lessonOpen(anna, 8));
    }

    @Test
    public void voiceAnswerIsGradedShownAndCountedOnConfirm() {
        // Voice input needs both the internet option and the voice option set to 1.
        setOption("useInternet", 1);
        setOption("useVoice", 1);
        A_PolyglotPractice2 practice = open(10, 1);
        String answer = expected(practice);
        practice.findViewById(R.id.imageButtonVoiceInput).performClick();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        // The recogniser offers two candidates and only the second matches, so every candidate is
        // checked, not just the first.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("something else", answer.toLowerCase().replaceAll("[.?!]$", ""))));
        shadowOf(recognizer).triggerOnResults(results);
        idle();
        // A match is rated Великолепно!, and the dialog shows the matched phrase.
        assertEquals("Великолепно!", ((TextView) latestDialog().findViewById(R.id.windowVoicePhraseResultTextView)).getText().toString());
        assertEquals(answer.toLowerCase().replaceAll("[.?!]$", ""),
                ((TextView) latestDialog().findViewById(R.id.windowVoicePhraseResultSentence)).getText().toString());
        // Confirming the dialog counts the voice answer as right.
        pressPositive();
        assertEquals(ctx().getString(R.string.toastMsg_AllRight), ShadowToast.getTextOfLatestToast());
        // Five extra label taps after the voice answer must not add to the right or wrong counts.
        for (int taps = 0; taps < 5; taps++)
            labels(groups(practice)).get(0).performClick();
        nextTask();
        assertEquals("1", count(practice, R.id.winPracticeCorrectAnswerCntTextView));
        assertEquals("0", count(practice, R.id.winPracticeWrongAnswerCntTextView));
    }
}
