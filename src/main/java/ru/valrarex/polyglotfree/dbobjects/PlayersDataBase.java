/*
 * Creates and upgrades the SQLite database "students.db" at version 10 through SQLiteOpenHelper.
 * onCreate builds five tables (students, students_options, lessons, lessonsaccess, scores) and
 * seeds the lessons table with rows 1–16. onUpgrade picks the branch for the exact
 * oldVersion/newVersion pair and runs the private fromNNtoMM steps in ascending order. The order
 * matters because later steps update lesson rows that from05to06 inserts. Every upgrade step
 * writes only to the lessons table, so rows in the other four tables are left as they are.
 */
package ru.valrarex.polyglotfree.dbobjects;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ru.valrarex.polyglotfree.R;

public class PlayersDataBase extends SQLiteOpenHelper
{
    /**
     * onUpgrade only has branches for newVersion values 6 to 10, so raising this value does
     * nothing on upgrade unless a matching branch is added there.
     */
    private static final int DATABASE_VERSION = 10;
    private static final String DATABASE_NAME = "students.db";
    /**
     * Kept so onCreate and the upgrade steps can read string resources; lesson names and
     * descriptions are stored as the text resolved when each row is written.
     */
    private Context ctx;
    public PlayersDataBase(Context context)
    {
        // A null factory selects the default cursor factory; onCreate or onUpgrade run when the
        // helper first opens the database, not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = context;
    }
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The UNIQUE constraint on name makes a second students row with the same name violate the
        // constraint.
        String sql = "CREATE TABLE IF NOT EXISTS students(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, id_server INTEGER, " +
                "name TEXT UNIQUE, is_del INTEGER);";
        db.execSQL(sql);
        // One row per id_student, with a Border, BorderAuto and Progress column for each of the
        // verbs, pronouns, nouns, prepositions and adjectives categories.
        sql = "CREATE TABLE IF NOT EXISTS students_options(" +
                "id_student INTEGER PRIMARY KEY AUTOINCREMENT, useInternet INTEGER, " +
                "useSoundWords INTEGER, useAutoCount INTEGER, " +
                "useShow2Form INTEGER, useShow3Form INTEGER, " +
                "verbsBorder INTEGER, verbsBorderAuto INTEGER, verbsProgress INTEGER, " +
                "pronounsBorder INTEGER, pronounsBorderAuto INTEGER, pronounsProgress INTEGER, " +
                "nounsBorder INTEGER, nounsBorderAuto INTEGER, nounsProgress INTEGER, " +
                "prepositionsBorder INTEGER, prepositionsBorderAuto INTEGER, prepositionsProgress INTEGER, " +
                "adjectivesBorder INTEGER, adjectivesBorderAuto INTEGER, adjectivesProgress INTEGER)";
        db.execSQL(sql);

        // Ids are plain INTEGER PRIMARY KEY values given explicitly, so the upgrade steps can
        // address each lesson by a fixed id.
        sql = "CREATE TABLE IF NOT EXISTS lessons(" +
                "id INTEGER PRIMARY KEY, name TEXT, descr TEXT, ready INTEGER)";
        // A single ContentValues is reused for every seeded row; each row puts all four keys
        // again, so id "2" replaces id "1" and no value from an earlier row is carried over.
        db.execSQL(sql); ContentValues cv = new ContentValues(); cv.put("id", "1");
        // The name is the pdb_lessonNum string followed by the number, so lesson 3 gets that
        // string plus "3".
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "1");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_01));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "2"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "2");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_02));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "3"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "3");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_03));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "4"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "4");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_04));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "5"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "5");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_05));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "6"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "6");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_06));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "7"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "7");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_07));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "8"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "8");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_08));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "9"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "9");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_09));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "10"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "10");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_10));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "11"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "11");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_11));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "12"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "12");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_12));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "13"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "13");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_13));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "14"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "14");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_14));
        cv.put("ready", "1"); db.insert("lessons", null, cv);
        cv.put("id", "15"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "15");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_15));
        cv.put("ready", "1"); db.insert("lessons", null, cv);

        // Lesson 16 is seeded as not ready with the in-development text, the same state from05to06
        // gives it; no upgrade step changes row 16, so new and upgraded installs agree on it.
        cv.put("id", "16"); cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "16");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);


        // The composite key allows at most one access row per student and lesson pair.
        sql = "CREATE TABLE IF NOT EXISTS lessonsaccess(" +
                "id_student INTEGER, id_lesson INTEGER, " +
                "active INTEGER, PRIMARY KEY(id_student,id_lesson))";
        db.execSQL(sql);

        // Same composite key as lessonsaccess: one scores row per student and lesson.
        sql = "CREATE TABLE IF NOT EXISTS scores(" +
                "id_student INTEGER, id_lesson INTEGER, " +
                   "grade INTEGER, scores INTEGER, fixed INTEGER, PRIMARY KEY(id_student,id_lesson))";
        db.execSQL(sql);

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // At most one branch matches any pair of versions; for example, oldVersion 7 with
        // newVersion 10 runs only the branch at the 145 check, which calls from07to08, from08to09
        // and from09to10 in that order. A pair such as oldVersion 4 with newVersion 8 matches no
        // branch and leaves the data unchanged.
        if(newVersion == 6 && oldVersion < 6)
            from05to06(db);
        if(newVersion == 7 && oldVersion < 7)
            from06to07(db);
        if(newVersion == 8  && oldVersion == 7)
            from07to08(db);
        if(newVersion == 8  && oldVersion == 6) {
            from06to07(db);
            from07to08(db);
        }
        if(newVersion == 8  && oldVersion == 5) {
            from05to06(db);
            from06to07(db);
            from07to08(db);
        }
        if(newVersion == 9  && oldVersion == 8)
            from08to09(db);
        if(newVersion == 9  && oldVersion == 7) {
            from07to08(db);
            from08to09(db);
        }
        if(newVersion == 9  && oldVersion == 6) {
            from06to07(db);
            from07to08(db);
            from08to09(db);
        }
        if(newVersion == 9  && oldVersion == 5) {
            from05to06(db);
            from06to07(db);
            from07to08(db);
            from08to09(db);
        }
        if(newVersion == 10  && oldVersion == 9)
            from09to10(db);
        if(newVersion == 10  && oldVersion == 8) {
            from08to09(db);
            from09to10(db);
        }
        if(newVersion == 10  && oldVersion == 7) {
            from07to08(db);
            from08to09(db);
            from09to10(db);
        }
        if(newVersion == 10  && oldVersion == 6) {
            from06to07(db);
            from07to08(db);
            from08to09(db);
            from09to10(db);
        }
        // As for version 6, installs older than 5 take the steps from 5 on.
        if(newVersion == 10  && oldVersion < 6) {
            from05to06(db);
            from06to07(db);
            from07to08(db);
            from08to09(db);
            from09to10(db);
        }
    }

    /**
     * Deletes every lesson above 6 and re-inserts ids 7–16 as not ready with the in-development
     * text. The delete must come first, because inserting an id that already exists would hit the
     * primary key and the insert would fail. The bound "6" is compared as a number because id has
     * INTEGER affinity, so ids 10–16 are removed as well as 7–9.
     */
    private void from05to06(SQLiteDatabase db) {
        db.delete("lessons", "id > ?", new String[]{"6"});
        // The same ContentValues serves all ten inserts; each row overwrites id, name, descr and
        // ready.
        ContentValues cv = new ContentValues(); cv.put("id", "7");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "7");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
        cv.put("id", "8");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "8");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
        cv.put("id", "9");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "9");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
        cv.put("id", "10");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "10");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
        cv.put("id", "11");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "11");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
        cv.put("id", "12");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "12");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
        cv.put("id", "13");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "13");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
        cv.put("id", "14");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "14");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
        cv.put("id", "15");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "15");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
        cv.put("id", "16");
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "16");
        cv.put("descr", ctx.getString(R.string.pdb_lessonInDev));
        cv.put("ready", "0"); db.insert("lessons", null, cv);
    }
    /**
     * Marks lessons 7 and 8 ready with their own names and descriptions, then refreshes only the
     * descriptions of lessons 2 and 6. An update whose id matches no row changes nothing, which is
     * why from05to06 has to run first on an older database.
     */
    private void from06to07(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "7");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_07));
        cv.put("ready", "1");
        db.update("lessons", cv, "id=?", new String[]{"7"});
        // name, descr and ready are all overwritten, so nothing from row 7 leaks into row 8.
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "8");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_08));
        cv.put("ready", "1");
        db.update("lessons", cv, "id=?", new String[]{"8"});
        // clear() is needed so the next two updates write only descr; without it rows 2 and 6
        // would also get lesson 8's name and ready value.
        cv.clear();cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_02));
        db.update("lessons", cv, "id=?", new String[]{"2"});
        // cv now holds only descr, so lesson 6 keeps its name and ready flag.
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_06));
        db.update("lessons", cv, "id=?", new String[]{"6"});
    }
    /**
     * Marks lessons 9 and 10 ready with their real names and descriptions; each update changes one
     * row by id.
     */
    private void from07to08(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "9");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_09));
        cv.put("ready", "1");
        db.update("lessons", cv, "id=?", new String[]{"9"});
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "10");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_10));
        cv.put("ready", "1");
        db.update("lessons", cv, "id=?", new String[]{"10"});
    }
    /**
     * Marks lessons 11 and 12 ready in the same way as from07to08.
     */
    private void from08to09(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "11");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_11));
        cv.put("ready", "1");
        db.update("lessons", cv, "id=?", new String[]{"11"});
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "12");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_12));
        cv.put("ready", "1");
        db.update("lessons", cv, "id=?", new String[]{"12"});
    }
    /**
     * Marks lessons 13–15 ready, which together with the earlier steps leaves lessons 1–15 ready
     * and 16 not ready, the same as onCreate.
     */
    private void from09to10(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "13");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_13));
        cv.put("ready", "1");
        db.update("lessons", cv, "id=?", new String[]{"13"});
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "14");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_14));
        cv.put("ready", "1");
        db.update("lessons", cv, "id=?", new String[]{"14"});
        cv.put("name", ctx.getString(R.string.pdb_lessonNum) + "15");
        cv.put("descr", ctx.getString(R.string.pdb_lessonDescr_15));
        cv.put("ready", "1");
        db.update("lessons", cv, "id=?", new String[]{"15"});
    }

}
