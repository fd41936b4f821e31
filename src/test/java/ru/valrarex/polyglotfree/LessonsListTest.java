/*
 * Checks the lessons list, a lesson's menu, the theory and example screens, and the TestForm
 * screen, each built through Robolectric for a new student. lessons() builds the list screen and
 * returns its ListView. lessonOpen() reads one row's active flag from that list and is also used
 * by the practice tests. One test creates students.db in an older layout before the app opens it,
 * so the app's own upgrade has to add the later lessons.
 */
package ru.valrarex.polyglotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.valrarex.polyglotfree.dbobjects.Lesson;
import ru.valrarex.polyglotfree.managers.PlayerManager2;
import ru.valrarex.polyglotfree.tools.TestForm;

/** The Polyglot lessons list, a lesson's menu, theory and examples, and TestForm. */
@RunWith(RobolectricTestRunner.class)
public class LessonsListTest extends PolyglotTestBase {

    /**
     * Builds a new list screen on each call, so the rows show the stored state at that moment.
     */
    private static ListView lessons(int player) {
        A_PolyglotLessonsList list = Robolectric.buildActivity(A_PolyglotLessonsList.class,
                new Intent(ctx(), A_PolyglotLessonsList.class).putExtra("playerId", player)).setup().get();
        return (ListView) list.findViewById(R.id.lessonsListView);
    }

    /** Whether the lessons list shows the lesson as open for the student. */
    static boolean lessonOpen(int player, int lesson) {
        // Rows are in lesson order, so lesson n sits at position n-1.
        return ((Lesson) lessons(player).getItemAtPosition(lesson - 1)).getActive() == 1;
    }

    @Test
    public void listShowsLessonsWithTheirStateAndOpensOnlyOpenOnes() {
        int anna = newStudent("Anna");
        ListView list = lessons(anna);
        assertEquals(16, list.getCount());
        assertEquals("Урок 1", ((Lesson) list.getItemAtPosition(0)).getName());

        // Lesson 2 is still closed for a new student, so tapping it shows the pass-previous-lesson
        // toast; lesson 16, at position 15, shows the in-development toast instead.
        list.performItemClick(null, 1, 1);
        assertEquals(ctx().getString(R.string.toastMsg_NeedPassPreviousLesson), ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 15, 15);
        assertEquals(ctx().getString(R.string.toastMsg_LessonInDev), ShadowToast.getTextOfLatestToast());

        // The list view's context is the list screen itself, needed to catch the activity it
        // starts.
        A_PolyglotLessonsList screen = (A_PolyglotLessonsList) list.getContext();
        list.performItemClick(null, 0, 0);
        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(A_PolyglotLessonMenu.class.getName(), menu.getComponent().getClassName());
        assertEquals(1, menu.getIntExtra("lessonNumber", 0));
    }

    @Test
    public void anInstallOlderThanVersionFiveGetsTheLaterLessons() {
        // Creates students.db with the older table layout, only six lessons and schema version 4,
        // so the app's later opening of it must go through its upgrade.
        SQLiteDatabase old = ctx().openOrCreateDatabase("students.db", 0, null);
        old.execSQL("CREATE TABLE students(id INTEGER PRIMARY KEY AUTOINCREMENT, id_server INTEGER, name TEXT UNIQUE, is_del INTEGER)");
        old.execSQL("CREATE TABLE lessons(id INTEGER PRIMARY KEY, name TEXT, descr TEXT, ready INTEGER)");
        old.execSQL("CREATE TABLE lessonsaccess(id_student INTEGER, id_lesson INTEGER, active INTEGER, PRIMARY KEY(id_student,id_lesson))");
        old.execSQL("CREATE TABLE scores(id_student INTEGER, id_lesson INTEGER, grade INTEGER, scores INTEGER, fixed INTEGER, PRIMARY KEY(id_student,id_lesson))");
        for (int id = 1; id <= 6; id++)
            old.execSQL("INSERT INTO lessons VALUES (?, ?, '', 1)", new Object[]{id, "Урок " + id});
        old.setVersion(4);
        old.close();
        // newStudent opens the database first; row 14, lesson 15, must then exist and be marked
        // ready.
        assertEquals(1, ((Lesson) lessons(newStudent("Anna")).getItemAtPosition(14)).getReady());
    }

    @Test
    public void menuShowsLessonStudentGradeScoreAndMedal() {
        int anna = newStudent("Anna");
        // Scores saved for lesson 4; the menu must show grade text 5 with a trailing space, score
        // 2500 and the gold medal image.
        new PlayerManager2(ctx()).saveScores(anna, 4, 8, 2500, 5);
        A_PolyglotLessonMenu menu = Robolectric.buildActivity(A_PolyglotLessonMenu.class,
                lessonIntent(A_PolyglotLessonMenu.class, anna, 4)).setup().get();
        assertEquals("Урок 4", text(menu, R.id.lessonMenuLessonNumberLabel));
        assertEquals(ctx().getString(R.string.pdb_lessonDescr_04), text(menu, R.id.lessonMenuLessonDescrLabel));
        assertEquals("Anna", text(menu, R.id.lessonMenuPlayerNameTextView));
        assertEquals("5 ", text(menu, R.id.lessonMenuLabelGrade));
        assertEquals("2500", text(menu, R.id.lessonMenuLabelScore));
        assertEquals(R.drawable.medal_g_64, shadowOf(((ImageView) menu.findViewById(R.id.medalImageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theoryOpensTheLessonsPage() throws Exception {
        A_PolyglotTheory theory = Robolectric.buildActivity(A_PolyglotTheory.class,
                lessonIntent(A_PolyglotTheory.class, newStudent("Anna"), 5)).setup().get();
        // The theory screen loads the lesson's page from assets, named with two-digit lesson
        // numbers.
        assertEquals("file:///android_asset/lesson05/theory05.html",
                shadowOf((WebView) theory.findViewById(R.id.les01WinTheoryWebView)).getLastLoadedUrl());
        // Pages for lessons 1 to 15 must all be present; AssetManager.open throws if one is
        // missing, which fails the test.
        for (int lesson = 1; lesson <= 15; lesson++)
            assertNotNull(ctx().getAssets().open(String.format("lesson%02d/theory%02d.html", lesson, lesson)));
    }

    @Test
    public void examplesShowSentenceWithTranslationAndNextGivesAnother() {
        A_PolyglotExample example = Robolectric.buildActivity(A_PolyglotExample.class,
                lessonIntent(A_PolyglotExample.class, newStudent("Anna"), 6)).setup().get();
        // Idling delivers the loaded example before the fields are read.
        idle();
        String rus = text(example, R.id.lesson01ExampleEditTextRus);
        assertNotEquals("", rus);
        assertNotEquals("", text(example, R.id.lesson01ExampleEditTextEng));
        boolean changed = false;
        // Next may pick the same sentence again, so up to ten presses are allowed for the Russian
        // text to change.
        for (int i = 0; i < 10 && !changed; i++) {
            example.findViewById(R.id.lesson01ExampleButtonNext).performClick();
            changed = !rus.equals(text(example, R.id.lesson01ExampleEditTextRus));
        }
        assertEquals(true, changed);
    }

    @Test
    public void testFormGeneratesLessonTwoSentences() {
        // Builds the screen and presses its first button; the test passes as long as nothing
        // throws.
        TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
        idle();
        form.findViewById(R.id.button1).performClick();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
