/*
 * Covers the irregular-verbs block: the menu and list screens, the verb detail, the setup screen's
 * saved options, the learning drill and IrregVerbsManager. Screens get the student through the
 * playerId extra. Drill tests read the private currentVerb and engVerb fields to know the verb and
 * the expected form. They answer with the letter buttons or with a faked speech result, and
 * advance the main looper two seconds so the next question appears. One test destroys a drill and
 * builds a new one to check that it resumes at the verb where the first stopped.
 */
package ru.valrarex.polyglotfree.block_irreg_verbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.ServerTestBase;

/** Irregular verbs: menu, list, detail, settings and the drill. */
@RunWith(RobolectricTestRunner.class)
public class IrregVerbsTest extends ServerTestBase {

    /**
     * Each test sets this before intent() is used, since intents carry it as playerId.
     */
    private int anna;

    private Intent intent(Class<?> screen) {
        return new Intent(ctx(), screen).putExtra("playerId", anna);
    }

    private ActivityController<ActivityIrregVerbsLearning> drill() {
        // Returns the controller rather than the activity, so a test can later pause, stop and
        // destroy it.
        return Robolectric.buildActivity(ActivityIrregVerbsLearning.class, intent(ActivityIrregVerbsLearning.class)).setup();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String expected(ActivityIrregVerbsLearning drill) {
        // The form the drill currently expects; with only the infinitive enabled, it equals
        // currentVerb's eng.
        return ReflectionHelpers.getField(drill, "engVerb");
    }

    private static IrregVerb verb(ActivityIrregVerbsLearning drill) {
        return ReflectionHelpers.getField(drill, "currentVerb");
    }

    /** Builds the text with the letter buttons and presses check. */
    private static void type(ActivityIrregVerbsLearning drill, String form) {
        TableLayout table = (TableLayout) drill.findViewById(R.id.lettersTable);
        // The labelled break ends the search at the first matching button for each character, so
        // one click is made per letter, and a letter with no button is skipped.
        for (char ch : form.toCharArray())
            search:
            for (int r = 0; r < table.getChildCount(); r++) {
                TableRow row = (TableRow) table.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++)
                    if (((TextView) row.getChildAt(c)).getText().toString().equals(String.valueOf(ch))) {
                        row.getChildAt(c).performClick();
                        break search;
                    }
            }
        drill.findViewById(R.id.buttonNextWord).performClick();
    }

    private static void next() {
        // Two seconds of main looper time run the delayed step that brings up the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void menuAndListShowTheFreeVerbsAndTheDetailShowsOne() {
        anna = newStudent("Anna");
        ActivityIrregVerbsLearningMenu menu = Robolectric.buildActivity(ActivityIrregVerbsLearningMenu.class,
                intent(ActivityIrregVerbsLearningMenu.class)).setup().get();
        assertEquals("Anna", text(menu, R.id.wordsGroupsListStudentTextView));
        menu.findViewById(R.id.iverbLearningMenuButtonVerbsList).performClick();
        ActivityIrregVerbsList list = Robolectric.buildActivity(ActivityIrregVerbsList.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ListView verbs = (ListView) list.findViewById(R.id.irregVerbsListView);
        // The list is expected to hold 50 verbs, with be first.
        assertEquals(50, verbs.getCount());
        assertEquals("be", ((IrregVerb) verbs.getItemAtPosition(0)).eng);

        int go = 0;
        // Finds the position of go, which the list is expected to contain.
        while (!((IrregVerb) verbs.getItemAtPosition(go)).eng.equals("go"))
            go++;
        // Both the position and the id are passed as the index, and the click starts
        // IrregVerbDetail with the verb in the verb extra.
        verbs.performItemClick(null, go, go);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("go", detail.getStringExtra("verb"));
        IrregVerbDetail screen = Robolectric.buildActivity(IrregVerbDetail.class, detail).setup().get();
        assertEquals("go", text(screen, R.id.infinitiveTextView));
        assertEquals("went", text(screen, R.id.pastSimpleTextView));
        assertEquals("gone", text(screen, R.id.pastParticipleTextView));
        // The transcription is expected in square brackets.
        assertTrue(text(screen, R.id.infinitiveTransTextView).matches("\\[.+\\]"));
        assertTrue(text(screen, R.id.infinitiveRusTextView).length() > 0);

        IrregVerbDetail read = Robolectric.buildActivity(IrregVerbDetail.class,
                new Intent(ctx(), IrregVerbDetail.class).putExtra("verb", "read")).setup().get();
        // read has identical past forms, so both fields show the same spelling as the infinitive.
        assertEquals("read", text(read, R.id.pastSimpleTextView));
        assertEquals("read", text(read, R.id.pastParticipleTextView));
    }

    @Test
    public void settingsAreSavedOnBackAndTheDrillFollowsThem() {
        anna = newStudent("Anna");
        ActivityIrregVerbsSetup setup = Robolectric.buildActivity(ActivityIrregVerbsSetup.class,
                intent(ActivityIrregVerbsSetup.class)).setup().get();
        ((SeekBar) setup.findViewById(R.id.irregVerbsCntSeekBar)).setProgress(0);
        ((CheckBox) setup.findViewById(R.id.infinitiveCheckBox)).setChecked(true);
        ((CheckBox) setup.findViewById(R.id.pastSimpleCheckBox)).setChecked(false);
        ((CheckBox) setup.findViewById(R.id.pastParticipleCheckBox)).setChecked(false);
        ((CheckBox) setup.findViewById(R.id.allFormsCheckBox)).setChecked(false);
        // Bar progress 0 is saved as 10 verbs, only the infinitive stays checked, and the second
        // order item saves order type 2.
        setup.findViewById(R.id.irregVerbsOrderRadioGroupItem2).performClick();
        setup.onBackPressed();
        SharedPreferences options = ctx().getSharedPreferences("options", 0);
        assertEquals(10, options.getInt("OptionsIrregVerbs_TotalVerbsCnt", 0));
        assertEquals(1, options.getInt("OptionsIrregVerbs_UseInfinitive", 0));
        // The default of 1 makes this check meaningful, since it passes only if 0 was actually
        // written.
        assertEquals(0, options.getInt("OptionsIrregVerbs_UsePastSimple", 1));
        assertEquals(2, options.getInt("OptionsIrregVerbs_VerbsOrderType", 0));

        ActivityIrregVerbsLearning drill = drill().get();
        // With only the infinitive enabled, every question asks for that form, and the answer
        // equals the verb's eng.
        assertEquals(" Infinitive  I", text(drill, R.id.formIrregVerbTextView));
        Set<String> asked = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            assertEquals(verb(drill).eng, expected(drill));
            asked.add(expected(drill));
            type(drill, expected(drill));
            next();
        }
        // Ten right answers ask for ten different verbs, after which the finish dialog shows
        // winMsg_006_iverbs.
        assertEquals(10, asked.size());
        assertEquals(ctx().getString(R.string.winMsg_006_iverbs), shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void drillChecksTheFormAsksAgainAfterAnErrorAndResumesWhereItStopped() {
        anna = newStudent("Anna");
        ActivityController<ActivityIrregVerbsLearning> controller = drill();
        ActivityIrregVerbsLearning drill = controller.get();
        String first = verb(drill).eng;
        // In the default order, the first verb is be.
        assertEquals("be", first);
        String form = expected(drill);
        // Typing one letter is a wrong answer, and after the dialog showing the expected form is
        // confirmed, the same verb is asked again.
        type(drill, form.substring(0, 1));
        assertEquals(form, ((TextView) latestDialog().findViewById(R.id.winMessageSentenceTextView)).getText().toString());
        pressPositive();
        assertEquals(first, verb(drill).eng);
        type(drill, expected(drill));
        assertEquals(expected(drill), ((EditText) drill.findViewById(R.id.userInputIrregVerbEditText)).getText().toString());
        // A verb may be asked for several forms, so answers continue until the drill moves to
        // another verb.
        while (verb(drill).eng.equals(first)) {
            next();
            if (verb(drill).eng.equals(first))
                type(drill, expected(drill));
        }
        String reached = verb(drill).eng;

        drill.findViewById(R.id.wordInfoImageButton).performClick();
        assertEquals(reached, shadowOf(drill).getNextStartedActivity().getStringExtra("verb"));

        // The controller is driven through destroy, and a new drill for the same student is then
        // expected to resume at the reached verb.
        controller.pause().stop().destroy();
        ActivityIrregVerbsLearning again = drill().get();
        assertNotEquals(first, reached);
        assertEquals(reached, verb(again).eng);
    }

    @Test
    public void voiceAnswerIsChecked() {
        anna = newStudent("Anna");
        setOption("useVoice", 1);
        ActivityIrregVerbsLearning drill = drill().get();
        String form = expected(drill);
        // Pressing listen creates a SpeechRecognizer whose shadow then delivers the expected form
        // as the only result, and confirming the dialog copies it into the input field.
        drill.findViewById(R.id.listenSpeechImageButton).performClick();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(form)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        idle();
        assertEquals(form, ((TextView) latestDialog().findViewById(R.id.windowVoicePhraseResultSentence)).getText().toString());
        pressPositive();
        assertEquals(form, ((EditText) drill.findViewById(R.id.userInputIrregVerbEditText)).getText().toString());
    }

    @Test
    public void managerTakesTheLowestRanksInOrderOrShuffled() {
        anna = newStudent("Anna");
        // Committed directly, so the manager reads a total of 20 when it is prepared.
        ctx().getSharedPreferences("options", 0).edit().putInt("OptionsIrregVerbs_TotalVerbsCnt", 20).commit();
        IrregVerbsManager manager = new IrregVerbsManager(ctx(), anna);
        manager.prepear();
        List<String> ordered = new ArrayList<>();
        int lastRank = 0;
        // getNextVerb returns null once all prepared verbs are taken, and in the default order
        // ranks never decrease.
        for (IrregVerb v = manager.getNextVerb(); v != null; v = manager.getNextVerb()) {
            assertTrue(v.rank >= lastRank);
            lastRank = v.rank;
            ordered.add(v.eng);
        }
        assertEquals(20, ordered.size());

        setOption("OptionsIrregVerbs_VerbsOrderType", 2);
        manager = new IrregVerbsManager(ctx(), anna);
        manager.prepear();
        List<String> shuffled = new ArrayList<>();
        for (IrregVerb v = manager.getNextVerb(); v != null; v = manager.getNextVerb())
            shuffled.add(v.eng);
        // Shuffled order is expected to pick the same set of 20 verbs.
        assertEquals(new HashSet<>(ordered), new HashSet<>(shuffled));

        // With every verb already taken, the letter set built afterwards is expected to be empty.
        manager.generateLetterSet();
        assertTrue(manager.getLetterSet().isEmpty());
    }
}
