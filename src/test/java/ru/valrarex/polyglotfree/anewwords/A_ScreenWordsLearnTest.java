/*
 * Exercises A_ScreenWordsLearn on group 22 after downloading group type 2 for a new student. It
 * covers answers given with letter buttons, with five variants or by voice, marking a word as
 * known, the word card, finishing the set, leaving with Back, and sound playback. Shared helpers
 * read the expected answer from the private wordManager field, collect the cells of lettersTable,
 * press matching letters and then the check button, and read a word's status from wordsstates.
 * After a right answer the next word appears only once the main looper clock is advanced, which is
 * why nextWord idles for two seconds.
 */
package ru.valrarex.polyglotfree.anewwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import ru.valrarex.polyglotfree.A_ListWordsGroups;
import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.ServerTestBase;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;

/** Learning a downloaded word group: letters and variants, known word, card, finish and options. */
@RunWith(RobolectricTestRunner.class)
public class A_ScreenWordsLearnTest extends ServerTestBase {

    /**
     * This group id is passed as wordsGroupId and used as id_group when reading wordsstates.
     */
    static final int FAMILY = 22;

    /**
     * This is set by learn(), so status() gives meaningful results only after a screen has been
     * built.
     */
    private int anna;

    private A_ScreenWordsLearn learn() {
        anna = newStudent("Anna");
        download(anna, 2);
        Intent intent = new Intent(ctx(), A_ScreenWordsLearn.class)
                .putExtra("playerId", anna).putExtra("wordsGroupId", FAMILY).putExtra("caller", 2);
        return Robolectric.buildActivity(A_ScreenWordsLearn.class, intent).setup().get();
    }

    static String answer(A_ScreenWordsLearn screen) {
        // The expected answer is read from the manager rather than from the UI, so a test knows it
        // before typing.
        return ((WordsManager) ReflectionHelpers.getField(screen, "wordManager")).getAnswerText();
    }

    static String shown(A_ScreenWordsLearn screen) {
        return ((TextView) screen.findViewById(R.id.wordForTranslateTextView)).getText().toString();
    }

    /** The buttons or variant labels drawn in lettersTable. */
    static List<TextView> choices(A_ScreenWordsLearn screen) {
        List<TextView> found = new ArrayList<>();
        // Every cell of every TableRow is cast to TextView, whether it holds a letter button or a
        // variant label.
        TableLayout table = (TableLayout) screen.findViewById(R.id.lettersTable);
        for (int r = 0; r < table.getChildCount(); r++) {
            TableRow row = (TableRow) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++)
                found.add((TextView) row.getChildAt(c));
        }
        return found;
    }

    /** Types the text with the letter buttons and presses the check button. */
    static void type(A_ScreenWordsLearn screen, String text) {
        // Each character clicks the first cell whose text equals it, and the cells are fetched
        // again for every character. A character with no matching cell is skipped, so the check is
        // then made on a partial word.
        for (char ch : text.toCharArray())
            for (TextView b : choices(screen))
                if (b.getText().toString().equals(String.valueOf(ch))) {
                    b.performClick();
                    break;
                }
        screen.findViewById(R.id.buttonNextWord).performClick();
    }

    private static void nextWord() {
        // Advancing the paused main looper clock by two seconds runs the delayed step that shows
        // the next word.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private int status(String eng) {
        Cursor c = new WordsDataBase(ctx()).getReadableDatabase().rawQuery(
                "SELECT status FROM wordsstates WHERE id_student = ? AND id_group = ? AND eng = ?",
                new String[]{"" + anna, "" + FAMILY, eng});
        // Returns -1 when the word has no row yet, for example before it was ever answered.
        return c.moveToFirst() ? c.getInt(0) : -1;
    }

    @Test
    public void lettersRightGoesOnAndWrongShowsTheAnswer() {
        A_ScreenWordsLearn screen = learn();
        String word = shown(screen);
        String right = answer(screen);
        // A right answer is expected to leave the typed word in the field and to set the word's
        // status to 1.
        type(screen, right);
        assertEquals(right, ((EditText) screen.findViewById(R.id.userInputEditText)).getText().toString());
        assertEquals(1, status(right));
        nextWord();
        assertNotEquals(word, shown(screen));

        String expected = answer(screen);
        // Typing only the first letter is a wrong answer, so a dialog shows the full expected
        // answer, and confirming it clears the input.
        type(screen, expected.substring(0, 1));
        assertEquals(expected, ((TextView) latestDialog().findViewById(R.id.winMessageSentenceTextView)).getText().toString());
        pressPositive();
        assertEquals("", ((EditText) screen.findViewById(R.id.userInputEditText)).getText().toString());
    }

    @Test
    public void variantsOfferFiveAndCheckTheOneTapped() {
        // Input type 2 of Method1 replaces the letter buttons with five variant labels, and one of
        // them equals the answer.
        setOption("OptionsWords_InputType_Method1", 2);
        A_ScreenWordsLearn screen = learn();
        List<TextView> variants = choices(screen);
        assertEquals(5, variants.size());
        String right = answer(screen);
        for (TextView v : variants)
            if (v.getText().toString().equals(right))
                v.performClick();
        assertEquals(1, status(right));
        nextWord();
        String next = answer(screen);
        for (TextView v : choices(screen))
            if (!v.getText().toString().equals(next)) {
                v.performClick();
                break;
            }
        assertEquals(next, ((TextView) latestDialog().findViewById(R.id.winMessageSentenceTextView)).getText().toString());
    }

    @Test
    public void knownWordGoesToRepeatOrIsExcluded() {
        A_ScreenWordsLearn screen = learn();
        String first = answer(screen);
        screen.findViewById(R.id.wordForTranslateTextView).performClick();
        // Tapping the shown word asks whether it is known. The neutral button is expected to set
        // status 15 and count the word as learned, and the negative button to set status 21.
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(15, status(first));
        assertEquals("1", ((TextView) screen.findViewById(R.id.learnedWordsCnt)).getText().toString());

        String second = answer(screen);
        screen.findViewById(R.id.wordForTranslateTextView).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(21, status(second));

        // Once due, the word in repetition is excluded with the rest, and counted as learned once.
        new WordsDataBase(ctx()).getWritableDatabase().execSQL("UPDATE wordsstates SET repdate = ?", new Object[]{0});
        A_ScreenWordsLearn again = Robolectric.buildActivity(A_ScreenWordsLearn.class, screen.getIntent()).setup().get();
        // Five exclusions on the rebuilt screen are expected to bring the learned count to 6.
        for (int i = 0; i < 5; i++) {
            again.findViewById(R.id.wordForTranslateTextView).performClick();
            latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        }
        assertEquals("6", ((TextView) again.findViewById(R.id.learnedWordsCnt)).getText().toString());
    }

    @Test
    public void infoButtonOpensTheWordCard() {
        A_ScreenWordsLearn screen = learn();
        String eng = answer(screen);
        screen.findViewById(R.id.wordInfoImageButton).performClick();
        // The info button starts A_WordCard with the current English word in the eng extra, and
        // the card is then built from that intent to check its contents.
        Intent card = shadowOf(screen).getNextStartedActivity();
        assertEquals(eng, card.getStringExtra("eng"));
        A_WordCard wordCard = Robolectric.buildActivity(A_WordCard.class, card).setup().get();
        assertEquals(eng, ((TextView) wordCard.findViewById(R.id.engWordTextView)).getText().toString());
        assertEquals(shown(screen), ((TextView) wordCard.findViewById(R.id.rusWordTextView)).getText().toString());
        LinearLayout means = (LinearLayout) wordCard.findViewById(R.id.blockRusMeansLinearLayout);
        LinearLayout examples = (LinearLayout) wordCard.findViewById(R.id.blockExamplesLinearLayout);
        assertEquals(1, means.getChildCount());
        assertEquals(1, examples.getChildCount());
        // The example's English text is expected to contain a space, that is, to be a phrase
        // rather than a single word.
        assertTrue(((TextView) examples.getChildAt(0).findViewById(R.id.examEngTextView)).getText().toString().contains(" "));
    }

    @Test
    public void learnedSetIsStoredAndFinishes() {
        // With repeat count 2 and a working set of five, twelve right answers are expected to
        // reach the finish dialog (winMsg_001), with 6 learned words then stored in groupsstat.
        setOption("OptionsWords_repeatCount", 2);
        setOption("OptionsWords_wordsCount", 5);
        A_ScreenWordsLearn screen = learn();
        for (int i = 0; i < 12; i++) {
            type(screen, answer(screen));
            nextWord();
        }
        assertEquals(ctx().getString(R.string.winMsg_001), shadowOf(latestDialog()).getMessage().toString());
        Cursor c = new WordsDataBase(ctx()).getReadableDatabase().rawQuery(
                "SELECT learnedcnt FROM groupsstat WHERE id_student = ? AND id_group = ?", new String[]{"" + anna, "" + FAMILY});
        assertTrue(c.moveToFirst());
        assertEquals(6, c.getInt(0));
        pressPositive();
        // Confirming the finish dialog is expected to return to A_ListWordsGroups.
        assertEquals(A_ListWordsGroups.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksAndReturnsToTheList() {
        A_ScreenWordsLearn screen = learn();
        // Back first asks for confirmation, and the return intent carries the caller extra 2 as
        // groupTypeId.
        screen.onBackPressed();
        pressPositive();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(A_ListWordsGroups.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("groupTypeId", 0));
    }

    @Test
    public void rightAnswerPlaysTheCachedWordElseSpeaksIt() {
        // Registers block counts for the data directory so that StatFs queries on it report free
        // space. The test then expects the first word's sound to be cached under words/<first
        // letter>/<word>.snd in the files directory.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 200000, 100000, 100000);
        setOption("useSound", 1);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        A_ScreenWordsLearn screen = learn();
        String word = answer(screen);
        File cached = new File(ctx().getFilesDir(), "words/" + word.charAt(0) + "/" + word + ".snd");
        assertTrue(cached.exists());
        // ShadowMediaPlayer rejects a data source it has no media info for, so every source is
        // given a 500 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        type(screen, word);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        nextWord();

        // With the internet option off and the next word's cached file deleted, the right answer
        // is expected to be spoken by TextToSpeech instead.
        setOption("useInternet", 0);
        A_ScreenWordsLearn offline = Robolectric.buildActivity(A_ScreenWordsLearn.class, screen.getIntent()).setup().get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        // The init callback is invoked directly, after Locale.UK is marked available, so the
        // screen sees a ready engine.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String next = answer(offline);
        new File(ctx().getFilesDir(), "words/" + next.charAt(0) + "/" + next + ".snd").delete();
        type(offline, next);
        assertEquals(next, shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void voiceAnswerIsCheckedLikeTypedInput() {
        setOption("useVoice", 1);
        A_ScreenWordsLearn screen = learn();
        String right = answer(screen);
        screen.findViewById(R.id.listenSpeechImageButton).performClick();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(right)));
        // Recognition results are delivered through the shadow recognizer as if speech had
        // returned the right answer. The screen shows the phrase in a dialog and accepts it on OK.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        idle();
        assertEquals(right, ((TextView) latestDialog().findViewById(R.id.windowVoicePhraseResultSentence)).getText().toString());
        pressPositive();
        assertEquals(1, status(right));
    }
}
