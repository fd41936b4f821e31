/*
 * Robolectric tests of the word groups list screen. Each test creates a student, opens the screen
 * for one group type and taps a row to download its words. With the internet option on,
 * downloading an empty group fills it, and a later long press reports that no update is needed.
 * With the option off, the tap only leads to a toast and the group stays empty.
 */
package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.valrarex.polyglotfree.myadapters.WordGroup;

@RunWith(RobolectricTestRunner.class)
public class A_ListWordsGroupsTest extends ServerTestBase {

    private A_ListWordsGroups open(int groupTypeId) {
        return openGroups(newStudent("Anna"), groupTypeId);
    }

    static ListView list(A_ListWordsGroups screen) {
        return (ListView) screen.findViewById(R.id.wordsGroupListView);
    }

    @Test
    public void downloadingEmptyGroupFillsItAndReloadNeedsNoUpdate() {
        // The second test leaves this option unset and gets the need-internet toast instead of a
        // download.
        setOption("useInternet", 1);
        A_ListWordsGroups screen = open(2);
        WordGroup family = (WordGroup) list(screen).getItemAtPosition(0);
        assertEquals(0, family.wordCnt);

        list(screen).performItemClick(null, 0, 0);
        pressPositive();
        assertEquals(screen.getString(R.string.errLoadWords_NoError), latestDialogMessage());
        family = (WordGroup) list(screen).getItemAtPosition(0);
        // After the download the first group of type 2 holds six words.
        assertEquals(6, family.wordCnt);

        longPressItem(screen, 1, 0);
        pressPositive();
        assertEquals(screen.getString(R.string.errLoadWords_UpdateNoNeed), latestDialogMessage());
    }

    @Test
    public void downloadWithInternetOffOnlyAsks() {
        A_ListWordsGroups screen = open(1);
        list(screen).performItemClick(null, 0, 0);
        pressPositive();
        assertEquals(screen.getString(R.string.toastMsg_NeedInternetConnection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((WordGroup) list(screen).getItemAtPosition(0)).wordCnt);
    }
}
