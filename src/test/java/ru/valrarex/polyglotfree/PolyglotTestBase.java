package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import ru.valrarex.polyglotfree.ext.TextViewEx;

/**
 * Helpers for the Polyglot lesson screens: a student, the lesson intents, and tapping the word
 * labels of the practice screens.
 */
public abstract class PolyglotTestBase extends ServerTestBase {

    protected static Intent lessonIntent(Class<?> screen, int player, int lesson) {
        return new Intent(ctx(), screen).putExtra("playerId", player).putExtra("lessonNumber", lesson);
    }

    /** Opens a practice screen and lets its lesson load. */
    protected static <T extends Activity> T openPractice(Class<T> screen, int player, int lesson, int mode) {
        T practice = Robolectric.buildActivity(screen, lessonIntent(screen, player, lesson).putExtra("lessonMode", mode)).setup().get();
        idle();
        return practice;
    }

    /**
     * Leaves a test-mode lesson as the user does once its clock runs; true if the clock still
     * ticks a second later. Only this screen's ticks count, not what other screens left behind.
     */
    protected static boolean clockTicksAfterLeaving(Class<? extends Activity> screen, int player, int lesson)
            throws InterruptedException {
        ActivityController<? extends Activity> lessonScreen = Robolectric.buildActivity(screen,
                lessonIntent(screen, player, lesson).putExtra("lessonMode", 2)).setup();
        Activity practice = lessonScreen.get();
        // The lesson loads in the background, and the clock starts with its first task.
        for (int i = 0; i < 100 && ReflectionHelpers.getField(practice, "timer") == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(ReflectionHelpers.getField(practice, "timer"));
        practice.onBackPressed();
        pressPositive();
        lessonScreen.pause().stop().destroy();
        idle();
        AtomicInteger ticks = new AtomicInteger();
        ReflectionHelpers.setField(practice, "Timer_Tick", (Runnable) ticks::incrementAndGet);
        Thread.sleep(1000);
        idle();
        return ticks.get() > 0;
    }

    protected static View groups(Activity practice) {
        return practice.findViewById(R.id.winPracticeGroupsLinearLayout);
    }

    protected static String typed(Activity practice) {
        return ((EditText) practice.findViewById(R.id.winPracticeEngSentenceEditText)).getText().toString();
    }

    protected static String count(Activity practice, int id) {
        return ((TextView) practice.findViewById(id)).getText().toString();
    }

    /** The word labels now shown in the practice screen's groups. */
    protected static List<TextViewEx> labels(View groups) {
        List<TextViewEx> found = new ArrayList<>();
        collect(groups, found);
        return found;
    }

    private static void collect(View v, List<TextViewEx> found) {
        if (v instanceof TextViewEx && v.hasOnClickListeners() && ((TextView) v).getText().length() > 0)
            found.add((TextViewEx) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), found);
    }

    /** The task's expected English sentence, as the screen keeps it. */
    protected static String expected(Object practice) {
        return ReflectionHelpers.getField(practice, "engSentenceText");
    }

    /**
     * Taps the label that continues the answer: the longest label text that the rest of the
     * sentence starts with. Returns the rest after it, or null when no label fits.
     */
    protected static String tapNext(View groups, String rest) {
        TextViewEx best = null;
        for (TextViewEx label : labels(groups)) {
            String t = label.getText().toString().toLowerCase();
            if ((rest.equals(t) || rest.startsWith(t + " "))
                    && (best == null || t.length() > best.getText().length()))
                best = label;
        }
        if (best == null)
            return null;
        best.performClick();
        return rest.substring(Math.min(rest.length(), best.getText().length() + 1));
    }

    /** Taps the whole expected answer; returns false if a word was not offered. */
    protected static boolean tapAnswer(View groups, String sentence) {
        String rest = sentence.toLowerCase().replaceAll("[.?!]$", "");
        while (rest != null && !rest.isEmpty())
            rest = tapNext(groups, rest);
        return rest != null;
    }
}
