package ru.valrarex.polyglotfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import polyglotserver.PolyglotServer;
import ru.valrarex.polyglotfree.managers.PlayerManager2;

/**
 * Tests that reach the replacement server (stubs/server). Background tasks run at once on the
 * test thread; their results arrive when the main looper is idled.
 */
public abstract class ServerTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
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
