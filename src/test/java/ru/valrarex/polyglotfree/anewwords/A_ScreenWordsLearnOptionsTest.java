/*
 * Checks that each learning-options screen writes its choices into the "options" preferences when
 * Back is pressed. It also checks that A_ScreenWordsLearn, opened on a downloaded group, follows
 * the keys written by A_ScreenWordsLearnOptions2. The newer screen writes OptionsWords_-prefixed
 * keys and the older one writes unprefixed keys such as translateDirection and inputType, so the
 * two tests read different names.
 */
package ru.valrarex.polyglotfree.anewwords;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.ServerTestBase;

/** Both options screens save their keys, and learning follows the ones of the screen linked. */
@RunWith(RobolectricTestRunner.class)
public class A_ScreenWordsLearnOptionsTest extends ServerTestBase {

    private static SharedPreferences options() {
        // Mode 0 is Context.MODE_PRIVATE, and the file name is the one the screens under test are
        // expected to write.
        return ctx().getSharedPreferences("options", 0);
    }

    @Test
    public void optionsAreSavedOnBackAndLearningFollowsThem() {
        A_ScreenWordsLearnOptions2 screen = Robolectric.buildActivity(A_ScreenWordsLearnOptions2.class).setup().get();
        screen.findViewById(R.id.methodTranslateDictationRadioButton).performClick();
        // The dictation method is refused with the paid-version toast, so the next click on the
        // English-Russian method is the one saved, as value 2.
        assertEquals(ctx().getString(R.string.toast_method_only_in_paid_version), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.methodTranslateEngRusRadioButton).performClick();
        screen.findViewById(R.id.inputTypeMethod2RadioGroupItem1).performClick();
        screen.findViewById(R.id.learnedWordsRadioGroupItem2).performClick();
        ((EditText) screen.findViewById(R.id.repeatDaysCntEditText)).setText("7");
        ((SeekBar) screen.findViewById(R.id.learningWordsSetupRepeatCountSeekBar)).setProgress(1);
        ((SeekBar) screen.findViewById(R.id.learningWordsSetupWordsCountSeekBar)).setProgress(0);
        // Seek bar progress is shown and saved as a mapped value, not as the raw progress:
        // progress 1 on the repeat bar shows and saves 3, and progress 0 on the words bar saves 5.
        assertEquals("3", ((TextView) screen.findViewById(R.id.learningWordsSetupRepeatCountTextView)).getText().toString());
        // Saving happens on Back, so every setting has to be changed before this call.
        screen.onBackPressed();

        assertEquals(2, options().getInt("OptionsWords_LearnMethod", 0));
        assertEquals(1, options().getInt("OptionsWords_InputType_Method2", 0));
        assertEquals(2, options().getInt("OptionsWords_learnedWordAction", 0));
        assertEquals(7, options().getInt("OptionsWords_learnedWordDays", 0));
        assertEquals(3, options().getInt("OptionsWords_repeatCount", 0));
        assertEquals(5, options().getInt("OptionsWords_wordsCount", 0));

        int anna = newStudent("Anna");
        download(anna, 2);
        A_ScreenWordsLearn learn = Robolectric.buildActivity(A_ScreenWordsLearn.class, new Intent(ctx(), A_ScreenWordsLearn.class)
                .putExtra("playerId", anna).putExtra("wordsGroupId", 22).putExtra("caller", 2)).setup().get();
        // The working set lives in the activity's private wordManager field, which is read by
        // reflection to learn the current word.
        WordsManager words = ReflectionHelpers.getField(learn, "wordManager");
        // English shown, Russian typed letter by letter, five words in the working set
        assertEquals(words.getCurrentWord().eng, A_ScreenWordsLearnTest.shown(learn));
        assertEquals(words.getCurrentWord().rus, A_ScreenWordsLearnTest.answer(learn));
        assertEquals(5, words.getCurWordsCnt());
        // Entering the Russian answer with the letter buttons checks that input type 1 of Method2
        // builds the word in the input field.
        A_ScreenWordsLearnTest.type(learn, words.getCurrentWord().rus);
        assertEquals(words.getCurrentWord().rus, ((EditText) learn.findViewById(R.id.userInputEditText)).getText().toString());
    }

    @Test
    public void oldOptionsScreenSavesItsOwnKeys() {
        A_ScreenWordsLearnOptions screen = Robolectric.buildActivity(A_ScreenWordsLearnOptions.class).setup().get();
        screen.findViewById(R.id.learningWordsSetupRadioItem3).performClick();
        screen.findViewById(R.id.inputTypeRadioGroupItem2).performClick();
        screen.findViewById(R.id.learnedWordsRadioGroupItem2).performClick();
        ((EditText) screen.findViewById(R.id.repeatDaysCntEditText)).setText("10");
        screen.onBackPressed();
        // The radio items are stored as their positions, 3 and 2, and the days field text is
        // parsed to the integer 10.
        assertEquals(3, options().getInt("translateDirection", 0));
        assertEquals(2, options().getInt("inputType", 0));
        assertEquals(2, options().getInt("learnedWordAction", 0));
        assertEquals(10, options().getInt("learnedWordDays", 0));
    }
}
