/*
 * Exercises the own-dictionaries feature: the menu that picks a dictionary to learn, the
 * dictionaries list with add, edit, delete and view, the words list of one dictionary, and the
 * limits kept by CustomWordsManager. Dictionaries and words are put straight into storage through
 * one shared manager, then the screens are built with Robolectric, taking the player or dictionary
 * id as intent extras. Dialog buttons are clicked directly, and each outcome is checked through
 * the latest toast text, the latest alert dialog or the list adapter's contents. Every step
 * therefore depends on the one before it having shown its toast or dialog.
 */
package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.valrarex.polyglotfree.anewwords.A_ScreenWordsLearn;
import ru.valrarex.polyglotfree.dbobjects.UserWord;
import ru.valrarex.polyglotfree.managers.CustomWordsManager;
import ru.valrarex.polyglotfree.myadapters.UserWordsGroup;

/** Own dictionaries: the menu, the dictionaries list and the words list. */
@RunWith(RobolectricTestRunner.class)
public class CustomWordsTest extends ServerTestBase {

    /**
     * Manager over the test application's context, used to set up data directly and to check the
     * limits without any screen.
     */
    private final CustomWordsManager words = new CustomWordsManager(ctx());

    /**
     * Adds a dictionary, then finds its id by scanning the player's dictionaries for the name:
     * with several matches the last one wins, and with none the id stays 0. wordCount takes that
     * many pairs from the five-entry table below, so it must be between 0 and 5.
     */
    private int dictionary(int player, String name, int wordCount) {
        words.addNewGroup(player, name, name + " words");
        int id = 0;
        for (UserWordsGroup g : words.getWordsGroupsList(player))
            if (g.name.equals(name))
                id = g.id;
        String[][] w = {{"cat", "кошка"}, {"dog", "собака"}, {"cow", "корова"}, {"horse", "лошадь"}, {"goat", "коза"}};
        for (int i = 0; i < wordCount; i++)
            words.addNewWord(id, w[i][0], w[i][1], "");
        return id;
    }

    private static void select(ListView list, int position) {
        // A real row view from the adapter is passed, with the position used as both position and
        // row id, so a click handler that reads the view or the id gets values that agree.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void fill(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(int id) {
        return ctx().getString(id);
    }

    @Test
    public void menuListsDictionariesAndLearnsTheChosenOne() {
        int anna = newStudent("Anna");
        // Farm gets five words and Zoo two; the spinner must list both, Farm first.
        dictionary(anna, "Farm", 5);
        dictionary(anna, "Zoo", 2);
        A_CustomWordsMenu menu = Robolectric.buildActivity(A_CustomWordsMenu.class,
                new Intent(ctx(), A_CustomWordsMenu.class).putExtra("playerId", anna)).setup().get();
        Spinner spinner = (Spinner) menu.findViewById(R.id.customWordsMenuGroupsSpinner);
        assertEquals(2, spinner.getCount());
        assertEquals("Farm", spinner.getItemAtPosition(0).toString());

        // Learn with the first entry selected starts the word-learning screen, and that intent is
        // replayed to build the screen.
        menu.findViewById(R.id.customWordsMenuButtonLearn).performClick();
        A_ScreenWordsLearn learn = Robolectric.buildActivity(A_ScreenWordsLearn.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        String shown = ((TextView) learn.findViewById(R.id.wordForTranslateTextView)).getText().toString();
        // The shown word must be one of Farm's Russian words, checked as a substring of the joined
        // list.
        assertTrue(shown, "кошка собака корова лошадь коза".contains(shown));

        // With Zoo and its two words selected, building the learning screen must show the
        // winMsg_002 message in a dialog.
        spinner.setSelection(1);
        menu.findViewById(R.id.customWordsMenuButtonLearn).performClick();
        Robolectric.buildActivity(A_ScreenWordsLearn.class, shadowOf(menu).getNextStartedActivity()).setup();
        assertEquals(text(R.string.winMsg_002), shadowOf(latestDialog()).getMessage().toString());

        menu.findViewById(R.id.customWordsMenuButtonGroups).performClick();
        assertEquals(A_CustomWordsGroupsList.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dictionariesAreAddedEditedDeletedAndViewed() {
        int anna = newStudent("Anna");
        A_CustomWordsGroupsList screen = Robolectric.buildActivity(A_CustomWordsGroupsList.class,
                new Intent(ctx(), A_CustomWordsGroupsList.class).putExtra("playerId", anna)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.customWordsGroupsListView);

        // Edit, delete and view each need a selected row; with an empty list all three show the
        // same no-selection toast.
        for (int id : new int[]{R.id.customWordsGroupsButtonEdit, R.id.customWordsGroupsButtonDel, R.id.customWordsGroupsButtonView}) {
            screen.findViewById(id).performClick();
            assertEquals(text(R.string.screen_dic_list_errmsg_no_dic_select), toast());
        }

        screen.findViewById(R.id.customWordsGroupsButtonAdd).performClick();
        // Idling runs queued main-looper work so the add dialog is shown before it is read.
        idle();
        AlertDialog add = latestDialog();
        // Confirming with an empty name shows an error toast; the same dialog is then filled and
        // confirmed again.
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(text(R.string.screen_dic_list_errmsg_empty_name), toast());
        fill(add, R.id.winAddNewGroupName, "Travel");
        fill(add, R.id.winAddNewGroupDescr, "Trips");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(text(R.string.screen_dic_list_msg_dic_added), toast());
        assertEquals(1, list.getAdapter().getCount());

        // A second dictionary with the same name is refused, and the dialog stays open.
        screen.findViewById(R.id.customWordsGroupsButtonAdd).performClick();
        idle();
        fill(latestDialog(), R.id.winAddNewGroupName, "Travel");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(text(R.string.screen_dic_list_errmsg_same_name), toast());
        assertTrue(latestDialog().isShowing());

        // Edit opens the dialog prefilled with the selected dictionary's name, and renaming
        // updates the row in place.
        select(list, 0);
        screen.findViewById(R.id.customWordsGroupsButtonEdit).performClick();
        idle();
        assertEquals("Travel", ((EditText) latestDialog().findViewById(R.id.winAddNewGroupName)).getText().toString());
        fill(latestDialog(), R.id.winAddNewGroupName, "Holidays");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Holidays", ((UserWordsGroup) list.getAdapter().getItem(0)).name);

        // View starts the words list for the selected dictionary, passing its id as id_dic.
        select(list, 0);
        screen.findViewById(R.id.customWordsGroupsButtonView).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(A_CustomWordsList.class.getName(), view.getComponent().getClassName());
        assertEquals(((UserWordsGroup) list.getAdapter().getItem(0)).id, view.getIntExtra("id_dic", 0));

        // A new list screen for the same student is built for the delete step; its row 0 is the
        // renamed dictionary.
        screen = Robolectric.buildActivity(A_CustomWordsGroupsList.class,
                new Intent(ctx(), A_CustomWordsGroupsList.class).putExtra("playerId", anna)).setup().get();
        list = (ListView) screen.findViewById(R.id.customWordsGroupsListView);
        select(list, 0);
        screen.findViewById(R.id.customWordsGroupsButtonDel).performClick();
        // Confirming the deletion leaves the list empty.
        pressPositive();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void wordsAreAddedEditedAndDeleted() {
        int anna = newStudent("Anna");
        // One word, cat, so the checks below have an existing English word to clash with.
        int dic = dictionary(anna, "Farm", 1);
        A_CustomWordsList screen = Robolectric.buildActivity(A_CustomWordsList.class,
                new Intent(ctx(), A_CustomWordsList.class).putExtra("id_dic", dic).putExtra("id_player", anna)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.customWordsListView);

        screen.findViewById(R.id.customWordsWordsButtonAdd).performClick();
        AlertDialog add = latestDialog();
        // Confirming is checked field by field: empty English first, then empty Russian, then an
        // English word already in the dictionary.
        add.findViewById(R.id.buttonOk).performClick();
        assertEquals(text(R.string.screen_custom_words_list_errmsg_empty_eng), toast());
        fill(add, R.id.winAddNewWordEnglishEditText, "cat");
        add.findViewById(R.id.buttonOk).performClick();
        assertEquals(text(R.string.screen_custom_words_list_errmsg_empty_rus), toast());
        fill(add, R.id.winAddNewWordRussianEditText, "кот");
        add.findViewById(R.id.buttonOk).performClick();
        assertEquals(text(R.string.screen_custom_words_list_errmsg_same_eng), toast());
        // All three fields are set to a new word; the list grows to two rows, with the new word at
        // position 1.
        fill(add, R.id.winAddNewWordEnglishEditText, "pig");
        fill(add, R.id.winAddNewWordRussianEditText, "свинья");
        fill(add, R.id.winAddNewWordAddinfoEditText, "хрю");
        add.findViewById(R.id.buttonOk).performClick();
        assertEquals(text(R.string.screen_custom_words_list_msg_word_added), toast());
        assertEquals(2, list.getAdapter().getCount());

        // Edit prefills the dialog with the selected word; only the Russian text is changed and
        // saved.
        select(list, 1);
        screen.findViewById(R.id.customWordsWordsButtonEdit).performClick();
        AlertDialog edit = latestDialog();
        assertEquals("pig", ((EditText) edit.findViewById(R.id.winAddNewWordEnglishEditText)).getText().toString());
        fill(edit, R.id.winAddNewWordRussianEditText, "поросёнок");
        edit.findViewById(R.id.buttonOk).performClick();
        assertEquals("поросёнок", ((UserWord) list.getAdapter().getItem(1)).rus);

        // after an edit nothing is selected any more
        screen.findViewById(R.id.customWordsWordsButtonEdit).performClick();
        assertEquals(text(R.string.screen_custom_words_list_errmsg_no_word_select), toast());
        // No new dialog was opened, so the latest dialog is still the edit one.
        assertEquals(edit, latestDialog());

        // Deleting row 0 removes cat and leaves pig; after that no row is selected again.
        select(list, 0);
        screen.findViewById(R.id.customWordsWordsButtonDel).performClick();
        pressPositive();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("pig", ((UserWord) list.getAdapter().getItem(0)).eng);
        screen.findViewById(R.id.customWordsWordsButtonEdit).performClick();
        assertEquals(text(R.string.screen_custom_words_list_errmsg_no_word_select), toast());
    }

    @Test
    public void limitsAndDuplicatesAreRefusedByTheManager() {
        int anna = newStudent("Anna");
        int dic = dictionary(anna, "Farm", 0);
        // addNewWord returns 0 on success and nonzero on refusal, here for an English word already
        // in the dictionary even with a different translation.
        assertEquals(0, words.addNewWord(dic, "cat", "кошка", ""));
        assertTrue(words.addNewWord(dic, "cat", "кот", "") != 0);
        // A second dictionary with an existing name for the same player is refused the same way.
        assertTrue(words.addNewGroup(anna, "Farm", "again") != 0);
        // With one word the limit check returns 0; 199 more make 200 words, and it then returns 2.
        assertEquals(0, words.checkWordLimit(dic));
        for (int i = 1; i < 200; i++)
            words.addNewWord(dic, "word" + i, "слово", "");
        assertEquals(2, words.checkWordLimit(dic));
        // Thirty-nine more dictionaries make 40 with Farm, at which checkGroupLimit, called
        // without a player, returns 2.
        for (int i = 1; i < 40; i++)
            words.addNewGroup(anna, "Dic" + i, "");
        assertEquals(2, words.checkGroupLimit());
        // Deleting Farm also removes its words and brings the count to 39, so the limit check
        // returns 0 again.
        words.deleteGroup(dic);
        assertEquals(0, words.getWordsList(dic).size());
        assertEquals(0, words.checkGroupLimit());
    }
}
