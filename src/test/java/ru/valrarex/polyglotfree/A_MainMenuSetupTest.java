/*
 * Robolectric tests of the setup screen, which saves the students' data to a store server and
 * loads it back by key. A save shows a twelve-digit hex key. After the student and the dictionary
 * are deleted, loading with that key restores both. Malformed stored data leaves the current
 * students unchanged. An unknown key and a cancelled load each show their own message, and saving
 * without the internet option only shows a toast.
 */
package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.valrarex.polyglotfree.managers.CustomWordsManager;
import ru.valrarex.polyglotfree.managers.PlayerManager2;
import ru.valrarex.polyglotfree.tools.StoreDataManager;

@RunWith(RobolectricTestRunner.class)
public class A_MainMenuSetupTest extends ServerTestBase {

    private A_MainMenuSetup open() {
        // Save and load both need this option, so saveNeedsInternetOption builds the screen itself
        // to keep it off.
        setOption("useInternet", 1);
        return Robolectric.buildActivity(A_MainMenuSetup.class).setup().get();
    }

    private static String shownKey(A_MainMenuSetup setup) {
        return ((TextView) setup.findViewById(R.id.textViewStoreKey)).getText().toString();
    }

    /** Load data with the key typed into the key dialog; the task's result is not yet delivered. */
    private static void startLoad(A_MainMenuSetup setup, String key) {
        // The key dialog is read straight after idle, so it must be showing by then.
        setup.findViewById(R.id.buttonLoadData).performClick();
        idle();
        ((EditText) latestDialog().findViewById(R.id.winInputKeyEditText)).setText(key);
        // Pressing Ready starts the load. Callers then either idle to receive the result or cancel
        // the dialog first.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void savedDataComesBackWithItsKey() {
        int anna = newStudent("Anna");
        CustomWordsManager words = new CustomWordsManager(ctx());
        words.addNewGroup(anna, "Travel", "Words for trips");
        A_MainMenuSetup setup = open();

        setup.findViewById(R.id.buttonSaveData).performClick();
        idle();
        String key = shownKey(setup);
        // The key must be exactly twelve lowercase hex digits, such as 3fa09c1b2e7d, and the save
        // message repeats it.
        assertTrue(key, key.matches("[0-9a-f]{12}"));
        assertTrue(latestDialogMessage().contains(key));

        // Deleting the student and the dictionary first proves that the later load restores them,
        // rather than finding the old rows still in place.
        PlayerManager2 players = new PlayerManager2(ctx());
        players.deletePlayer(anna);
        words.deleteGroup(words.getWordsGroupsList(anna).get(0).id);
        assertEquals(0, players.getPlayersList().size());

        startLoad(setup, key);
        idle();
        assertEquals("Данные загружены!", shadowOf(latestDialog()).getTitle().toString());
        assertEquals(1, players.getPlayersList().size());
        // The restored student may get a new id, so the dictionary is looked up by the id read
        // back, not by anna.
        int restored = players.getPlayersList().get(0).id;
        assertEquals("Anna", players.getPlayersList().get(0).name);
        assertEquals("Travel", words.getWordsGroupsList(restored).get(0).name);
        // The loaded key stays shown, just as it was after saving.
        assertEquals(key, shownKey(setup));
    }

    @Test
    public void brokenDataLeavesTheStudentsAsTheyWere() throws Exception {
        newStudent("Anna");
        // Stores a hand-written document on the server by a direct HTTP write and reads back the
        // key the server answers with.
        HttpURLConnection store = (HttpURLConnection) new URL(StoreDataManager.SERVER_URL).openConnection();
        store.setDoOutput(true);
        // The scores row has mismatched tags, is and il, so the document cannot be parsed as XML.
        store.getOutputStream().write(("<data key=\"\"><playerinfo><tables><table name=\"students\">"
                + "<l><i>1</i><n>Boris</n></l></table><table name=\"scores\"><l><is>1</il></l></table>"
                + "</tables></playerinfo></data>").getBytes(StandardCharsets.UTF_8));
        String key = new String(store.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        startLoad(open(), key);
        idle();
        // Anna, not the stored Boris, is still the first student, so the failed load changed
        // nothing.
        assertEquals("Anna", new PlayerManager2(ctx()).getPlayersList().get(0).name);
    }

    @Test
    public void wrongKeyIsReported() {
        A_MainMenuSetup setup = open();
        // Twelve zeros form a key of the right shape that has no stored data behind it.
        startLoad(setup, "000000000000");
        idle();
        assertEquals("Не найдены данные по заданному ключу!", latestDialogMessage());
    }

    @Test
    public void cancellingLoadIsReported() {
        A_MainMenuSetup setup = open();
        startLoad(setup, "000000000000");
        // The latest dialog is cancelled before the looper runs, so the load is stopped before its
        // result is delivered.
        latestDialog().cancel();
        idle();
        assertEquals("Загрузка прервана пользователем!", latestDialogMessage());
    }

    @Test
    public void saveNeedsInternetOption() {
        // Built directly rather than through open, so the internet option stays off.
        A_MainMenuSetup setup = Robolectric.buildActivity(A_MainMenuSetup.class).setup().get();
        setup.findViewById(R.id.buttonSaveData).performClick();
        assertEquals(setup.getString(R.string.screen_main_menu_setup_msg_need_internet),
                ShadowToast.getTextOfLatestToast());
    }
}
