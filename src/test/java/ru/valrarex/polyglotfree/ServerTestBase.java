package ru.valrarex.polyglotfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import polyglotserver.PolyglotServer;
import ru.valrarex.polyglotfree.managers.PlayerManager2;

/**
 * Tests that reach the replacement server (stubs/server). Background tasks run at once on the
 * test thread; their results arrive when the main looper is idled.
 */
public abstract class ServerTestBase {

    /** After Robolectric has set up its security providers, which the server's TLS then uses. */
    @Before
    public void startServer() throws Exception {
        PolyglotServer.startOnce();
    }

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void setOption(String key, int value) {
        ctx().getSharedPreferences("options", 0).edit().putInt(key, value).commit();
    }

    protected static int newStudent(String name) {
        return (int) new PlayerManager2(ctx()).createNewPlayer(name);
    }

    protected static A_ListWordsGroups openGroups(int player, int groupTypeId) {
        Intent intent = new Intent(ctx(), A_ListWordsGroups.class)
                .putExtra("playerId", player).putExtra("groupTypeId", groupTypeId);
        return Robolectric.buildActivity(A_ListWordsGroups.class, intent).setup().get();
    }

    /** Downloads the first group of the kind from the replacement server; returns the list screen. */
    protected static A_ListWordsGroups download(int player, int groupTypeId) {
        setOption("useInternet", 1);
        A_ListWordsGroups screen = openGroups(player, groupTypeId);
        ((ListView) screen.findViewById(R.id.wordsGroupListView)).performItemClick(null, 0, 0);
        pressPositive();
        pressPositive();
        return screen;
    }

    /** Long-press menu item 1 (reload) or 2 (clear statistics) on the row. */
    protected static void longPressItem(A_ListWordsGroups screen, int itemId, int position) {
        RoboMenuItem item = new RoboMenuItem(itemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, position, position);
            }
        };
        screen.onContextItemSelected(item);
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String latestDialogMessage() {
        return shadowOf(latestDialog()).getMessage().toString();
    }

    protected static void pressPositive() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
