/*
 * Drives word translation in two ways: through the translate button of the add-word dialog of a
 * new dictionary or of the Z_Test screen, and through direct calls to YandexTranslateManager in
 * lookUp, which collects the messages its handler receives. Each UI path sets a field's text,
 * focuses it, clicks and then idles the main looper. Idling lets the asynchronous reply arrive
 * before the assertions read the fields, the reply codes or the latest toast.
 */
package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.valrarex.polyglotfree.managers.CustomWordsManager;
import ru.valrarex.polyglotfree.managers.YandexTranslateManager;

/** Translation through YandexTranslateManager and the replacement servers. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends ServerTestBase {

    /** Opens the add-word dialog of a new dictionary and returns it. */
    private AlertDialog addWordDialog() {
        // A new student with one custom group gives A_CustomWordsList a dictionary id and a player
        // id to open, and its add button then shows the dialog this returns.
        int anna = newStudent("Anna");
        CustomWordsManager words = new CustomWordsManager(ctx());
        words.addNewGroup(anna, "Home", "Words at home");
        Intent intent = new Intent(ctx(), A_CustomWordsList.class)
                .putExtra("id_dic", words.getWordsGroupsList(anna).get(0).id).putExtra("id_player", anna);
        A_CustomWordsList list = Robolectric.buildActivity(A_CustomWordsList.class, intent).setup().get();
        list.findViewById(R.id.customWordsWordsButtonAdd).performClick();
        return latestDialog();
    }

    private static void translate(AlertDialog dialog, int fieldId, String text) {
        EditText field = (EditText) dialog.findViewById(fieldId);
        field.setText(text);
        // Focus is set before the click because the translate button is expected to act on the
        // focused field, as testScreenTranslatesFocusedField checks with the Russian field.
        field.requestFocus();
        dialog.findViewById(R.id.buttonTrans).performClick();
        idle();
    }

    private static List<Message> lookUp(String word) {
        final List<Message> got = new ArrayList<>();
        new YandexTranslateManager(ctx(), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The Looper recycles a message once handleMessage returns, so a copy is kept for
                // the assertions.
                got.add(Message.obtain(msg));
            }
        }).translateWord(word);
        // Replies are posted to the main looper, so the list is filled only after idling.
        idle();
        return got;
    }

    @Test
    public void translatedWordFillsRussianAndIsThenStoredOnOwnServer() {
        setOption("useInternet", 1);
        AlertDialog dialog = addWordDialog();
        translate(dialog, R.id.winAddNewWordEnglishEditText, "Kitchen");
        assertEquals("кухня", ((EditText) dialog.findViewById(R.id.winAddNewWordRussianEditText)).getText().toString());

        // Looking up the lowercase form afterwards is expected to give reply code 1 with the same
        // Russian word.
        Message again = lookUp("kitchen").get(0);
        assertEquals(1, again.what);
        assertEquals("кухня", ((YandexTranslateManager.Word) again.obj).rusWord);
    }

    @Test
    public void russianWordFillsEnglishFromLookupServer() {
        // A Russian word is expected to come back with code 2 and direction ru-en, along with its
        // English form, transcription and part of speech.
        Message msg = lookUp("мост").get(0);
        assertEquals(2, msg.what);
        YandexTranslateManager.Word word = (YandexTranslateManager.Word) msg.obj;
        assertEquals("ru-en", word.lang);
        assertEquals("bridge", word.engWord);
        assertEquals("brɪdʒ", word.transcription);
        assertEquals("noun", word.partOfSpeech);
    }

    @Test
    public void unknownWordCannotBeTranslated() {
        setOption("useInternet", 1);
        AlertDialog dialog = addWordDialog();
        translate(dialog, R.id.winAddNewWordEnglishEditText, "qwertyuiop");
        assertEquals("Не удалось перевести слово!", ShadowToast.getTextOfLatestToast());
        // Text that mixes Latin and Cyrillic letters is expected to give reply code 1007.
        assertEquals(1007, lookUp("mixed слово").get(0).what);
    }

    @Test
    public void translateNeedsInternetOption() {
        // useInternet is left unset here, so the button is expected to refuse with the connection
        // toast.
        AlertDialog dialog = addWordDialog();
        translate(dialog, R.id.winAddNewWordEnglishEditText, "kitchen");
        assertEquals(ctx().getString(R.string.toastMsg_NeedInternetConnection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testScreenTranslatesFocusedField() {
        Z_Test screen = Robolectric.buildActivity(Z_Test.class).setup().get();
        EditText rus = (EditText) screen.findViewById(R.id.editTextRus);
        rus.setText("собака");
        rus.requestFocus();
        screen.findViewById(R.id.button1).performClick();
        idle();
        assertEquals("dog", ((EditText) screen.findViewById(R.id.editTextEng)).getText().toString());
    }
}
