/*
 * Robolectric tests of the main menu's student handling. The spinner lists the students added
 * through a name dialog, and the learning and delete buttons follow whether any students exist.
 * Names are shown capitalised. Empty names and names that differ only in case keep the dialog open
 * and show a toast, and five students is the limit. Learning hands the selected student to the
 * learning menu, and About loads a bundled HTML page. Each test builds its own activity.
 */
package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class A_MainMenuTest {

    /**
     * setup runs create, start and resume, so the spinner is already filled when a test reads it.
     */
    private A_MainMenu start() {
        return Robolectric.buildActivity(A_MainMenu.class).setup().get();
    }

    /** Types the name into the add dialog and presses Ready; returns the dialog. */
    private AlertDialog addStudent(A_MainMenu menu, String name) {
        menu.findViewById(R.id.mainMenuButtonAddPlayer).performClick();
        // Runs queued main-looper work so the add dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.winAddPlayerNameEditText)).setText(name);
        // Ready checks the name. A refused name keeps the dialog open, which callers check through
        // the returned dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private Spinner spinner(A_MainMenu menu) {
        return (Spinner) menu.findViewById(R.id.playersListSpinner);
    }

    @Test
    public void startsWithNoStudentsAndLearningDisabled() {
        A_MainMenu menu = start();
        // With no students, the learning and delete buttons both stay disabled.
        assertEquals(0, spinner(menu).getCount());
        assertFalse(menu.findViewById(R.id.mainMenuButtonLearning).isEnabled());
        assertFalse(menu.findViewById(R.id.mainMenuButtonDelPlayer).isEnabled());
        assertEquals("Обучение", ((Button) menu.findViewById(R.id.mainMenuButtonLearning)).getText().toString());
    }

    @Test
    public void addedStudentShowsInSpinner() {
        A_MainMenu menu = start();
        AlertDialog dialog = addStudent(menu, "anna");
        assertFalse(dialog.isShowing());
        assertEquals(1, spinner(menu).getCount());
        // The name is typed as anna but shown as Anna, so the first letter is capitalised when the
        // student is stored.
        assertEquals("Anna", spinner(menu).getSelectedItem().toString());
        assertTrue(menu.findViewById(R.id.mainMenuButtonLearning).isEnabled());
    }

    @Test
    public void emptyAndDuplicateNamesAreRefused() {
        A_MainMenu menu = start();
        // A name of only spaces counts as empty.
        AlertDialog dialog = addStudent(menu, "   ");
        assertTrue(dialog.isShowing());
        assertEquals(menu.getString(R.string.screen_main_menu_errmsg_empty_name), ShadowToast.getTextOfLatestToast());

        addStudent(menu, "Anna");
        // anna after Anna counts as a duplicate, so the name check ignores case.
        dialog = addStudent(menu, "anna");
        assertTrue(dialog.isShowing());
        assertEquals(menu.getString(R.string.screen_main_menu_errmsg_same_name), ShadowToast.getTextOfLatestToast());
        assertEquals(1, spinner(menu).getCount());
    }

    @Test
    public void sixthStudentIsOverTheLimit() {
        A_MainMenu menu = start();
        // Five adds fill the list up to the limit.
        for (String name : new String[]{"a", "b", "c", "d", "e"})
            addStudent(menu, name);
        // No idle and no dialog here: the limit toast appears on the click itself.
        menu.findViewById(R.id.mainMenuButtonAddPlayer).performClick();
        assertEquals(menu.getString(R.string.screen_main_menu_errmsg_players_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(5, spinner(menu).getCount());
    }

    @Test
    public void deletingStudentRemovesIt() {
        A_MainMenu menu = start();
        addStudent(menu, "Anna");
        addStudent(menu, "Boris");
        // Selects Anna, the first student, for deletion.
        spinner(menu).setSelection(0);
        menu.findViewById(R.id.mainMenuButtonDelPlayer).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, spinner(menu).getCount());
        // With Anna gone, the remaining student becomes the selection.
        assertEquals("Boris", spinner(menu).getSelectedItem().toString());
    }

    @Test
    public void learningOpensLearningMenuWithStudentName() {
        A_MainMenu menu = start();
        addStudent(menu, "Anna");
        menu.findViewById(R.id.mainMenuButtonLearning).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(A_LearningMenu.class.getName(), next.getComponent().getClassName());
        // The main menu finishes itself when it opens the learning menu.
        assertTrue(menu.isFinishing());

        // Building the learning menu from the captured intent checks that the student's name made
        // it through the extras.
        A_LearningMenu learning = Robolectric.buildActivity(A_LearningMenu.class, next).setup().get();
        assertEquals("Anna", ((TextView) learning.findViewById(R.id.wordsGroupsListStudentTextView)).getText().toString());
    }

    @Test
    public void aboutOpensFreeAboutPage() throws Exception {
        A_MainMenu menu = start();
        menu.findViewById(R.id.mainMenuButtonAbout).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        A_HtmlView view = Robolectric.buildActivity(A_HtmlView.class, next).setup().get();
        WebView web = (WebView) view.findViewById(R.id.htmlViewWebView);
        // The free build's about page is loaded from the assets, and the asset file must exist.
        assertEquals("file:///android_asset/about_free.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(view.getAssets().open("about_free.html"));
    }
}
