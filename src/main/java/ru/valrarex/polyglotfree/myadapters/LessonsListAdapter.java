package ru.valrarex.polyglotfree.myadapters;

import android.content.Context;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.A_Tools;
import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.dbobjects.Lesson;

/**
 * Lesson rows: name, description, the student's grade, and whether the lesson is locked or
 * still in development.
 */
public class LessonsListAdapter extends TextRowsAdapter<Lesson> {

    public LessonsListAdapter(Context ctx, ArrayList<Lesson> list) {
        super(ctx, list);
    }

    @Override
    protected String rowText(Lesson lesson) {
        if (lesson.getReady() != 1)
            return lesson.getName() + "\n" + ctx.getString(R.string.pdb_lessonInDev);
        String text = lesson.getName() + "\n" + lesson.getDescr();
        if (lesson.getActive() != 1)
            return text + "\n" + ctx.getString(R.string.row_lesson_locked);
        // As in the lesson menu, grades from 3 up are printed.
        if (lesson.getGrade() >= 3)
            text += "\n" + ctx.getString(R.string.row_lesson_grade, A_Tools.printGrade(lesson.getGrade()));
        return text;
    }
}
