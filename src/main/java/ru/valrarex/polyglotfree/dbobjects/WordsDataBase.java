/*
 * Creates, seeds and upgrades the local SQLite file words.db through Android's SQLiteOpenHelper.
 * The helper calls onCreate for a new file and onUpgrade when the stored version is below 3.
 * onCreate builds the dictionary, grouping, progress and user-dictionary tables, inserts fixed
 * rows for word groups and parts of speech, and then calls from001to002 to create and fill
 * irreg_verbs. onUpgrade picks between from001to002 and from002to003 by the version numbers it
 * receives. from002to003 empties irreg_verbs and refills it with one full list, while from001to002
 * only inserts, picking a shorter or longer list from ApplicationManager.isFree(). Within each
 * method all seed rows pass through one reused ContentValues, so every block must overwrite each
 * column the target table receives.
 */
package ru.valrarex.polyglotfree.dbobjects;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ru.valrarex.polyglotfree.managers.ApplicationManager;

/**
 * Holds no state of its own beyond what SQLiteOpenHelper keeps. Callers open the database through
 * the inherited getWritableDatabase or getReadableDatabase. The first such call on a device runs
 * onCreate or onUpgrade inside a transaction the helper manages, and the stored version is set
 * only when that transaction succeeds. So an exception thrown from either method rolls back its
 * table changes, leaves the version as it was, and the same step runs again on the next open.
 */
public class WordsDataBase extends SQLiteOpenHelper {
    /**
     * File name resolved under the app's database directory by the helper. Changing it makes the
     * helper open a different, empty file and run onCreate there, and the rows in the old file are
     * no longer reached.
     */
    private static final String DATABASE_NAME = "words.db";
    /**
     * Compared with the version stored in the file. A file at 0 (a new one) goes to onCreate, and
     * a file at 1 or 2 goes to onUpgrade with newVersion 3. Raising this number needs a matching
     * branch in onUpgrade, because the branches there test for exact new-version values and do
     * nothing for any other.
     */
    private static final int DATABASE_VERSION = 3;


    /**
     * The cursor factory argument is null, so the platform's default cursor factory is used.
     * Constructing the helper neither opens nor creates the file; that waits for the first
     * database request made through the inherited getters.
     */
    public WordsDataBase(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only for a file whose stored version is 0, that is, on first use. The helper does not
     * call onUpgrade after onCreate in the same open, so a new file reaches version 3 without
     * from002to003 running. Its irreg_verbs rows are therefore whichever list from001to002 picks
     * at the end of this method. All statements here share the helper's transaction: either every
     * table and seed row lands, or, if an exception escapes, none do.
     */
    @Override
    public void onCreate(SQLiteDatabase sqlDb) {
        // One query string reused for each CREATE statement. Each statement is assigned in full
        // before its execSQL call, so no text from the previous table carries into the next.
        String q;
        // Shared row buffer for every insert in this method. ContentValues.put replaces a value
        // already held under the same key, so consecutive rows can reuse the buffer as long as
        // each block writes all of its table's columns. A key left over from a different table
        // would be sent as a column the next table lacks.
        ContentValues cv = new ContentValues();

        // Group catalogue. id is INTEGER PRIMARY KEY, which aliases SQLite's rowid, so an insert
        // that leaves id out gets the largest existing id plus one. After the seed rows below that
        // would be 34. String values such as "1" and "0" are stored as integers because of the
        // INTEGER type affinity of id, vers, grtype and wordscnt.
        q = "CREATE TABLE IF NOT EXISTS groups" +
                "(id INTEGER PRIMARY KEY, " +
                "vers INTEGER, " +      // версия слов группы
                "grtype INTEGER, " +     // тип группы
                "wordscnt INTEGER, " +  // количество слов в группе
                "name TEXT, " +         // название группы
                "descr TEXT" +          // описание группы
                ");";
        // execSQL throws SQLException on a statement SQLite rejects, unlike insert further down. A
        // failing CREATE therefore aborts onCreate and rolls back every table made before it.
        sqlDb.execSQL(q);
        // Group type codes written into grtype. "1" goes on the groups with ids 1 to 7 and "2" on
        // the groups with ids 22 to 33. They are strings because every value put into this buffer
        // is a String; the INTEGER column stores them as 1 and 2.
        String grType_pos = "1";
        String grType_topic = "2";

        // The buffer was just created and is still empty, so this clear changes nothing here. The
        // clear that matters is the one before the parts-of-speech rows, where the buffer still
        // holds group columns.
        cv.clear();
        // Seeds the part-of-speech groups with ids 1 to 7. These are the same numbers the poses
        // rows use further down: id 1 is the verb group here and the verb row there, and likewise
        // up to 7. Every group row starts with vers and wordscnt at 0 and descr as an empty string
        // rather than NULL, so readers of descr get "" and not null.
        cv.put("id","1"); // глаголы
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_pos);
        cv.put("name", "Глаголы");
        cv.put("descr", "");
        // insert returns the new rowid, or -1 after logging an error, instead of throwing. A
        // duplicate id, possible only if a groups table with rows already existed, is skipped
        // without notice and the rows after it still go in. The return value is not checked
        // anywhere in this method.
        sqlDb.insert("groups", null, cv);
        // No clear between group rows. All six columns are overwritten in every block, so each
        // insert sends only the current row's values even though the buffer is shared.
        cv.put("id","2"); // сущ
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_pos);
        cv.put("name", "Существительные");
        cv.put("descr", "");

        sqlDb.insert("groups", null, cv);
        cv.put("id","3"); // прилагательные
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_pos);
        cv.put("name", "Прилагательные");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);
        cv.put("id","4"); // наречия
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_pos);
        cv.put("name", "Наречия");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);
        cv.put("id","5"); // местоимения
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_pos);
        cv.put("name", "Местоимения");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);
        cv.put("id","6"); // предлоги
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_pos);
        cv.put("name", "Предлоги");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);
        cv.put("id","7"); // союзы
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_pos);
        cv.put("name", "Союзы");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);


        // Topic groups start at id 22, and ids 8 to 21 get no rows. Code that walks group ids
        // therefore has to look them up rather than assume a continuous range: with 19 rows the
        // largest id is 33. Apart from id and name, the topic rows differ from the part-of-speech
        // rows only in grtype.
        cv.put("id","22"); // family
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Семья, родственники");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);
        cv.put("id","23"); // house
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Дом, жилище");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        cv.put("id","24"); // food
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Еда, напитки, посуда");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        cv.put("id","25"); // nature
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Природа");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        cv.put("id","26"); // flora
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Растения");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        cv.put("id","27"); // fauna
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Животные");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        cv.put("id","28"); // human
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Человек");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);


        cv.put("id","29"); // apparel
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Одежда, обувь");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        cv.put("id","30"); // education
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Образование, наука, школа");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        cv.put("id","31"); // entertainment
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Увлечения, развлечения");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        cv.put("id","32"); // profession
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Профессии");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        // Last group row. The table now holds 19 rows: 7 with grtype 1 (ids 1 to 7) and 12 with
        // grtype 2 (ids 22 to 33).
        cv.put("id","33"); // city
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_topic);
        cv.put("name", "Город");
        cv.put("descr", "");
        sqlDb.insert("groups", null, cv);

        // общая таблица статистики по группам
        q = "CREATE TABLE IF NOT EXISTS groupsstat" +
                "(id_student INTEGER, id_group INTEGER, "+
                " learnedcnt INTEGER, "+ // количество выученных
                "repcnt INTEGER, "+
                "PRIMARY KEY(id_student,id_group)"+
                ");";
        // Per-student, per-group counters. The composite key allows one row for each (id_student,
        // id_group) pair, so a second insert for the same pair is rejected rather than added. No
        // rows are seeded, so this table starts empty and a missing row simply means no counts
        // exist yet for that student and group.
        sqlDb.execSQL(q);

        // связь группы и слова, объединяет groups и words
        q = "CREATE TABLE IF NOT EXISTS groupswords(" +
                "eng TEXT, " +
                "id_pos INTEGER, " +
                "id_group, " +
                "PRIMARY KEY(eng, id_pos, id_group)"+
                ");";
        // Link table between groups and words. It carries the (eng, id_pos) pair that keys the
        // words table plus id_group, so one word can sit in several groups but only once in each.
        // id_group is declared without a type, which gives it no type affinity: SQLite keeps each
        // value in whatever type it was bound with.
        sqlDb.execSQL(q);

        // таблица слов
        q = "CREATE TABLE IF NOT EXISTS words(" +
                "eng TEXT, " +        // английское слово
                "id_pos INTEGER, " +  // ID части речи
                "rus TEXT, " +        // русское слово
                "hint TEXT, " +    // подсказка
                "trans TEXT, "+ // транскрипция
                "freq INTEGER, "+ // коэффициент встречаемости
                "PRIMARY KEY(eng, id_pos)" +
                ");";
        // Word entries keyed by (eng, id_pos). One spelling may appear once per part of speech: a
        // word used both as a verb (id_pos 1) and as a noun (id_pos 2) takes two rows. No foreign
        // key is declared, so SQLite does not check id_pos against poses.
        sqlDb.execSQL(q);

        // таблица значений слов
        q = "CREATE TABLE IF NOT EXISTS means(" +
                "eng TEXT, " +
                "id_pos INTEGER, " +
                "means TEXT, " +
                "addinfo TEXT, "+
                "PRIMARY KEY(eng,id_pos)"+
                ");";
        // Shares the (eng, id_pos) key with words, so each word and part-of-speech pair can have
        // at most one means row. A second insert for the same pair is rejected by the primary key.
        sqlDb.execSQL(q);

        // таблица примеров
        q  = "CREATE TABLE IF NOT EXISTS examples(" +
                "eng TEXT, " +
                "id_pos INTEGER, " +
                "engtxt TEXT, " +           // текст на английском
                "rustxt TEXT, " +           // текст на русском
                "PRIMARY KEY(eng,id_pos)"+
                ");";
        // Same key as words and means, so at most one English/Russian example pair is stored per
        // word and part of speech. Storing another example for the same pair means updating this
        // row, because an insert would conflict.
        sqlDb.execSQL(q);

        // части речи
        q = "CREATE TABLE IF NOT EXISTS poses(" +
                "id INTEGER PRIMARY KEY, " +  // id
                "eng TEXT, " +    // название на английском
                "engshort TEXT, " +      // сокращение на английском
                "rus TEXT, " +     // название на русском
                "russhort TEXT"+  // сокращение на русском
                ");";
        // Part-of-speech lookup. Its seeded ids 1 to 7 are the values the id_pos columns take for
        // these parts of speech, the words table's own comment calling id_pos a part-of-speech ID.
        // They line up with group ids 1 to 7.
        sqlDb.execSQL(q);

        // This clear is required. The buffer still holds vers, wordscnt, grtype, name and descr
        // from the last group row, and poses has none of those columns. Without it, every insert
        // below would fail, return -1 and leave poses empty, with no exception to show it.
        cv.clear();
        // Each part-of-speech row sets all five poses columns, so the blocks below reuse the
        // buffer without clearing it between rows.
        cv.put("id","1");  // v
        cv.put("eng","verb");
        cv.put("engshort","v");
        cv.put("rus","глагол");
        cv.put("russhort","гл");
        sqlDb.insert("poses",null,cv);
        cv.put("id","2");  // n
        cv.put("eng","noun");
        cv.put("engshort","n");
        cv.put("rus","существительное");
        cv.put("russhort","сущ");
        sqlDb.insert("poses",null,cv);
        // The short English form stored for adjectives is the single letter a. Any display that
        // prints engshort shows exactly this value, whatever the comment beside the id says.
        cv.put("id","3");  // adj
        cv.put("eng","adjective");
        cv.put("engshort","a");
        cv.put("rus","прилагательное");
        cv.put("russhort","прил");
        sqlDb.insert("poses",null,cv);
        cv.put("id","4");  // adv
        cv.put("eng","adverb");
        cv.put("engshort","adv");
        cv.put("rus","наречие");
        cv.put("russhort","нареч");
        sqlDb.insert("poses",null,cv);
        cv.put("id","5");  // pron
        cv.put("eng","pronoun");
        cv.put("engshort","pron");
        cv.put("rus","местоимение");
        cv.put("russhort","местоим");
        sqlDb.insert("poses",null,cv);
        cv.put("id","6");  // prep
        cv.put("eng","preposition");
        cv.put("engshort","prep");
        cv.put("rus","предлог");
        cv.put("russhort","пред");
        sqlDb.insert("poses",null,cv);
        // For conjunctions, rus and russhort hold the same word, so a display showing the short
        // form next to the full one repeats it.
        cv.put("id","7");  // cj
        cv.put("eng","conjunction");
        cv.put("engshort","cj");
        cv.put("rus","союз");
        cv.put("russhort","союз");
        sqlDb.insert("poses",null,cv);


        // состояния слов
        q = "CREATE TABLE IF NOT EXISTS wordsstates(" +
                "id_student INTEGER, " +
                "id_group INTEGER, " +
                "eng TEXT, " +
                "id_pos INTEGER, " +
                "status INTEGER, " +    // статус
                "repdate INTEGER, " +      // дата повторения
                "PRIMARY KEY(id_student,id_group,eng,id_pos)" +
                ");";
        // Learning state per student and per group. id_group is part of the key, so the same word
        // and part of speech listed in two groups gets two independent rows for one student. No
        // rows are seeded.
        sqlDb.execSQL(q);


        // User-made dictionaries. AUTOINCREMENT makes SQLite hand out ids larger than any id this
        // table has ever used, even after deletes, so a deleted dictionary's id is not reissued.
        // UNIQUE(id_student, name) rejects a second dictionary with the same name for the same
        // student, while different students may reuse a name.
        q = "CREATE TABLE IF NOT EXISTS user_dic(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " + // id
                "id_student INTEGER, " +       // ученик
                "name TEXT, " +        // название
                "descr TEXT, " +    // описание
                "UNIQUE(id_student,name)" +
                ");";
        sqlDb.execSQL(q);


        // Words in a user dictionary, keyed by (eng, id_dic), so the same English word may appear
        // once in each dictionary. Unlike words, there is no part-of-speech column, so one
        // spelling carries one rus and hint pair per dictionary.
        q = "CREATE TABLE IF NOT EXISTS user_words(" +
                "eng TEXT, " +
                "id_dic INTEGER, " +  // id словаря
                "rus TEXT, " +
                "hint TEXT, " +      // подсказка
                "PRIMARY KEY(eng,id_dic)" +
                ");";
        sqlDb.execSQL(q);


        // One status per (eng, id_dic), the same key as user_words, so each user word can have one
        // state row. There is no id_student column; ownership by a student comes only through the
        // dictionary's row in user_dic.
        q = "CREATE TABLE IF NOT EXISTS user_words_states(" +
                "eng TEXT, " +
                "id_dic INTEGER, " +  // id словаря
                "status INTEGER, " +    // статус
                "PRIMARY KEY(eng,id_dic)" +
                ");";
        sqlDb.execSQL(q);

        // Called last, after every other table exists, and inside the same transaction as the rest
        // of onCreate. A new file therefore gets irreg_verbs from this call alone, with the list
        // chosen by ApplicationManager.isFree(). from002to003 is not reached on this path.
        from001to002(sqlDb);
    }

    /**
     * Called by the helper when the file's stored version is lower than DATABASE_VERSION. With
     * this class's constructor, oldVersion is 1 or 2 and newVersion is 3. Only irreg_verbs is
     * touched in either branch; the other tables keep their schema and rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Needs newVersion to be exactly 2. This class always passes 3, so this branch does not
        // run here, even for an upgrade from 1. On that path the next branch creates irreg_verbs
        // itself, so the table still ends up present.
        if(newVersion == 2 && oldVersion < 2) {
            // из версии 1 в 2
            from001to002(db);
        }

        // Runs for any upgrade that lands on 3, whether from 1 or 2. Because from002to003 deletes
        // every irreg_verbs row before inserting, running it on a table already filled by
        // from001to002 replaces those rows instead of colliding with them on the eng key. Example:
        // a version-2 file holding the 50-row shorter list ends with 153 rows.
        if(newVersion == 3) {
            from002to003(db);
        }
    }


    // Creates the irregular verbs table if needed, empties it and fills it with its rows.
    private void from002to003(SQLiteDatabase db){
        // Same columns and primary key as the statement in from001to002, so whichever method runs
        // first, the IF NOT EXISTS here finds a matching table and the inserts below fit it.
        // PRIMARY KEY(eng) allows one row per infinitive.
        String query="CREATE TABLE IF NOT EXISTS irreg_verbs(rank INTEGER, eng TEXT, trans TEXT, rus TEXT, pastsimple TEXT, trans_ps TEXT, pastparticiple TEXT, trans_pp TEXT, PRIMARY KEY(eng))";
        db.execSQL(query);
        // Emptying first makes the outcome independent of what an earlier version left: a repeat
        // run yields the same rows. Without it, each insert for an eng already present would hit
        // the primary key and return -1, keeping the old row. The delete and the inserts share
        // onUpgrade's transaction, so an exception midway also rolls back the delete.
        query="DELETE FROM irreg_verbs";
        db.execSQL(query);

        // Local buffer reused for every verb row. clear on a new buffer changes nothing, and every
        // block below sets all eight columns, so no value from one verb reaches the next insert.
        ContentValues cv=new ContentValues();
        cv.clear();
        // Text written as Unicode escape sequences is turned into the actual characters by the
        // Java compiler, so the table stores characters, not backslash text. pastsimple here holds
        // two forms joined by a slash in one column, and trans_ps is split the same way. The table
        // has no separate column for a second form.
        cv.put("rank", "2");
        cv.put("eng", "be");
        cv.put("trans", "bi\u02d0");
        cv.put("rus", "\u0431\u044b\u0442\u044c");
        cv.put("pastsimple", "was/were");
        cv.put("trans_ps", "w\u0254z/w\u0437:");
        cv.put("pastparticiple", "been");
        cv.put("trans_pp", "bi\u02d0n");
        db.insert("irreg_verbs", null, cv);

        // rank is put as a string but stored as an integer through the column's INTEGER affinity.
        // So ORDER BY rank puts 98 before 103; if it were stored as text, "103" would sort before
        // "98".
        cv.put("rank", "8");
        cv.put("eng", "have");
        cv.put("trans", "h\u00e6v");
        cv.put("rus", "\u0438\u043c\u0435\u0442\u044c");
        cv.put("pastsimple", "had");
        cv.put("trans_ps", "h\u00e6d");
        cv.put("pastparticiple", "had");
        cv.put("trans_pp", "h\u00e6d");
        db.insert("irreg_verbs", null, cv);

        // Ranks skip numbers (2, 8, 18, 19, 35 and so on), so rank orders rows but is not a row
        // position or a count. The list holds 153 rows while its highest rank is 5100.
        cv.put("rank", "18");
        cv.put("eng", "do");
        cv.put("trans", "du:");
        cv.put("rus", "\u0434\u0435\u043b\u0430\u0442\u044c");
        cv.put("pastsimple", "did");
        cv.put("trans_ps", "did");
        cv.put("pastparticiple", "done");
        cv.put("trans_pp", "d\u028cn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "19");
        cv.put("eng", "say");
        cv.put("trans", "sei");
        cv.put("rus", "\u0441\u043a\u0430\u0437\u0430\u0442\u044c");
        cv.put("pastsimple", "said");
        cv.put("trans_ps", "sed");
        cv.put("pastparticiple", "said");
        cv.put("trans_pp", "sed");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "35");
        cv.put("eng", "go");
        cv.put("trans", "gou");
        cv.put("rus", "\u0438\u0434\u0442\u0438");
        cv.put("pastsimple", "went");
        cv.put("trans_ps", "went");
        cv.put("pastparticiple", "gone");
        cv.put("trans_pp", "g\u0254n");
        db.insert("irreg_verbs", null, cv);

        // Both form columns hold the same word here. No column is declared NOT NULL, yet every row
        // in this method fills all eight, so readers never see a NULL form from these seed rows.
        cv.put("rank", "37");
        cv.put("eng", "can");
        cv.put("trans", "k\u00e6n");
        cv.put("rus", "\u043c\u043e\u0447\u044c");
        cv.put("pastsimple", "could");
        cv.put("trans_ps", "kud");
        cv.put("pastparticiple", "could");
        cv.put("trans_pp", "kud");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "39");
        cv.put("eng", "get");
        cv.put("trans", "get");
        cv.put("rus", "\u043f\u043e\u043b\u0443\u0447\u0430\u0442\u044c");
        cv.put("pastsimple", "got");
        cv.put("trans_ps", "g\u0254t");
        cv.put("pastparticiple", "got");
        cv.put("trans_pp", "g\u0254t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "45");
        cv.put("eng", "make");
        cv.put("trans", "meik");
        cv.put("rus", "\u043f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0438\u0442\u044c");
        cv.put("pastsimple", "made");
        cv.put("trans_ps", "meid");
        cv.put("pastparticiple", "made");
        cv.put("trans_pp", "meid");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "47");
        cv.put("eng", "know");
        cv.put("trans", "nou");
        cv.put("rus", "\u0437\u043d\u0430\u0442\u044c");
        cv.put("pastsimple", "knew");
        cv.put("trans_ps", "nju:");
        cv.put("pastparticiple", "known");
        cv.put("trans_pp", "noun");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "56");
        cv.put("eng", "think");
        cv.put("trans", "\u03b8i\u014bk");
        cv.put("rus", "\u0434\u0443\u043c\u0430\u0442\u044c");
        cv.put("pastsimple", "thought");
        cv.put("trans_ps", "\u03b8\u0254:t");
        cv.put("pastparticiple", "thought");
        cv.put("trans_pp", "\u03b8\u0254:t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "63");
        cv.put("eng", "take");
        cv.put("trans", "teik");
        cv.put("rus", "\u0431\u0440\u0430\u0442\u044c");
        cv.put("pastsimple", "took");
        cv.put("trans_ps", "tuk");
        cv.put("pastparticiple", "taken");
        cv.put("trans_pp", "'teik(\u0259)n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "67");
        cv.put("eng", "see");
        cv.put("trans", "si:");
        cv.put("rus", "\u0432\u0438\u0434\u0435\u0442\u044c");
        cv.put("pastsimple", "saw");
        cv.put("trans_ps", "s\u0254:");
        cv.put("pastparticiple", "seen");
        cv.put("trans_pp", "si:n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "70");
        cv.put("eng", "come");
        cv.put("trans", "k\u028cm");
        cv.put("rus", "\u043f\u0440\u0438\u0445\u043e\u0434\u0438\u0442\u044c");
        cv.put("pastsimple", "came");
        cv.put("trans_ps", "keim");
        cv.put("pastparticiple", "come");
        cv.put("trans_pp", "k\u028cm");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "95");
        cv.put("eng", "find");
        cv.put("trans", "faind");
        cv.put("rus", "\u043d\u0430\u0445\u043e\u0434\u0438\u0442\u044c");
        cv.put("pastsimple", "found");
        cv.put("trans_ps", "faund");
        cv.put("pastparticiple", "found");
        cv.put("trans_pp", "faund");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "98");
        cv.put("eng", "give");
        cv.put("trans", "giv");
        cv.put("rus", "\u0434\u0430\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "gave");
        cv.put("trans_ps", "geiv");
        cv.put("pastparticiple", "given");
        cv.put("trans_pp", "givn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "103");
        cv.put("eng", "tell");
        cv.put("trans", "tel");
        cv.put("rus", "\u0440\u0430\u0441\u0441\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "told");
        cv.put("trans_ps", "tould");
        cv.put("pastparticiple", "told");
        cv.put("trans_pp", "tould");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "134");
        cv.put("eng", "feel");
        cv.put("trans", "fi:l");
        cv.put("rus", "\u0447\u0443\u0432\u0441\u0442\u0432\u043e\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "felt");
        cv.put("trans_ps", "felt");
        cv.put("pastparticiple", "felt");
        cv.put("trans_pp", "felt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "139");
        cv.put("eng", "become");
        cv.put("trans", "bi:k\u028cm");
        cv.put("rus", "\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "became");
        cv.put("trans_ps", "bi:keim");
        cv.put("pastparticiple", "become");
        cv.put("trans_pp", "bi:k\u028cm");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "150");
        cv.put("eng", "leave");
        cv.put("trans", "li:v");
        cv.put("rus", "\u043e\u0441\u0442\u0430\u0432\u043b\u044f\u0442\u044c");
        cv.put("pastsimple", "left");
        cv.put("trans_ps", "left");
        cv.put("pastparticiple", "left");
        cv.put("trans_pp", "left");
        db.insert("irreg_verbs", null, cv);

        // All three forms are identical, and the row still stores each one separately. Code that
        // shows the forms reads the columns as stored and needs no special case for unchanged
        // verbs.
        cv.put("rank", "151");
        cv.put("eng", "put");
        cv.put("trans", "put");
        cv.put("rus", "\u043f\u043e\u043b\u043e\u0436\u0438\u0442\u044c");
        cv.put("pastsimple", "put");
        cv.put("trans_ps", "put");
        cv.put("pastparticiple", "put");
        cv.put("trans_pp", "put");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "154");
        cv.put("eng", "mean");
        cv.put("trans", "mi:n");
        cv.put("rus", "\u043e\u0437\u043d\u0430\u0447\u0430\u0442\u044c");
        cv.put("pastsimple", "meant");
        cv.put("trans_ps", "ment");
        cv.put("pastparticiple", "meant");
        cv.put("trans_pp", "ment");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "156");
        cv.put("eng", "keep");
        cv.put("trans", "ki:p");
        cv.put("rus", "\u0434\u0435\u0440\u0436\u0430\u0442\u044c");
        cv.put("pastsimple", "kept");
        cv.put("trans_ps", "kept");
        cv.put("pastparticiple", "kept");
        cv.put("trans_pp", "kept");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "159");
        cv.put("eng", "let");
        cv.put("trans", "let");
        cv.put("rus", "\u043f\u043e\u0437\u0432\u043e\u043b\u044f\u0442\u044c");
        cv.put("pastsimple", "let");
        cv.put("trans_ps", "let");
        cv.put("pastparticiple", "let");
        cv.put("trans_pp", "let");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "164");
        cv.put("eng", "begin");
        cv.put("trans", "bi'gin");
        cv.put("rus", "\u043d\u0430\u0447\u0438\u043d\u0430\u0442\u044c");
        cv.put("pastsimple", "began");
        cv.put("trans_ps", "bi'g\u00e6n");
        cv.put("pastparticiple", "begun");
        cv.put("trans_pp", "bi'g\u028cn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "177");
        cv.put("eng", "show");
        cv.put("trans", "\u0283\u0259u");
        cv.put("rus", "\u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "showed");
        cv.put("trans_ps", "\u0283\u0259ud");
        cv.put("pastparticiple", "shown");
        cv.put("trans_pp", "\u0283\u0259un");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "195");
        cv.put("eng", "hear");
        cv.put("trans", "hi\u0259");
        cv.put("rus", "\u0441\u043b\u044b\u0448\u0430\u0442\u044c");
        cv.put("pastsimple", "heard");
        cv.put("trans_ps", "h\u0437:d");
        cv.put("pastparticiple", "heard");
        cv.put("trans_pp", "h\u0437:d");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "202");
        cv.put("eng", "run");
        cv.put("trans", "r\u028c\u014b");
        cv.put("rus", "\u0431\u0435\u0436\u0430\u0442\u044c");
        cv.put("pastsimple", "ran");
        cv.put("trans_ps", "r\u00e6\u014b");
        cv.put("pastparticiple", "run");
        cv.put("trans_pp", "r\u028c\u014b");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "214");
        cv.put("eng", "hold");
        cv.put("trans", "hould");
        cv.put("rus", "\u0434\u0435\u0440\u0436\u0430\u0442\u044c");
        cv.put("pastsimple", "held");
        cv.put("trans_ps", "held");
        cv.put("pastparticiple", "held");
        cv.put("trans_pp", "held");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "216");
        cv.put("eng", "bring");
        cv.put("trans", "bri\u014b");
        cv.put("rus", "\u043f\u0440\u0438\u043d\u043e\u0441\u0438\u0442\u044c");
        cv.put("pastsimple", "brought");
        cv.put("trans_ps", "br\u0254:t");
        cv.put("pastparticiple", "brought");
        cv.put("trans_pp", "br\u0254:t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "229");
        cv.put("eng", "write");
        cv.put("trans", "rait");
        cv.put("rus", "\u043f\u0438\u0441\u0430\u0442\u044c");
        cv.put("pastsimple", "wrote");
        cv.put("trans_ps", "rout");
        cv.put("pastparticiple", "written");
        cv.put("trans_pp", "ritn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "269");
        cv.put("eng", "sit");
        cv.put("trans", "sit");
        cv.put("rus", "\u0441\u0438\u0434\u0435\u0442\u044c");
        cv.put("pastsimple", "sat");
        cv.put("trans_ps", "s\u00e6t");
        cv.put("pastparticiple", "sat");
        cv.put("trans_pp", "s\u00e6t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "282");
        cv.put("eng", "stand");
        cv.put("trans", "st\u00e6nd");
        cv.put("rus", "\u0441\u0442\u043e\u044f\u0442\u044c");
        cv.put("pastsimple", "stood");
        cv.put("trans_ps", "stu:d");
        cv.put("pastparticiple", "stood");
        cv.put("trans_pp", "stu:d");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "284");
        cv.put("eng", "lose");
        cv.put("trans", "lu:z");
        cv.put("rus", "\u0442\u0435\u0440\u044f\u0442\u044c");
        cv.put("pastsimple", "lost");
        cv.put("trans_ps", "l\u0254st");
        cv.put("pastparticiple", "lost");
        cv.put("trans_pp", "l\u0254st");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "287");
        cv.put("eng", "pay");
        cv.put("trans", "pei");
        cv.put("rus", "\u043f\u043b\u0430\u0442\u0438\u0442\u044c");
        cv.put("pastsimple", "paid");
        cv.put("trans_ps", "peid");
        cv.put("pastparticiple", "paid");
        cv.put("trans_pp", "peid");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "289");
        cv.put("eng", "meet");
        cv.put("trans", "mi:t");
        cv.put("rus", "\u0432\u0441\u0442\u0440\u0435\u0447\u0430\u0442\u044c");
        cv.put("pastsimple", "met");
        cv.put("trans_ps", "met");
        cv.put("pastparticiple", "met");
        cv.put("trans_pp", "met");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "295");
        cv.put("eng", "set");
        cv.put("trans", "set");
        cv.put("rus", "\u0443\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "set");
        cv.put("trans_ps", "set");
        cv.put("pastparticiple", "set");
        cv.put("trans_pp", "set");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "319");
        cv.put("eng", "lead");
        cv.put("trans", "li:d");
        cv.put("rus", "\u0432\u0435\u0441\u0442\u0438");
        cv.put("pastsimple", "led");
        cv.put("trans_ps", "led");
        cv.put("pastparticiple", "led");
        cv.put("trans_pp", "led");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "321");
        cv.put("eng", "understand");
        cv.put("trans", "\u028cnd\u0259`st\u00e6nd");
        cv.put("rus", "\u043f\u043e\u043d\u0438\u043c\u0430\u0442\u044c");
        cv.put("pastsimple", "understood");
        cv.put("trans_ps", "\u028cnd\u0259`stud");
        cv.put("pastparticiple", "understood");
        cv.put("trans_pp", "\u028cnd\u0259`stud");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "336");
        cv.put("eng", "speak");
        cv.put("trans", "spi:k");
        cv.put("rus", "\u0433\u043e\u0432\u043e\u0440\u0438\u0442\u044c");
        cv.put("pastsimple", "spoke");
        cv.put("trans_ps", "spouk");
        cv.put("pastparticiple", "spoken");
        cv.put("trans_pp", "`spouk(e)n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "338");
        cv.put("eng", "read");
        cv.put("trans", "ri:d");
        cv.put("rus", "\u0447\u0438\u0442\u0430\u0442\u044c");
        cv.put("pastsimple", "read");
        cv.put("trans_ps", "red");
        cv.put("pastparticiple", "read");
        cv.put("trans_pp", "red");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "343");
        cv.put("eng", "spend");
        cv.put("trans", "spend");
        cv.put("rus", "\u0442\u0440\u0430\u0442\u0438\u0442\u044c");
        cv.put("pastsimple", "spent");
        cv.put("trans_ps", "spent");
        cv.put("pastparticiple", "spent");
        cv.put("trans_pp", "spent");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "354");
        cv.put("eng", "grow");
        cv.put("trans", "grou");
        cv.put("rus", "\u0440\u0430\u0441\u0442\u0438");
        cv.put("pastsimple", "grew");
        cv.put("trans_ps", "gru:");
        cv.put("pastparticiple", "grown");
        cv.put("trans_pp", "groun");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "362");
        cv.put("eng", "win");
        cv.put("trans", "win");
        cv.put("rus", "\u0432\u044b\u0438\u0433\u0440\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "won");
        cv.put("trans_ps", "w\u028cn");
        cv.put("pastparticiple", "won");
        cv.put("trans_pp", "w\u028cn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "398");
        cv.put("eng", "buy");
        cv.put("trans", "bai");
        cv.put("rus", "\u043f\u043e\u043a\u0443\u043f\u0430\u0442\u044c");
        cv.put("pastsimple", "bought");
        cv.put("trans_ps", "b\u0254:t");
        cv.put("pastparticiple", "bought");
        cv.put("trans_pp", "b\u0254:t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "405");
        cv.put("eng", "send");
        cv.put("trans", "send");
        cv.put("rus", "\u043f\u043e\u0441\u044b\u043b\u0430\u0442\u044c");
        cv.put("pastsimple", "sent");
        cv.put("trans_ps", "sent");
        cv.put("pastparticiple", "sent");
        cv.put("trans_pp", "sent");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "409");
        cv.put("eng", "build");
        cv.put("trans", "bild");
        cv.put("rus", "\u0441\u0442\u0440\u043e\u0438\u0442\u044c");
        cv.put("pastsimple", "built");
        cv.put("trans_ps", "bilt");
        cv.put("pastparticiple", "built");
        cv.put("trans_pp", "bilt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "411");
        cv.put("eng", "fall");
        cv.put("trans", "f\u0254:l");
        cv.put("rus", "\u043f\u0430\u0434\u0430\u0442\u044c");
        cv.put("pastsimple", "fell");
        cv.put("trans_ps", "fel");
        cv.put("pastparticiple", "fallen");
        cv.put("trans_pp", "`f\u0254:l\u0259n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "415");
        cv.put("eng", "cut");
        cv.put("trans", "k\u028ct");
        cv.put("rus", "\u0440\u0435\u0437\u0430\u0442\u044c");
        cv.put("pastsimple", "cut");
        cv.put("trans_ps", "k\u028ct");
        cv.put("pastparticiple", "cut");
        cv.put("trans_pp", "k\u028ct");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "444");
        cv.put("eng", "sell");
        cv.put("trans", "sel");
        cv.put("rus", "\u043f\u0440\u043e\u0434\u0430\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "sold");
        cv.put("trans_ps", "sould");
        cv.put("pastparticiple", "sold");
        cv.put("trans_pp", "sould");
        db.insert("irreg_verbs", null, cv);

        // Rank 491 is the last row that the shorter branch of from001to002 also inserts. Rows from
        // rank 495 onward exist only in the full lists.
        cv.put("rank", "491");
        cv.put("eng", "drive");
        cv.put("trans", "draiv");
        cv.put("rus", "\u0432\u043e\u0434\u0438\u0442\u044c");
        cv.put("pastsimple", "drove");
        cv.put("trans_ps", "drouv");
        cv.put("pastparticiple", "driven");
        cv.put("trans_pp", "`drivn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "495");
        cv.put("eng", "break");
        cv.put("trans", "breik");
        cv.put("rus", "\u043b\u043e\u043c\u0430\u0442\u044c");
        cv.put("pastsimple", "broke");
        cv.put("trans_ps", "brouk");
        cv.put("pastparticiple", "broken");
        cv.put("trans_pp", "`brouk(e)n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "519");
        cv.put("eng", "wear");
        cv.put("trans", "w\u025b\u0259");
        cv.put("rus", "\u043d\u043e\u0441\u0438\u0442\u044c");
        cv.put("pastsimple", "wore");
        cv.put("trans_ps", "w\u0254:");
        cv.put("pastparticiple", "worn");
        cv.put("trans_pp", "w\u0254:n");
        db.insert("irreg_verbs", null, cv);

        // The rus value here is the same escape sequence as the one given for strike further down.
        // rus carries no uniqueness constraint, so a lookup by rus can return more than one verb.
        cv.put("rank", "536");
        cv.put("eng", "hit");
        cv.put("trans", "hit");
        cv.put("rus", "\u0443\u0434\u0430\u0440\u044f\u0442\u044c");
        cv.put("pastsimple", "hit");
        cv.put("trans_ps", "hit");
        cv.put("pastparticiple", "hit");
        cv.put("trans_pp", "hit");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "544");
        cv.put("eng", "eat");
        cv.put("trans", "i:t");
        cv.put("rus", "\u0435\u0441\u0442\u044c");
        cv.put("pastsimple", "ate");
        cv.put("trans_ps", "et");
        cv.put("pastparticiple", "eaten");
        cv.put("trans_pp", "`i:tn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "546");
        cv.put("eng", "teach");
        cv.put("trans", "ti:t\u0283");
        cv.put("rus", "\u0443\u0447\u0438\u0442\u044c");
        cv.put("pastsimple", "taught");
        cv.put("trans_ps", "t\u0254:t");
        cv.put("pastparticiple", "taught");
        cv.put("trans_pp", "t\u0254:t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "587");
        cv.put("eng", "catch");
        cv.put("trans", "k\u00e6t\u0283");
        cv.put("rus", "\u043b\u043e\u0432\u0438\u0442\u044c");
        cv.put("pastsimple", "caught");
        cv.put("trans_ps", "k\u0254:t");
        cv.put("pastparticiple", "caught");
        cv.put("trans_pp", "k\u0254:t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "593");
        cv.put("eng", "draw");
        cv.put("trans", "dr\u0254:");
        cv.put("rus", "\u0440\u0438\u0441\u043e\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "drew");
        cv.put("trans_ps", "dru:");
        cv.put("pastparticiple", "drawn");
        cv.put("trans_pp", "dr\u0254:n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "601");
        cv.put("eng", "choose");
        cv.put("trans", "t\u0283u:z");
        cv.put("rus", "\u0432\u044b\u0431\u0438\u0440\u0430\u0442\u044c");
        cv.put("pastsimple", "chose");
        cv.put("trans_ps", "\u0283\u0259uz");
        cv.put("pastparticiple", "chosen");
        cv.put("trans_pp", "t\u0283\u0259uz(\u0259)n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "668");
        cv.put("eng", "seek");
        cv.put("trans", "si:k");
        cv.put("rus", "\u0438\u0441\u043a\u0430\u0442\u044c");
        cv.put("pastsimple", "sought");
        cv.put("trans_ps", "s\u0254:t");
        cv.put("pastparticiple", "sought");
        cv.put("trans_pp", "s\u0254:t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "675");
        cv.put("eng", "deal");
        cv.put("trans", "di\u02d0l");
        cv.put("rus", "\u0438\u043c\u0435\u0442\u044c \u0434\u0435\u043b\u043e");
        cv.put("pastsimple", "dealt");
        cv.put("trans_ps", "delt");
        cv.put("pastparticiple", "dealt");
        cv.put("trans_pp", "delt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "677");
        cv.put("eng", "fight");
        cv.put("trans", "fait");
        cv.put("rus", "\u0431\u043e\u0440\u043e\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "fought");
        cv.put("trans_ps", "f\u0254:t");
        cv.put("pastparticiple", "fought");
        cv.put("trans_pp", "f\u0254:t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "678");
        cv.put("eng", "throw");
        cv.put("trans", "\u03b8r\u0259u");
        cv.put("rus", "\u043a\u0438\u0434\u0430\u0442\u044c");
        cv.put("pastsimple", "threw");
        cv.put("trans_ps", "\u03b8ru:");
        cv.put("pastparticiple", "thrown");
        cv.put("trans_pp", "\u03b8r\u0259un");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "728");
        cv.put("eng", "rise");
        cv.put("trans", "raiz");
        cv.put("rus", "\u043f\u043e\u0434\u043d\u0438\u043c\u0430\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "rose");
        cv.put("trans_ps", "rouz");
        cv.put("pastparticiple", "risen");
        cv.put("trans_pp", "`rizn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "733");
        cv.put("eng", "shoot");
        cv.put("trans", "\u0283u\u02d0t");
        cv.put("rus", "\u0441\u0442\u0440\u0435\u043b\u044f\u0442\u044c");
        cv.put("pastsimple", "shot");
        cv.put("trans_ps", "\u0283\u0254t");
        cv.put("pastparticiple", "shot");
        cv.put("trans_pp", "\u0283\u0254t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "752");
        cv.put("eng", "lie");
        cv.put("trans", "lai");
        cv.put("rus", "\u043b\u0435\u0436\u0430\u0442\u044c");
        cv.put("pastsimple", "lay");
        cv.put("trans_ps", "lei");
        cv.put("pastparticiple", "lain");
        cv.put("trans_pp", "lein");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "805");
        cv.put("eng", "lay");
        cv.put("trans", "lei");
        cv.put("rus", "\u043a\u043b\u0430\u0441\u0442\u044c");
        cv.put("pastsimple", "laid");
        cv.put("trans_ps", "leid");
        cv.put("pastparticiple", "laid");
        cv.put("trans_pp", "leid");
        db.insert("irreg_verbs", null, cv);

        // pastsimple holds a form built like a regular past here. The table stores whatever forms
        // the row gives, and nothing in the schema checks that a form is irregular.
        cv.put("rank", "869");
        cv.put("eng", "prove");
        cv.put("trans", "pru:v");
        cv.put("rus", "\u0434\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "proved");
        cv.put("trans_ps", "pru:vd");
        cv.put("pastparticiple", "proven");
        cv.put("trans_pp", "pru:vn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "870");
        cv.put("eng", "hang");
        cv.put("trans", "h\u00e6\u014b");
        cv.put("rus", "\u0432\u0435\u0448\u0430\u0442\u044c");
        cv.put("pastsimple", "hung");
        cv.put("trans_ps", "h\u028c\u014b");
        cv.put("pastparticiple", "hung");
        cv.put("trans_pp", "h\u028c\u014b");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "875");
        cv.put("eng", "forget");
        cv.put("trans", "f\u0259`get");
        cv.put("rus", "\u0437\u0430\u0431\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "forgot");
        cv.put("trans_ps", "f\u0259`g\u0254t");
        cv.put("pastparticiple", "forgotten");
        cv.put("trans_pp", "f\u0259`g\u0254t(\u0259)n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "945");
        cv.put("eng", "shake");
        cv.put("trans", "\u0283eik");
        cv.put("rus", "\u0442\u0440\u044f\u0441\u0442\u0438");
        cv.put("pastsimple", "shook");
        cv.put("trans_ps", "\u0283uk");
        cv.put("pastparticiple", "shaken");
        cv.put("trans_pp", "`\u0283eik(\u0259)n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "946");
        cv.put("eng", "fly");
        cv.put("trans", "flai");
        cv.put("rus", "\u043b\u0435\u0442\u0430\u0442\u044c");
        cv.put("pastsimple", "flew");
        cv.put("trans_ps", "flu:");
        cv.put("pastparticiple", "flown");
        cv.put("trans_pp", "floun");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1016");
        cv.put("eng", "sing");
        cv.put("trans", "si\u014b");
        cv.put("rus", "\u043f\u0435\u0442\u044c");
        cv.put("pastsimple", "sang");
        cv.put("trans_ps", "s\u00e6\u014b");
        cv.put("pastparticiple", "sung");
        cv.put("trans_pp", "s\u028c\u014b");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1040");
        cv.put("eng", "beat");
        cv.put("trans", "bi:t");
        cv.put("rus", "\u0431\u0438\u0442\u044c");
        cv.put("pastsimple", "beat");
        cv.put("trans_ps", "bi:t");
        cv.put("pastparticiple", "beaten");
        cv.put("trans_pp", "`bi:tn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1121");
        cv.put("eng", "cost");
        cv.put("trans", "c\u0254st");
        cv.put("rus", "\u0441\u0442\u043e\u0438\u0442\u044c");
        cv.put("pastsimple", "cost");
        cv.put("trans_ps", "c\u0254st");
        cv.put("pastparticiple", "cost");
        cv.put("trans_pp", "c\u0254st");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1143");
        cv.put("eng", "hurt");
        cv.put("trans", "h\u0437:t");
        cv.put("rus", "\u043f\u043e\u0432\u0440\u0435\u0434\u0438\u0442\u044c");
        cv.put("pastsimple", "hurt");
        cv.put("trans_ps", "h\u0437:t");
        cv.put("pastparticiple", "hurt");
        cv.put("trans_pp", "h\u0437:t");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1148");
        cv.put("eng", "strike");
        cv.put("trans", "stra\u026ak");
        cv.put("rus", "\u0443\u0434\u0430\u0440\u044f\u0442\u044c");
        cv.put("pastsimple", "struck");
        cv.put("trans_ps", "str\u028ck");
        cv.put("pastparticiple", "struck");
        cv.put("trans_pp", "str\u028ck");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1176");
        cv.put("eng", "sleep");
        cv.put("trans", "sli:p");
        cv.put("rus", "\u0441\u043f\u0430\u0442\u044c");
        cv.put("pastsimple", "slept");
        cv.put("trans_ps", "slept");
        cv.put("pastparticiple", "slept");
        cv.put("trans_pp", "slept");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1238");
        cv.put("eng", "drink");
        cv.put("trans", "dri\u014bk");
        cv.put("rus", "\u043f\u0438\u0442\u044c");
        cv.put("pastsimple", "drank");
        cv.put("trans_ps", "dr\u00e6\u014bk");
        cv.put("pastparticiple", "drunk");
        cv.put("trans_pp", "dr\u028c\u014bk");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1261");
        cv.put("eng", "hide");
        cv.put("trans", "haid");
        cv.put("rus", "\u043f\u0440\u044f\u0442\u0430\u0442\u044c");
        cv.put("pastsimple", "hid");
        cv.put("trans_ps", "hid");
        cv.put("pastparticiple", "hidden");
        cv.put("trans_pp", "`hidn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1290");
        cv.put("eng", "ride");
        cv.put("trans", "raid");
        cv.put("rus", "\u0435\u0437\u0434\u0438\u0442\u044c \u0432\u0435\u0440\u0445\u043e\u043c");
        cv.put("pastsimple", "rode");
        cv.put("trans_ps", "roud");
        cv.put("pastparticiple", "ridden");
        cv.put("trans_pp", "`ridn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1324");
        cv.put("eng", "feed");
        cv.put("trans", "fi:d");
        cv.put("rus", "\u043a\u043e\u0440\u043c\u0438\u0442\u044c");
        cv.put("pastsimple", "fed");
        cv.put("trans_ps", "fed");
        cv.put("pastparticiple", "fed");
        cv.put("trans_pp", "fed");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1356");
        cv.put("eng", "fit");
        cv.put("trans", "fit");
        cv.put("rus", "\u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u043e\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "fit");
        cv.put("trans_ps", "fit");
        cv.put("pastparticiple", "fit");
        cv.put("trans_pp", "fit");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1378");
        cv.put("eng", "spread");
        cv.put("trans", "spr\u025bd");
        cv.put("rus", "\u0440\u0430\u0441\u043f\u0440\u043e\u0441\u0442\u0440\u0430\u043d\u044f\u0442\u044c");
        cv.put("pastsimple", "spread");
        cv.put("trans_ps", "spr\u025bd");
        cv.put("pastparticiple", "spread");
        cv.put("trans_pp", "spr\u025bd");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1421");
        cv.put("eng", "blow");
        cv.put("trans", "bl\u0259\u028a");
        cv.put("rus", "\u0434\u0443\u0442\u044c");
        cv.put("pastsimple", "blew");
        cv.put("trans_ps", "blu:");
        cv.put("pastparticiple", "blown");
        cv.put("trans_pp", "bloun");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1429");
        cv.put("eng", "burn");
        cv.put("trans", "b\u0437:n");
        cv.put("rus", "\u0433\u043e\u0440\u0435\u0442\u044c");
        cv.put("pastsimple", "burnt");
        cv.put("trans_ps", "b\u0437:nt");
        cv.put("pastparticiple", "burnt");
        cv.put("trans_pp", "b\u0437:nt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1430");
        cv.put("eng", "shoe");
        cv.put("trans", "\u0283u\u02d0");
        cv.put("rus", "\u043e\u0431\u0443\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "shod");
        cv.put("trans_ps", "\u0283\u0254d");
        cv.put("pastparticiple", "shod");
        cv.put("trans_pp", "\u0283\u0254d");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1436");
        cv.put("eng", "mistake");
        cv.put("trans", "mis`teik");
        cv.put("rus", "\u043e\u0448\u0438\u0431\u0430\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "mistook");
        cv.put("trans_ps", "mis`tuk");
        cv.put("pastparticiple", "mistaken");
        cv.put("trans_pp", "mis`teik(e)n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1530");
        cv.put("eng", "lean");
        cv.put("trans", "li\u02d0n");
        cv.put("rus", "\u043e\u043f\u0438\u0440\u0430\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "leant");
        cv.put("trans_ps", "l\u025bnt");
        cv.put("pastparticiple", "leant");
        cv.put("trans_pp", "l\u025bnt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1550");
        cv.put("eng", "shut");
        cv.put("trans", "\u0283\u028ct");
        cv.put("rus", "\u0437\u0430\u043a\u0440\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "shut");
        cv.put("trans_ps", "\u0283\u028ct");
        cv.put("pastparticiple", "shut");
        cv.put("trans_pp", "\u0283\u028ct");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1628");
        cv.put("eng", "bear");
        cv.put("trans", "b\u025b\u0259");
        cv.put("rus", "\u043d\u0435\u0441\u0442\u0438");
        cv.put("pastsimple", "bore");
        cv.put("trans_ps", "b\u0254\u02d0");
        cv.put("pastparticiple", "borne");
        cv.put("trans_pp", "b\u0254\u02d0n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1778");
        cv.put("eng", "wake");
        cv.put("trans", "we\u026ak");
        cv.put("rus", "\u043f\u0440\u043e\u0441\u044b\u043f\u0430\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "woke");
        cv.put("trans_ps", "w\u0259uk");
        cv.put("pastparticiple", "woken");
        cv.put("trans_pp", "`w\u0259ukn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "1798");
        cv.put("eng", "steal");
        cv.put("trans", "sti\u02d0l");
        cv.put("rus", "\u0432\u043e\u0440\u043e\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "stole");
        cv.put("trans_ps", "st\u0259ul");
        cv.put("pastparticiple", "stolen");
        cv.put("trans_pp", "`st\u0259uln");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2052");
        cv.put("eng", "cast");
        cv.put("trans", "k\u0251\u02d0st");
        cv.put("rus", "\u0431\u0440\u043e\u0441\u0430\u0442\u044c");
        cv.put("pastsimple", "cast");
        cv.put("trans_ps", "k\u0251\u02d0st");
        cv.put("pastparticiple", "cast");
        cv.put("trans_pp", "k\u0251\u02d0st");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2193");
        cv.put("eng", "slide");
        cv.put("trans", "sla\u026ad");
        cv.put("rus", "\u0441\u043a\u043e\u043b\u044c\u0437\u0438\u0442\u044c");
        cv.put("pastsimple", "slid");
        cv.put("trans_ps", "sl\u026ad");
        cv.put("pastparticiple", "slid");
        cv.put("trans_pp", "sl\u026ad");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2213");
        cv.put("eng", "bend");
        cv.put("trans", "bend");
        cv.put("rus", "\u0441\u0433\u0438\u0431\u0430\u0442\u044c");
        cv.put("pastsimple", "bent");
        cv.put("trans_ps", "bent");
        cv.put("pastparticiple", "bent");
        cv.put("trans_pp", "bent");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2248");
        cv.put("eng", "tear");
        cv.put("trans", "t\u025b\u0259");
        cv.put("rus", "\u0440\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "tore");
        cv.put("trans_ps", "t\u0254\u02d0");
        cv.put("pastparticiple", "torn");
        cv.put("trans_pp", "t\u0254\u02d0n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2397");
        cv.put("eng", "ring");
        cv.put("trans", "ri\u014b");
        cv.put("rus", "\u0437\u0432\u043e\u043d\u0438\u0442\u044c");
        cv.put("pastsimple", "rang");
        cv.put("trans_ps", "r\u00e6\u014b");
        cv.put("pastparticiple", "rung");
        cv.put("trans_pp", "r\u028c\u014b");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2412");
        cv.put("eng", "smell");
        cv.put("trans", "sm\u025bl");
        cv.put("rus", "\u043f\u0430\u0445\u043d\u0443\u0442\u044c");
        cv.put("pastsimple", "smelt");
        cv.put("trans_ps", "sm\u025blt");
        cv.put("pastparticiple", "smelt");
        cv.put("trans_pp", "sm\u025blt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2417");
        cv.put("eng", "light");
        cv.put("trans", "la\u026at");
        cv.put("rus", "\u0441\u0432\u0435\u0442\u0438\u0442\u044c");
        cv.put("pastsimple", "lit");
        cv.put("trans_ps", "l\u026at");
        cv.put("pastparticiple", "lit");
        cv.put("trans_pp", "l\u026at");
        db.insert("irreg_verbs", null, cv);

        // The rus value contains literal parentheses around a suffix. They are part of the stored
        // string, so an exact comparison has to include them.
        cv.put("rank", "2477");
        cv.put("eng", "swing");
        cv.put("trans", "sw\u026a\u014b");
        cv.put("rus", "\u043a\u0430\u0447\u0430\u0442\u044c(\u0441\u044f)");
        cv.put("pastsimple", "swung");
        cv.put("trans_ps", "sw\u028c\u014b");
        cv.put("pastparticiple", "swung");
        cv.put("trans_pp", "sw\u028c\u014b");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2484");
        cv.put("eng", "dig");
        cv.put("trans", "d\u026ag");
        cv.put("rus", "\u043a\u043e\u043f\u0430\u0442\u044c");
        cv.put("pastsimple", "dug");
        cv.put("trans_ps", "d\u028cg");
        cv.put("pastparticiple", "dug");
        cv.put("trans_pp", "d\u028cg");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2491");
        cv.put("eng", "wet");
        cv.put("trans", "wet");
        cv.put("rus", "\u043c\u043e\u0447\u0438\u0442\u044c");
        cv.put("pastsimple", "wet");
        cv.put("trans_ps", "wet");
        cv.put("pastparticiple", "wet");
        cv.put("trans_pp", "wet");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2519");
        cv.put("eng", "bind");
        cv.put("trans", "ba\u026and");
        cv.put("rus", "\u0441\u0432\u044f\u0437\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "bound");
        cv.put("trans_ps", "baund");
        cv.put("pastparticiple", "bound");
        cv.put("trans_pp", "baund");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2546");
        cv.put("eng", "quit");
        cv.put("trans", "kw\u026at");
        cv.put("rus", "\u0432\u044b\u0445\u043e\u0434\u0438\u0442\u044c");
        cv.put("pastsimple", "quit");
        cv.put("trans_ps", "kw\u026at");
        cv.put("pastparticiple", "quit");
        cv.put("trans_pp", "kw\u026at");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2603");
        cv.put("eng", "arise");
        cv.put("trans", "\u0259`ra\u026az");
        cv.put("rus", "\u0432\u043e\u0437\u043d\u0438\u043a\u0430\u0442\u044c");
        cv.put("pastsimple", "arose");
        cv.put("trans_ps", "\u0259`r\u0259uz");
        cv.put("pastparticiple", "arisen");
        cv.put("trans_pp", "\u0259`riz(\u0259)n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2616");
        cv.put("eng", "dream");
        cv.put("trans", "dri:m");
        cv.put("rus", "\u043c\u0435\u0447\u0442\u0430\u0442\u044c");
        cv.put("pastsimple", "dreamt");
        cv.put("trans_ps", "dremt");
        cv.put("pastparticiple", "dreamt");
        cv.put("trans_pp", "dremt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2663");
        cv.put("eng", "sweep");
        cv.put("trans", "swi\u02d0p");
        cv.put("rus", "\u043f\u043e\u0434\u043c\u0435\u0442\u0430\u0442\u044c");
        cv.put("pastsimple", "swept");
        cv.put("trans_ps", "swept");
        cv.put("pastparticiple", "swept");
        cv.put("trans_pp", "swept");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2666");
        cv.put("eng", "spin");
        cv.put("trans", "sp\u026an");
        cv.put("rus", "\u043a\u0440\u0443\u0442\u0438\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "spun");
        cv.put("trans_ps", "sp\u028cn");
        cv.put("pastparticiple", "spun");
        cv.put("trans_pp", "sp\u028cn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2686");
        cv.put("eng", "wind");
        cv.put("trans", "w\u026and");
        cv.put("rus", "\u0437\u0430\u0432\u043e\u0434\u0438\u0442\u044c");
        cv.put("pastsimple", "wound");
        cv.put("trans_ps", "waund");
        cv.put("pastparticiple", "wound");
        cv.put("trans_pp", "waund");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2693");
        cv.put("eng", "string");
        cv.put("trans", "str\u026a\u014b");
        cv.put("rus", "\u043d\u0430\u043d\u0438\u0437\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "strung");
        cv.put("trans_ps", "str\u028c\u014b");
        cv.put("pastparticiple", "strung");
        cv.put("trans_pp", "str\u028c\u014b");
        db.insert("irreg_verbs", null, cv);

        // The rus value is two words separated by a plain space, kept as one column value.
        // Splitting on spaces would break it apart.
        cv.put("rank", "2722");
        cv.put("eng", "bet");
        cv.put("trans", "bet");
        cv.put("rus", "\u0434\u0435\u0440\u0436\u0430\u0442\u044c \u043f\u0430\u0440\u0438");
        cv.put("pastsimple", "bet");
        cv.put("trans_ps", "bet");
        cv.put("pastparticiple", "bet");
        cv.put("trans_pp", "bet");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2730");
        cv.put("eng", "overcome");
        cv.put("trans", "\u0259\u028av\u0259`k\u028cm");
        cv.put("rus", "\u043f\u0440\u0435\u043e\u0434\u043e\u043b\u0435\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "overcame");
        cv.put("trans_ps", "\u0259uv\u0259`ke\u026am");
        cv.put("pastparticiple", "overcome");
        cv.put("trans_pp", "\u0259\u028av\u0259`k\u028cm");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2773");
        cv.put("eng", "stick");
        cv.put("trans", "stik");
        cv.put("rus", "\u043f\u0440\u0438\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "stuck");
        cv.put("trans_ps", "st\u028ck");
        cv.put("pastparticiple", "stuck");
        cv.put("trans_pp", "st\u028ck");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2810");
        cv.put("eng", "withdraw");
        cv.put("trans", "w\u026a\u00f0`dr\u0254\u02d0");
        cv.put("rus", "\u0437\u0430\u0431\u0438\u0440\u0430\u0442\u044c");
        cv.put("pastsimple", "withdrew");
        cv.put("trans_ps", "w\u026a\u03b8`dru\u02d0");
        cv.put("pastparticiple", "withdrawn");
        cv.put("trans_pp", "w\u026a\u03b8`dr\u0254\u02d0n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2831");
        cv.put("eng", "freeze");
        cv.put("trans", "fri:z");
        cv.put("rus", "\u0437\u0430\u043c\u0435\u0440\u0437\u0430\u0442\u044c");
        cv.put("pastsimple", "froze");
        cv.put("trans_ps", "frouz");
        cv.put("pastparticiple", "frozen");
        cv.put("trans_pp", "`frouzn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2834");
        cv.put("eng", "sink");
        cv.put("trans", "s\u026a\u014bk");
        cv.put("rus", "\u0442\u043e\u043d\u0443\u0442\u044c");
        cv.put("pastsimple", "sank");
        cv.put("trans_ps", "s\u00e6\u014bk");
        cv.put("pastparticiple", "sunk");
        cv.put("trans_pp", "s\u028c\u014bk");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2871");
        cv.put("eng", "swim");
        cv.put("trans", "sw\u026am");
        cv.put("rus", "\u043f\u043b\u0430\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "swam");
        cv.put("trans_ps", "sw\u00e6m");
        cv.put("pastparticiple", "swum");
        cv.put("trans_pp", "sw\u028cm");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2933");
        cv.put("eng", "split");
        cv.put("trans", "spl\u026at");
        cv.put("rus", "\u0440\u0430\u0441\u043a\u0430\u043b\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "split");
        cv.put("trans_ps", "spl\u026at");
        cv.put("pastparticiple", "split");
        cv.put("trans_pp", "spl\u026at");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "2965");
        cv.put("eng", "flee");
        cv.put("trans", "fli\u02d0");
        cv.put("rus", "\u0441\u0431\u0435\u0436\u0430\u0442\u044c");
        cv.put("pastsimple", "fled");
        cv.put("trans_ps", "fled");
        cv.put("pastparticiple", "fled");
        cv.put("trans_pp", "fled");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3066");
        cv.put("eng", "rid");
        cv.put("trans", "r\u026ad");
        cv.put("rus", "\u0438\u0437\u0431\u0430\u0432\u0438\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "rid");
        cv.put("trans_ps", "r\u026ad");
        cv.put("pastparticiple", "rid");
        cv.put("trans_pp", "r\u026ad");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3179");
        cv.put("eng", "bite");
        cv.put("trans", "ba\u026at");
        cv.put("rus", "\u043a\u0443\u0441\u0430\u0442\u044c");
        cv.put("pastsimple", "bit");
        cv.put("trans_ps", "b\u026at");
        cv.put("pastparticiple", "bitten");
        cv.put("trans_pp", "`b\u026atn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3357");
        cv.put("eng", "swear");
        cv.put("trans", "sw\u025b\u0259");
        cv.put("rus", "\u043a\u043b\u044f\u0441\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "swore");
        cv.put("trans_ps", "sw\u0254\u02d0");
        cv.put("pastparticiple", "sworn");
        cv.put("trans_pp", "sw\u0254\u02d0n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3378");
        cv.put("eng", "dare");
        cv.put("trans", "d\u025b\u0259");
        cv.put("rus", "\u0441\u043c\u0435\u0442\u044c");
        cv.put("pastsimple", "durst");
        cv.put("trans_ps", "d\u0437:st");
        cv.put("pastparticiple", "dared");
        cv.put("trans_pp", "`de\u0259d");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3415");
        cv.put("eng", "shine");
        cv.put("trans", "\u0283a\u026an");
        cv.put("rus", "\u0441\u0438\u044f\u0442\u044c");
        cv.put("pastsimple", "shone");
        cv.put("trans_ps", "\u0283\u0254n");
        cv.put("pastparticiple", "shone");
        cv.put("trans_pp", "\u0283\u0254n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3417");
        cv.put("eng", "upset");
        cv.put("trans", "\u028cp`set");
        cv.put("rus", "\u0440\u0430\u0441\u0441\u0442\u0440\u0430\u0438\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "upset");
        cv.put("trans_ps", "\u028cp`set");
        cv.put("pastparticiple", "upset");
        cv.put("trans_pp", "\u028cp`set");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3556");
        cv.put("eng", "plead");
        cv.put("trans", "pli\u02d0d");
        cv.put("rus", "\u0443\u043c\u043e\u043b\u044f\u0442\u044c");
        cv.put("pastsimple", "pled");
        cv.put("trans_ps", "pled");
        cv.put("pastparticiple", "pled");
        cv.put("trans_pp", "pled");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3583");
        cv.put("eng", "lend");
        cv.put("trans", "lend");
        cv.put("rus", "\u043e\u0434\u0430\u043b\u0436\u0438\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "lent");
        cv.put("trans_ps", "lent");
        cv.put("pastparticiple", "lent");
        cv.put("trans_pp", "lent");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3594");
        cv.put("eng", "burst");
        cv.put("trans", "b\u0259\u02d0st");
        cv.put("rus", "\u0432\u043e\u0440\u0432\u0430\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "burst");
        cv.put("trans_ps", "b\u0259\u02d0st");
        cv.put("pastparticiple", "burst");
        cv.put("trans_pp", "b\u0259\u02d0st");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3600");
        cv.put("eng", "speed");
        cv.put("trans", "spi\u02d0d");
        cv.put("rus", "\u0443\u0441\u043a\u043e\u0440\u044f\u0442\u044c");
        cv.put("pastsimple", "sped");
        cv.put("trans_ps", "sp\u025bd");
        cv.put("pastparticiple", "sped");
        cv.put("trans_pp", "sp\u025bd");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3629");
        cv.put("eng", "forgive");
        cv.put("trans", "fo`giv");
        cv.put("rus", "\u043f\u0440\u043e\u0449\u0430\u0442\u044c");
        cv.put("pastsimple", "forgave");
        cv.put("trans_ps", "fo`geiv");
        cv.put("pastparticiple", "forgiven");
        cv.put("trans_pp", "fo`givn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3655");
        cv.put("eng", "leap");
        cv.put("trans", "li\u02d0p");
        cv.put("rus", "\u043f\u0440\u044b\u0433\u0430\u0442\u044c");
        cv.put("pastsimple", "leapt");
        cv.put("trans_ps", "l\u025bpt");
        cv.put("pastparticiple", "leapt");
        cv.put("trans_pp", "l\u025bpt");
        db.insert("irreg_verbs", null, cv);

        // Same rus escape sequence as the shed row further down. Two verbs can therefore share one
        // translation, and a reverse lookup from rus has to expect several rows.
        cv.put("rank", "3705");
        cv.put("eng", "spill");
        cv.put("trans", "sp\u026al");
        cv.put("rus", "\u043f\u0440\u043e\u043b\u0438\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "spilt");
        cv.put("trans_ps", "sp\u026alt");
        cv.put("pastparticiple", "spilt");
        cv.put("trans_pp", "sp\u026alt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "3826");
        cv.put("eng", "rebuild");
        cv.put("trans", "`ri\u02d0`b\u026ald");
        cv.put("rus", "\u0432\u043e\u0441\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "rebuilt");
        cv.put("trans_ps", "`ri\u02d0`b\u026alt");
        cv.put("pastparticiple", "rebuilt");
        cv.put("trans_pp", "`ri\u02d0`b\u026alt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4077");
        cv.put("eng", "undertake");
        cv.put("trans", "\u028cnd\u0259`te\u026ak");
        cv.put("rus", "\u043f\u0440\u0435\u0434\u043f\u0440\u0438\u043d\u0438\u043c\u0430\u0442\u044c");
        cv.put("pastsimple", "undertook");
        cv.put("trans_ps", "\u028cnd\u0259`t\u028ak");
        cv.put("pastparticiple", "undertaken");
        cv.put("trans_pp", "\u028cnd\u0259`te\u026ak\u0259n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4089");
        cv.put("eng", "spring");
        cv.put("trans", "spr\u026a\u014b");
        cv.put("rus", "\u0432\u043e\u0437\u043d\u0438\u043a\u0430\u0442\u044c");
        cv.put("pastsimple", "sprang");
        cv.put("trans_ps", "spr\u00e6\u014b");
        cv.put("pastparticiple", "sprung");
        cv.put("trans_pp", "spr\u028c\u014b");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4094");
        cv.put("eng", "oversee");
        cv.put("trans", "`\u0259\u028av\u0259`si\u02d0");
        cv.put("rus", "\u043d\u0430\u0431\u043b\u044e\u0434\u0430\u0442\u044c");
        cv.put("pastsimple", "oversaw");
        cv.put("trans_ps", "\u0259uv\u0259`s\u0254\u02d0");
        cv.put("pastparticiple", "overseen");
        cv.put("trans_pp", "`\u0259\u028av\u0259`si\u02d0n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4107");
        cv.put("eng", "bid");
        cv.put("trans", "b\u026ad");
        cv.put("rus", "\u043f\u0440\u0435\u0434\u043b\u0430\u0433\u0430\u0442\u044c \u0446\u0435\u043d\u0443");
        cv.put("pastsimple", "bid");
        cv.put("trans_ps", "b\u026ad");
        cv.put("pastparticiple", "bid");
        cv.put("trans_pp", "b\u026ad");
        db.insert("irreg_verbs", null, cv);

        // Some infinitives here, such as this one, also work as nouns. irreg_verbs has no
        // part-of-speech column, unlike words, so the row is identified by eng alone.
        cv.put("rank", "4122");
        cv.put("eng", "output");
        cv.put("trans", "`a\u028atp\u028at");
        cv.put("rus", "\u0432\u044b\u043f\u0443\u0441\u043a\u0430\u0442\u044c");
        cv.put("pastsimple", "output");
        cv.put("trans_ps", "`a\u028atp\u028at");
        cv.put("pastparticiple", "output");
        cv.put("trans_pp", "`a\u028atp\u028at");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4160");
        cv.put("eng", "input");
        cv.put("trans", "`\u026anp\u028at");
        cv.put("rus", "\u0432\u0432\u043e\u0434\u0438\u0442\u044c");
        cv.put("pastsimple", "input");
        cv.put("trans_ps", "`\u026anp\u028at");
        cv.put("pastparticiple", "input");
        cv.put("trans_pp", "`\u026anp\u028at");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4344");
        cv.put("eng", "spell");
        cv.put("trans", "spel");
        cv.put("rus", "\u0437\u0430\u043a\u043e\u043b\u0434\u043e\u0432\u044b\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "spelt");
        cv.put("trans_ps", "sp\u025blt");
        cv.put("pastparticiple", "spelt");
        cv.put("trans_pp", "sp\u025blt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4402");
        cv.put("eng", "shed");
        cv.put("trans", "\u0283ed");
        cv.put("rus", "\u043f\u0440\u043e\u043b\u0438\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "shed");
        cv.put("trans_ps", "\u0283ed");
        cv.put("pastparticiple", "shed");
        cv.put("trans_pp", "\u0283ed");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4526");
        cv.put("eng", "shrink");
        cv.put("trans", "\u0283r\u026a\u014bk");
        cv.put("rus", "\u0441\u043e\u043a\u0440\u0430\u0449\u0430\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "shrank");
        cv.put("trans_ps", "\u0283r\u00e6\u014bk");
        cv.put("pastparticiple", "shrunk");
        cv.put("trans_pp", "\u0283r\u028c\u014bk");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4656");
        cv.put("eng", "cling");
        cv.put("trans", "kl\u026a\u014b");
        cv.put("rus", "\u0446\u0435\u043f\u043b\u044f\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "clung");
        cv.put("trans_ps", "kl\u028c\u014b");
        cv.put("pastparticiple", "clung");
        cv.put("trans_pp", "kl\u028c\u014b");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4681");
        cv.put("eng", "thrive");
        cv.put("trans", "\u03b8ra\u026av");
        cv.put("rus", "\u043f\u0440\u043e\u0446\u0432\u0435\u0442\u0430\u0442\u044c");
        cv.put("pastsimple", "throve");
        cv.put("trans_ps", "\u03b8r\u0259uv");
        cv.put("pastparticiple", "thriven");
        cv.put("trans_pp", "`\u03b8r\u026avn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4699");
        cv.put("eng", "awake");
        cv.put("trans", "\u0259\u02c8we\u026ak");
        cv.put("rus", "\u043f\u0440\u043e\u0441\u044b\u043f\u0430\u0442\u044c\u0441\u044f");
        cv.put("pastsimple", "awoke");
        cv.put("trans_ps", "\u0259`w\u0259uk");
        cv.put("pastparticiple", "awoke");
        cv.put("trans_pp", "\u0259`w\u0259uk");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4750");
        cv.put("eng", "forbid");
        cv.put("trans", "f\u0259\u02c8b\u026ad");
        cv.put("rus", "\u0437\u0430\u043f\u0440\u0435\u0449\u0430\u0442\u044c");
        cv.put("pastsimple", "forbad");
        cv.put("trans_ps", "f\u0259`b\u00e6d");
        cv.put("pastparticiple", "forbidden");
        cv.put("trans_pp", "f\u0259`b\u026adn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4853");
        cv.put("eng", "broadcast");
        cv.put("trans", "`br\u0254\u02d0dk\u0251\u02d0st");
        cv.put("rus", "\u0432\u0435\u0449\u0430\u0442\u044c");
        cv.put("pastsimple", "broadcast");
        cv.put("trans_ps", "`br\u0254\u02d0dk\u0251\u02d0st");
        cv.put("pastparticiple", "broadcast");
        cv.put("trans_pp", "`br\u0254\u02d0dk\u0251\u02d0st");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4923");
        cv.put("eng", "swell");
        cv.put("trans", "swel");
        cv.put("rus", "\u043d\u0430\u0431\u0443\u0445\u0430\u0442\u044c");
        cv.put("pastsimple", "swelled");
        cv.put("trans_ps", "sweld");
        cv.put("pastparticiple", "swollen");
        cv.put("trans_pp", "`sw\u0259ul\u0259n");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4947");
        cv.put("eng", "weave");
        cv.put("trans", "wi\u02d0v");
        cv.put("rus", "\u0442\u043a\u0430\u0442\u044c");
        cv.put("pastsimple", "wove");
        cv.put("trans_ps", "w\u0259uv");
        cv.put("pastparticiple", "woven");
        cv.put("trans_pp", "`w\u0259uvn");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "4984");
        cv.put("eng", "spit");
        cv.put("trans", "sp\u026at");
        cv.put("rus", "\u043f\u043b\u0435\u0432\u0430\u0442\u044c");
        cv.put("pastsimple", "spat");
        cv.put("trans_ps", "sp\u00e6t");
        cv.put("pastparticiple", "spat");
        cv.put("trans_pp", "sp\u00e6t");
        db.insert("irreg_verbs", null, cv);

        // The rus value here is three words with spaces, the longest multi-word translation in the
        // list, stored as a single column value.
        cv.put("rank", "4986");
        cv.put("eng", "kneel");
        cv.put("trans", "ni\u02d0l");
        cv.put("rus", "\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c\u0441\u044f \u043d\u0430 \u043a\u043e\u043b\u0435\u043d\u0438");
        cv.put("pastsimple", "knelt");
        cv.put("trans_ps", "n\u025blt");
        cv.put("pastparticiple", "knelt");
        cv.put("trans_pp", "n\u025blt");
        db.insert("irreg_verbs", null, cv);

        cv.put("rank", "5050");
        cv.put("eng", "spoil");
        cv.put("trans", "sp\u0254\u02d0\u026al");
        cv.put("rus", "\u043f\u043e\u0440\u0442\u0438\u0442\u044c");
        cv.put("pastsimple", "spoilt");
        cv.put("trans_ps", "sp\u0254\u026alt");
        cv.put("pastparticiple", "spoilt");
        cv.put("trans_pp", "sp\u0254\u026alt");
        db.insert("irreg_verbs", null, cv);

        // Last row: the table now holds 153 rows, ranks 2 to 5100, inserted in ascending rank
        // order. SQLite does not promise to return rows in insertion order, so a reader wanting
        // that order has to ask for ORDER BY rank.
        cv.put("rank", "5100");
        cv.put("eng", "rend");
        cv.put("trans", "rend");
        cv.put("rus", "\u0440\u0430\u0437\u0434\u0438\u0440\u0430\u0442\u044c");
        cv.put("pastsimple", "rent");
        cv.put("trans_ps", "rent");
        cv.put("pastparticiple", "rent");
        cv.put("trans_pp", "rent");
        db.insert("irreg_verbs", null, cv);

    }


    /**
     * Creates irreg_verbs if absent and inserts one of two verb lists without deleting anything
     * first. On a table that already has rows, each insert with an existing eng returns -1, so old
     * rows stay and only missing verbs are added. Called from onCreate, and from onUpgrade's first
     * branch when the new version is 2.
     */
    private void from001to002(SQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing irreg_verbs and its rows untouched. This method never
        // empties the table, which is the key difference from from002to003.
        String req = "CREATE TABLE IF NOT EXISTS irreg_verbs(" +
                "rank INTEGER, " +
                "eng TEXT, " +
                "trans TEXT, " +
                "rus TEXT, " +
                "pastsimple TEXT, " +
                "trans_ps TEXT, " +
                "pastparticiple TEXT, " +
                "trans_pp TEXT, " +
                "PRIMARY KEY(eng))";
        // A failure here throws and aborts the caller's transaction, so onCreate's other tables
        // roll back with it.
        db.execSQL(req);
        // New buffer, so the clear below has no effect. Every block in both branches sets all
        // eight columns, so the buffer can be reused from row to row.
        ContentValues cv = new ContentValues();
        cv.clear();
        // the free version gets a shorter list of verbs
        if (ApplicationManager.isFree()) {
            // Shorter list: 50 rows, ranks 2 through 491 in ascending order. The other branch
            // begins with the same 50 verbs at the same ranks and continues from 495. A table
            // filled here therefore matches the first 50 rows of the full list by rank.
            cv.put("rank", "2");
            cv.put("eng", "be");
            cv.put("trans", "biː");
            cv.put("rus", "быть");
            // Two forms share this column. An equality search on pastsimple for was alone finds
            // nothing; only a LIKE or substring match reaches this row.
            cv.put("pastsimple", "was/were");
            cv.put("trans_ps", "wɔz/wз:");
            cv.put("pastparticiple", "been");
            cv.put("trans_pp", "biːn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "8");
            cv.put("eng", "have");
            cv.put("trans", "hæv");
            cv.put("rus", "иметь");
            cv.put("pastsimple", "had");
            cv.put("trans_ps", "hæd");
            cv.put("pastparticiple", "had");
            cv.put("trans_pp", "hæd");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "18");
            cv.put("eng", "do");
            cv.put("trans", "du:");
            cv.put("rus", "делать");
            cv.put("pastsimple", "did");
            cv.put("trans_ps", "did");
            cv.put("pastparticiple", "done");
            cv.put("trans_pp", "dʌn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "19");
            cv.put("eng", "say");
            cv.put("trans", "sei");
            cv.put("rus", "сказать");
            cv.put("pastsimple", "said");
            cv.put("trans_ps", "sed");
            cv.put("pastparticiple", "said");
            cv.put("trans_pp", "sed");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "35");
            cv.put("eng", "go");
            cv.put("trans", "gou");
            cv.put("rus", "идти");
            cv.put("pastsimple", "went");
            cv.put("trans_ps", "went");
            cv.put("pastparticiple", "gone");
            cv.put("trans_pp", "gɔn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "37");
            cv.put("eng", "can");
            cv.put("trans", "kæn");
            cv.put("rus", "мочь");
            cv.put("pastsimple", "could");
            cv.put("trans_ps", "kud");
            cv.put("pastparticiple", "could");
            cv.put("trans_pp", "kud");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "39");
            cv.put("eng", "get");
            cv.put("trans", "get");
            cv.put("rus", "получать");
            cv.put("pastsimple", "got");
            cv.put("trans_ps", "gɔt");
            cv.put("pastparticiple", "got");
            cv.put("trans_pp", "gɔt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "45");
            cv.put("eng", "make");
            cv.put("trans", "meik");
            cv.put("rus", "производить");
            cv.put("pastsimple", "made");
            cv.put("trans_ps", "meid");
            cv.put("pastparticiple", "made");
            cv.put("trans_pp", "meid");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "47");
            cv.put("eng", "know");
            cv.put("trans", "nou");
            cv.put("rus", "знать");
            cv.put("pastsimple", "knew");
            cv.put("trans_ps", "nju:");
            cv.put("pastparticiple", "known");
            cv.put("trans_pp", "noun");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "56");
            cv.put("eng", "think");
            cv.put("trans", "θiŋk");
            cv.put("rus", "думать");
            cv.put("pastsimple", "thought");
            cv.put("trans_ps", "θɔ:t");
            cv.put("pastparticiple", "thought");
            cv.put("trans_pp", "θɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "63");
            cv.put("eng", "take");
            cv.put("trans", "teik");
            cv.put("rus", "брать");
            cv.put("pastsimple", "took");
            cv.put("trans_ps", "tuk");
            cv.put("pastparticiple", "taken");
            // The transcription starts with an apostrophe. insert binds each value as a parameter,
            // so the quote reaches the table unchanged. The same text spliced into an execSQL
            // string would end the SQL literal early.
            cv.put("trans_pp", "'teik(ə)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "67");
            cv.put("eng", "see");
            cv.put("trans", "si:");
            cv.put("rus", "видеть");
            cv.put("pastsimple", "saw");
            cv.put("trans_ps", "sɔ:");
            cv.put("pastparticiple", "seen");
            cv.put("trans_pp", "si:n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "70");
            cv.put("eng", "come");
            cv.put("trans", "kʌm");
            cv.put("rus", "приходить");
            cv.put("pastsimple", "came");
            cv.put("trans_ps", "keim");
            cv.put("pastparticiple", "come");
            cv.put("trans_pp", "kʌm");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "95");
            cv.put("eng", "find");
            cv.put("trans", "faind");
            cv.put("rus", "находить");
            cv.put("pastsimple", "found");
            cv.put("trans_ps", "faund");
            cv.put("pastparticiple", "found");
            cv.put("trans_pp", "faund");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "98");
            cv.put("eng", "give");
            cv.put("trans", "giv");
            cv.put("rus", "давать");
            cv.put("pastsimple", "gave");
            cv.put("trans_ps", "geiv");
            cv.put("pastparticiple", "given");
            cv.put("trans_pp", "givn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "103");
            cv.put("eng", "tell");
            cv.put("trans", "tel");
            cv.put("rus", "рассказывать");
            cv.put("pastsimple", "told");
            cv.put("trans_ps", "tould");
            cv.put("pastparticiple", "told");
            cv.put("trans_pp", "tould");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "134");
            cv.put("eng", "feel");
            cv.put("trans", "fi:l");
            cv.put("rus", "чувствовать");
            cv.put("pastsimple", "felt");
            cv.put("trans_ps", "felt");
            cv.put("pastparticiple", "felt");
            cv.put("trans_pp", "felt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "139");
            cv.put("eng", "become");
            cv.put("trans", "bi:kʌm");
            cv.put("rus", "становиться");
            cv.put("pastsimple", "became");
            cv.put("trans_ps", "bi:keim");
            cv.put("pastparticiple", "become");
            cv.put("trans_pp", "bi:kʌm");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "150");
            cv.put("eng", "leave");
            cv.put("trans", "li:v");
            cv.put("rus", "оставлять");
            cv.put("pastsimple", "left");
            cv.put("trans_ps", "left");
            cv.put("pastparticiple", "left");
            cv.put("trans_pp", "left");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "151");
            cv.put("eng", "put");
            cv.put("trans", "put");
            cv.put("rus", "положить");
            cv.put("pastsimple", "put");
            cv.put("trans_ps", "put");
            cv.put("pastparticiple", "put");
            cv.put("trans_pp", "put");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "154");
            cv.put("eng", "mean");
            cv.put("trans", "mi:n");
            cv.put("rus", "означать");
            cv.put("pastsimple", "meant");
            cv.put("trans_ps", "ment");
            cv.put("pastparticiple", "meant");
            cv.put("trans_pp", "ment");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "156");
            cv.put("eng", "keep");
            cv.put("trans", "ki:p");
            // keep and hold, below, store the same rus text. A lookup by that translation returns
            // both rows.
            cv.put("rus", "держать");
            cv.put("pastsimple", "kept");
            cv.put("trans_ps", "kept");
            cv.put("pastparticiple", "kept");
            cv.put("trans_pp", "kept");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "159");
            cv.put("eng", "let");
            cv.put("trans", "let");
            cv.put("rus", "позволять");
            cv.put("pastsimple", "let");
            cv.put("trans_ps", "let");
            cv.put("pastparticiple", "let");
            cv.put("trans_pp", "let");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "164");
            cv.put("eng", "begin");
            // Stress in this transcription is marked with an apostrophe, while other rows use a
            // backtick (ʌndə`stænd) or the ˈ character (əˈweɪk). Nothing normalizes them, so code
            // comparing or rendering transcriptions sees three different marks.
            cv.put("trans", "bi'gin");
            cv.put("rus", "начинать");
            cv.put("pastsimple", "began");
            cv.put("trans_ps", "bi'gæn");
            cv.put("pastparticiple", "begun");
            cv.put("trans_pp", "bi'gʌn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "177");
            cv.put("eng", "show");
            cv.put("trans", "ʃəu");
            cv.put("rus", "показывать");
            cv.put("pastsimple", "showed");
            cv.put("trans_ps", "ʃəud");
            cv.put("pastparticiple", "shown");
            cv.put("trans_pp", "ʃəun");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "195");
            cv.put("eng", "hear");
            cv.put("trans", "hiə");
            cv.put("rus", "слышать");
            cv.put("pastsimple", "heard");
            cv.put("trans_ps", "hз:d");
            cv.put("pastparticiple", "heard");
            cv.put("trans_pp", "hз:d");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "202");
            cv.put("eng", "run");
            cv.put("trans", "rʌŋ");
            cv.put("rus", "бежать");
            cv.put("pastsimple", "ran");
            cv.put("trans_ps", "ræŋ");
            cv.put("pastparticiple", "run");
            cv.put("trans_pp", "rʌŋ");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "214");
            cv.put("eng", "hold");
            cv.put("trans", "hould");
            cv.put("rus", "держать");
            cv.put("pastsimple", "held");
            cv.put("trans_ps", "held");
            cv.put("pastparticiple", "held");
            cv.put("trans_pp", "held");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "216");
            cv.put("eng", "bring");
            cv.put("trans", "briŋ");
            cv.put("rus", "приносить");
            cv.put("pastsimple", "brought");
            cv.put("trans_ps", "brɔ:t");
            cv.put("pastparticiple", "brought");
            cv.put("trans_pp", "brɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "229");
            cv.put("eng", "write");
            cv.put("trans", "rait");
            cv.put("rus", "писать");
            cv.put("pastsimple", "wrote");
            cv.put("trans_ps", "rout");
            cv.put("pastparticiple", "written");
            cv.put("trans_pp", "ritn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "269");
            cv.put("eng", "sit");
            cv.put("trans", "sit");
            cv.put("rus", "сидеть");
            cv.put("pastsimple", "sat");
            cv.put("trans_ps", "sæt");
            cv.put("pastparticiple", "sat");
            cv.put("trans_pp", "sæt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "282");
            cv.put("eng", "stand");
            cv.put("trans", "stænd");
            cv.put("rus", "стоять");
            cv.put("pastsimple", "stood");
            cv.put("trans_ps", "stu:d");
            cv.put("pastparticiple", "stood");
            cv.put("trans_pp", "stu:d");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "284");
            cv.put("eng", "lose");
            cv.put("trans", "lu:z");
            cv.put("rus", "терять");
            cv.put("pastsimple", "lost");
            cv.put("trans_ps", "lɔst");
            cv.put("pastparticiple", "lost");
            cv.put("trans_pp", "lɔst");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "287");
            cv.put("eng", "pay");
            cv.put("trans", "pei");
            cv.put("rus", "платить");
            cv.put("pastsimple", "paid");
            cv.put("trans_ps", "peid");
            cv.put("pastparticiple", "paid");
            cv.put("trans_pp", "peid");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "289");
            cv.put("eng", "meet");
            cv.put("trans", "mi:t");
            cv.put("rus", "встречать");
            cv.put("pastsimple", "met");
            cv.put("trans_ps", "met");
            cv.put("pastparticiple", "met");
            cv.put("trans_pp", "met");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "295");
            cv.put("eng", "set");
            cv.put("trans", "set");
            cv.put("rus", "устанавливать");
            cv.put("pastsimple", "set");
            cv.put("trans_ps", "set");
            cv.put("pastparticiple", "set");
            cv.put("trans_pp", "set");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "319");
            cv.put("eng", "lead");
            cv.put("trans", "li:d");
            cv.put("rus", "вести");
            cv.put("pastsimple", "led");
            cv.put("trans_ps", "led");
            cv.put("pastparticiple", "led");
            cv.put("trans_pp", "led");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "321");
            cv.put("eng", "understand");
            cv.put("trans", "ʌndə`stænd");
            cv.put("rus", "понимать");
            cv.put("pastsimple", "understood");
            cv.put("trans_ps", "ʌndə`stud");
            cv.put("pastparticiple", "understood");
            cv.put("trans_pp", "ʌndə`stud");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "336");
            cv.put("eng", "speak");
            cv.put("trans", "spi:k");
            cv.put("rus", "говорить");
            cv.put("pastsimple", "spoke");
            cv.put("trans_ps", "spouk");
            cv.put("pastparticiple", "spoken");
            cv.put("trans_pp", "`spouk(e)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "338");
            cv.put("eng", "read");
            cv.put("trans", "ri:d");
            cv.put("rus", "читать");
            cv.put("pastsimple", "read");
            cv.put("trans_ps", "red");
            cv.put("pastparticiple", "read");
            cv.put("trans_pp", "red");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "343");
            cv.put("eng", "spend");
            cv.put("trans", "spend");
            cv.put("rus", "тратить");
            cv.put("pastsimple", "spent");
            cv.put("trans_ps", "spent");
            cv.put("pastparticiple", "spent");
            cv.put("trans_pp", "spent");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "354");
            cv.put("eng", "grow");
            cv.put("trans", "grou");
            cv.put("rus", "расти");
            cv.put("pastsimple", "grew");
            cv.put("trans_ps", "gru:");
            cv.put("pastparticiple", "grown");
            cv.put("trans_pp", "groun");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "362");
            cv.put("eng", "win");
            cv.put("trans", "win");
            cv.put("rus", "выигрывать");
            cv.put("pastsimple", "won");
            cv.put("trans_ps", "wʌn");
            cv.put("pastparticiple", "won");
            cv.put("trans_pp", "wʌn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "398");
            cv.put("eng", "buy");
            cv.put("trans", "bai");
            cv.put("rus", "покупать");
            cv.put("pastsimple", "bought");
            cv.put("trans_ps", "bɔ:t");
            cv.put("pastparticiple", "bought");
            cv.put("trans_pp", "bɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "405");
            cv.put("eng", "send");
            cv.put("trans", "send");
            cv.put("rus", "посылать");
            cv.put("pastsimple", "sent");
            cv.put("trans_ps", "sent");
            cv.put("pastparticiple", "sent");
            cv.put("trans_pp", "sent");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "409");
            cv.put("eng", "build");
            cv.put("trans", "bild");
            cv.put("rus", "строить");
            cv.put("pastsimple", "built");
            cv.put("trans_ps", "bilt");
            cv.put("pastparticiple", "built");
            cv.put("trans_pp", "bilt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "411");
            cv.put("eng", "fall");
            cv.put("trans", "fɔ:l");
            cv.put("rus", "падать");
            cv.put("pastsimple", "fell");
            cv.put("trans_ps", "fel");
            cv.put("pastparticiple", "fallen");
            cv.put("trans_pp", "`fɔ:lən");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "415");
            cv.put("eng", "cut");
            cv.put("trans", "kʌt");
            cv.put("rus", "резать");
            cv.put("pastsimple", "cut");
            cv.put("trans_ps", "kʌt");
            cv.put("pastparticiple", "cut");
            cv.put("trans_pp", "kʌt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "444");
            cv.put("eng", "sell");
            cv.put("trans", "sel");
            cv.put("rus", "продавать");
            cv.put("pastsimple", "sold");
            cv.put("trans_ps", "sould");
            cv.put("pastparticiple", "sold");
            cv.put("trans_pp", "sould");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "491");
            cv.put("eng", "drive");
            cv.put("trans", "draiv");
            cv.put("rus", "водить");
            cv.put("pastsimple", "drove");
            cv.put("trans_ps", "drouv");
            cv.put("pastparticiple", "driven");
            cv.put("trans_pp", "`drivn");
            // Last insert of the shorter branch. A table filled only here has 50 rows, with break
            // and everything ranked above 491 absent, until from002to003 refills it.
            db.insert("irreg_verbs", null, cv);
        } else {
            // Full list: 153 rows, ranks 2 to 5100, with the same infinitives in the same order as
            // from002to003 inserts.
            cv.put("rank", "2");
            cv.put("eng", "be");
            cv.put("trans", "biː");
            cv.put("rus", "быть");
            cv.put("pastsimple", "was/were");
            cv.put("trans_ps", "wɔz/wз:");
            cv.put("pastparticiple", "been");
            cv.put("trans_pp", "biːn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "8");
            cv.put("eng", "have");
            cv.put("trans", "hæv");
            cv.put("rus", "иметь");
            cv.put("pastsimple", "had");
            cv.put("trans_ps", "hæd");
            cv.put("pastparticiple", "had");
            cv.put("trans_pp", "hæd");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "18");
            cv.put("eng", "do");
            cv.put("trans", "du:");
            cv.put("rus", "делать");
            cv.put("pastsimple", "did");
            cv.put("trans_ps", "did");
            cv.put("pastparticiple", "done");
            cv.put("trans_pp", "dʌn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "19");
            cv.put("eng", "say");
            cv.put("trans", "sei");
            cv.put("rus", "сказать");
            cv.put("pastsimple", "said");
            cv.put("trans_ps", "sed");
            cv.put("pastparticiple", "said");
            cv.put("trans_pp", "sed");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "35");
            cv.put("eng", "go");
            cv.put("trans", "gou");
            cv.put("rus", "идти");
            cv.put("pastsimple", "went");
            cv.put("trans_ps", "went");
            cv.put("pastparticiple", "gone");
            cv.put("trans_pp", "gɔn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "37");
            cv.put("eng", "can");
            cv.put("trans", "kæn");
            cv.put("rus", "мочь");
            cv.put("pastsimple", "could");
            cv.put("trans_ps", "kud");
            cv.put("pastparticiple", "could");
            cv.put("trans_pp", "kud");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "39");
            cv.put("eng", "get");
            cv.put("trans", "get");
            cv.put("rus", "получать");
            cv.put("pastsimple", "got");
            cv.put("trans_ps", "gɔt");
            cv.put("pastparticiple", "got");
            cv.put("trans_pp", "gɔt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "45");
            cv.put("eng", "make");
            cv.put("trans", "meik");
            cv.put("rus", "производить");
            cv.put("pastsimple", "made");
            cv.put("trans_ps", "meid");
            cv.put("pastparticiple", "made");
            cv.put("trans_pp", "meid");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "47");
            cv.put("eng", "know");
            cv.put("trans", "nou");
            cv.put("rus", "знать");
            cv.put("pastsimple", "knew");
            cv.put("trans_ps", "nju:");
            cv.put("pastparticiple", "known");
            cv.put("trans_pp", "noun");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "56");
            cv.put("eng", "think");
            cv.put("trans", "θiŋk");
            cv.put("rus", "думать");
            cv.put("pastsimple", "thought");
            cv.put("trans_ps", "θɔ:t");
            cv.put("pastparticiple", "thought");
            cv.put("trans_pp", "θɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "63");
            cv.put("eng", "take");
            cv.put("trans", "teik");
            cv.put("rus", "брать");
            cv.put("pastsimple", "took");
            cv.put("trans_ps", "tuk");
            cv.put("pastparticiple", "taken");
            cv.put("trans_pp", "'teik(ə)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "67");
            cv.put("eng", "see");
            cv.put("trans", "si:");
            cv.put("rus", "видеть");
            cv.put("pastsimple", "saw");
            cv.put("trans_ps", "sɔ:");
            cv.put("pastparticiple", "seen");
            cv.put("trans_pp", "si:n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "70");
            cv.put("eng", "come");
            cv.put("trans", "kʌm");
            cv.put("rus", "приходить");
            cv.put("pastsimple", "came");
            cv.put("trans_ps", "keim");
            cv.put("pastparticiple", "come");
            cv.put("trans_pp", "kʌm");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "95");
            cv.put("eng", "find");
            cv.put("trans", "faind");
            cv.put("rus", "находить");
            cv.put("pastsimple", "found");
            cv.put("trans_ps", "faund");
            cv.put("pastparticiple", "found");
            cv.put("trans_pp", "faund");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "98");
            cv.put("eng", "give");
            cv.put("trans", "giv");
            cv.put("rus", "давать");
            cv.put("pastsimple", "gave");
            cv.put("trans_ps", "geiv");
            cv.put("pastparticiple", "given");
            cv.put("trans_pp", "givn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "103");
            cv.put("eng", "tell");
            cv.put("trans", "tel");
            cv.put("rus", "рассказывать");
            cv.put("pastsimple", "told");
            cv.put("trans_ps", "tould");
            cv.put("pastparticiple", "told");
            cv.put("trans_pp", "tould");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "134");
            cv.put("eng", "feel");
            cv.put("trans", "fi:l");
            cv.put("rus", "чувствовать");
            cv.put("pastsimple", "felt");
            cv.put("trans_ps", "felt");
            cv.put("pastparticiple", "felt");
            cv.put("trans_pp", "felt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "139");
            cv.put("eng", "become");
            cv.put("trans", "bi:kʌm");
            cv.put("rus", "становиться");
            cv.put("pastsimple", "became");
            cv.put("trans_ps", "bi:keim");
            cv.put("pastparticiple", "become");
            cv.put("trans_pp", "bi:kʌm");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "150");
            cv.put("eng", "leave");
            cv.put("trans", "li:v");
            cv.put("rus", "оставлять");
            cv.put("pastsimple", "left");
            cv.put("trans_ps", "left");
            cv.put("pastparticiple", "left");
            cv.put("trans_pp", "left");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "151");
            cv.put("eng", "put");
            cv.put("trans", "put");
            cv.put("rus", "положить");
            cv.put("pastsimple", "put");
            cv.put("trans_ps", "put");
            cv.put("pastparticiple", "put");
            cv.put("trans_pp", "put");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "154");
            cv.put("eng", "mean");
            cv.put("trans", "mi:n");
            cv.put("rus", "означать");
            cv.put("pastsimple", "meant");
            cv.put("trans_ps", "ment");
            cv.put("pastparticiple", "meant");
            cv.put("trans_pp", "ment");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "156");
            cv.put("eng", "keep");
            cv.put("trans", "ki:p");
            cv.put("rus", "держать");
            cv.put("pastsimple", "kept");
            cv.put("trans_ps", "kept");
            cv.put("pastparticiple", "kept");
            cv.put("trans_pp", "kept");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "159");
            cv.put("eng", "let");
            cv.put("trans", "let");
            cv.put("rus", "позволять");
            cv.put("pastsimple", "let");
            cv.put("trans_ps", "let");
            cv.put("pastparticiple", "let");
            cv.put("trans_pp", "let");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "164");
            cv.put("eng", "begin");
            cv.put("trans", "bi'gin");
            cv.put("rus", "начинать");
            cv.put("pastsimple", "began");
            cv.put("trans_ps", "bi'gæn");
            cv.put("pastparticiple", "begun");
            cv.put("trans_pp", "bi'gʌn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "177");
            cv.put("eng", "show");
            cv.put("trans", "ʃəu");
            cv.put("rus", "показывать");
            cv.put("pastsimple", "showed");
            cv.put("trans_ps", "ʃəud");
            cv.put("pastparticiple", "shown");
            cv.put("trans_pp", "ʃəun");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "195");
            cv.put("eng", "hear");
            cv.put("trans", "hiə");
            cv.put("rus", "слышать");
            cv.put("pastsimple", "heard");
            cv.put("trans_ps", "hз:d");
            cv.put("pastparticiple", "heard");
            cv.put("trans_pp", "hз:d");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "202");
            cv.put("eng", "run");
            cv.put("trans", "rʌŋ");
            cv.put("rus", "бежать");
            cv.put("pastsimple", "ran");
            cv.put("trans_ps", "ræŋ");
            cv.put("pastparticiple", "run");
            cv.put("trans_pp", "rʌŋ");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "214");
            cv.put("eng", "hold");
            cv.put("trans", "hould");
            cv.put("rus", "держать");
            cv.put("pastsimple", "held");
            cv.put("trans_ps", "held");
            cv.put("pastparticiple", "held");
            cv.put("trans_pp", "held");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "216");
            cv.put("eng", "bring");
            cv.put("trans", "briŋ");
            cv.put("rus", "приносить");
            cv.put("pastsimple", "brought");
            cv.put("trans_ps", "brɔ:t");
            cv.put("pastparticiple", "brought");
            cv.put("trans_pp", "brɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "229");
            cv.put("eng", "write");
            cv.put("trans", "rait");
            cv.put("rus", "писать");
            cv.put("pastsimple", "wrote");
            cv.put("trans_ps", "rout");
            cv.put("pastparticiple", "written");
            cv.put("trans_pp", "ritn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "269");
            cv.put("eng", "sit");
            cv.put("trans", "sit");
            cv.put("rus", "сидеть");
            cv.put("pastsimple", "sat");
            cv.put("trans_ps", "sæt");
            cv.put("pastparticiple", "sat");
            cv.put("trans_pp", "sæt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "282");
            cv.put("eng", "stand");
            cv.put("trans", "stænd");
            cv.put("rus", "стоять");
            cv.put("pastsimple", "stood");
            cv.put("trans_ps", "stu:d");
            cv.put("pastparticiple", "stood");
            cv.put("trans_pp", "stu:d");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "284");
            cv.put("eng", "lose");
            cv.put("trans", "lu:z");
            cv.put("rus", "терять");
            cv.put("pastsimple", "lost");
            cv.put("trans_ps", "lɔst");
            cv.put("pastparticiple", "lost");
            cv.put("trans_pp", "lɔst");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "287");
            cv.put("eng", "pay");
            cv.put("trans", "pei");
            cv.put("rus", "платить");
            cv.put("pastsimple", "paid");
            cv.put("trans_ps", "peid");
            cv.put("pastparticiple", "paid");
            cv.put("trans_pp", "peid");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "289");
            cv.put("eng", "meet");
            cv.put("trans", "mi:t");
            cv.put("rus", "встречать");
            cv.put("pastsimple", "met");
            cv.put("trans_ps", "met");
            cv.put("pastparticiple", "met");
            cv.put("trans_pp", "met");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "295");
            cv.put("eng", "set");
            cv.put("trans", "set");
            cv.put("rus", "устанавливать");
            cv.put("pastsimple", "set");
            cv.put("trans_ps", "set");
            cv.put("pastparticiple", "set");
            cv.put("trans_pp", "set");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "319");
            cv.put("eng", "lead");
            cv.put("trans", "li:d");
            cv.put("rus", "вести");
            cv.put("pastsimple", "led");
            cv.put("trans_ps", "led");
            cv.put("pastparticiple", "led");
            cv.put("trans_pp", "led");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "321");
            cv.put("eng", "understand");
            cv.put("trans", "ʌndə`stænd");
            cv.put("rus", "понимать");
            cv.put("pastsimple", "understood");
            cv.put("trans_ps", "ʌndə`stud");
            cv.put("pastparticiple", "understood");
            cv.put("trans_pp", "ʌndə`stud");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "336");
            cv.put("eng", "speak");
            cv.put("trans", "spi:k");
            cv.put("rus", "говорить");
            cv.put("pastsimple", "spoke");
            cv.put("trans_ps", "spouk");
            cv.put("pastparticiple", "spoken");
            cv.put("trans_pp", "`spouk(e)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "338");
            cv.put("eng", "read");
            cv.put("trans", "ri:d");
            cv.put("rus", "читать");
            cv.put("pastsimple", "read");
            cv.put("trans_ps", "red");
            cv.put("pastparticiple", "read");
            cv.put("trans_pp", "red");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "343");
            cv.put("eng", "spend");
            cv.put("trans", "spend");
            cv.put("rus", "тратить");
            cv.put("pastsimple", "spent");
            cv.put("trans_ps", "spent");
            cv.put("pastparticiple", "spent");
            cv.put("trans_pp", "spent");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "354");
            cv.put("eng", "grow");
            cv.put("trans", "grou");
            cv.put("rus", "расти");
            cv.put("pastsimple", "grew");
            cv.put("trans_ps", "gru:");
            cv.put("pastparticiple", "grown");
            cv.put("trans_pp", "groun");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "362");
            cv.put("eng", "win");
            cv.put("trans", "win");
            cv.put("rus", "выигрывать");
            cv.put("pastsimple", "won");
            cv.put("trans_ps", "wʌn");
            cv.put("pastparticiple", "won");
            cv.put("trans_pp", "wʌn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "398");
            cv.put("eng", "buy");
            cv.put("trans", "bai");
            cv.put("rus", "покупать");
            cv.put("pastsimple", "bought");
            cv.put("trans_ps", "bɔ:t");
            cv.put("pastparticiple", "bought");
            cv.put("trans_pp", "bɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "405");
            cv.put("eng", "send");
            cv.put("trans", "send");
            cv.put("rus", "посылать");
            cv.put("pastsimple", "sent");
            cv.put("trans_ps", "sent");
            cv.put("pastparticiple", "sent");
            cv.put("trans_pp", "sent");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "409");
            cv.put("eng", "build");
            cv.put("trans", "bild");
            cv.put("rus", "строить");
            cv.put("pastsimple", "built");
            cv.put("trans_ps", "bilt");
            cv.put("pastparticiple", "built");
            cv.put("trans_pp", "bilt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "411");
            cv.put("eng", "fall");
            cv.put("trans", "fɔ:l");
            cv.put("rus", "падать");
            cv.put("pastsimple", "fell");
            cv.put("trans_ps", "fel");
            cv.put("pastparticiple", "fallen");
            cv.put("trans_pp", "`fɔ:lən");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "415");
            cv.put("eng", "cut");
            cv.put("trans", "kʌt");
            cv.put("rus", "резать");
            cv.put("pastsimple", "cut");
            cv.put("trans_ps", "kʌt");
            cv.put("pastparticiple", "cut");
            cv.put("trans_pp", "kʌt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "444");
            cv.put("eng", "sell");
            cv.put("trans", "sel");
            cv.put("rus", "продавать");
            cv.put("pastsimple", "sold");
            cv.put("trans_ps", "sould");
            cv.put("pastparticiple", "sold");
            cv.put("trans_pp", "sould");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "491");
            cv.put("eng", "drive");
            cv.put("trans", "draiv");
            cv.put("rus", "водить");
            cv.put("pastsimple", "drove");
            cv.put("trans_ps", "drouv");
            cv.put("pastparticiple", "driven");
            cv.put("trans_pp", "`drivn");
            db.insert("irreg_verbs", null, cv);
            // First row beyond the shorter list. Everything from here to the end of this branch is
            // what separates the two lists.
            cv.put("rank", "495");
            cv.put("eng", "break");
            cv.put("trans", "breik");
            cv.put("rus", "ломать");
            cv.put("pastsimple", "broke");
            cv.put("trans_ps", "brouk");
            cv.put("pastparticiple", "broken");
            cv.put("trans_pp", "`brouk(e)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "519");
            cv.put("eng", "wear");
            cv.put("trans", "wɛə");
            cv.put("rus", "носить");
            cv.put("pastsimple", "wore");
            cv.put("trans_ps", "wɔ:");
            cv.put("pastparticiple", "worn");
            cv.put("trans_pp", "wɔ:n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "536");
            cv.put("eng", "hit");
            cv.put("trans", "hit");
            cv.put("rus", "ударять");
            cv.put("pastsimple", "hit");
            cv.put("trans_ps", "hit");
            cv.put("pastparticiple", "hit");
            cv.put("trans_pp", "hit");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "544");
            cv.put("eng", "eat");
            cv.put("trans", "i:t");
            cv.put("rus", "есть");
            cv.put("pastsimple", "ate");
            cv.put("trans_ps", "et");
            cv.put("pastparticiple", "eaten");
            cv.put("trans_pp", "`i:tn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "546");
            cv.put("eng", "teach");
            cv.put("trans", "ti:tʃ");
            cv.put("rus", "учить");
            cv.put("pastsimple", "taught");
            cv.put("trans_ps", "tɔ:t");
            cv.put("pastparticiple", "taught");
            cv.put("trans_pp", "tɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "587");
            cv.put("eng", "catch");
            cv.put("trans", "kætʃ");
            cv.put("rus", "ловить");
            cv.put("pastsimple", "caught");
            cv.put("trans_ps", "kɔ:t");
            cv.put("pastparticiple", "caught");
            cv.put("trans_pp", "kɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "593");
            cv.put("eng", "draw");
            cv.put("trans", "drɔ:");
            cv.put("rus", "рисовать");
            cv.put("pastsimple", "drew");
            cv.put("trans_ps", "dru:");
            cv.put("pastparticiple", "drawn");
            cv.put("trans_pp", "drɔ:n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "601");
            cv.put("eng", "choose");
            cv.put("trans", "tʃu:z");
            cv.put("rus", "выбирать");
            cv.put("pastsimple", "chose");
            cv.put("trans_ps", "ʃəuz");
            cv.put("pastparticiple", "chosen");
            cv.put("trans_pp", "tʃəuz(ə)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "668");
            cv.put("eng", "seek");
            cv.put("trans", "si:k");
            cv.put("rus", "искать");
            cv.put("pastsimple", "sought");
            cv.put("trans_ps", "sɔ:t");
            cv.put("pastparticiple", "sought");
            cv.put("trans_pp", "sɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "675");
            cv.put("eng", "deal");
            cv.put("trans", "diːl");
            cv.put("rus", "иметь дело");
            cv.put("pastsimple", "dealt");
            cv.put("trans_ps", "delt");
            cv.put("pastparticiple", "dealt");
            cv.put("trans_pp", "delt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "677");
            cv.put("eng", "fight");
            cv.put("trans", "fait");
            cv.put("rus", "бороться");
            cv.put("pastsimple", "fought");
            cv.put("trans_ps", "fɔ:t");
            cv.put("pastparticiple", "fought");
            cv.put("trans_pp", "fɔ:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "678");
            cv.put("eng", "throw");
            cv.put("trans", "θrəu");
            cv.put("rus", "кидать");
            cv.put("pastsimple", "threw");
            cv.put("trans_ps", "θru:");
            cv.put("pastparticiple", "thrown");
            cv.put("trans_pp", "θrəun");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "728");
            cv.put("eng", "rise");
            cv.put("trans", "raiz");
            cv.put("rus", "подниматься");
            cv.put("pastsimple", "rose");
            cv.put("trans_ps", "rouz");
            cv.put("pastparticiple", "risen");
            cv.put("trans_pp", "`rizn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "733");
            cv.put("eng", "shoot");
            cv.put("trans", "ʃuːt");
            cv.put("rus", "стрелять");
            cv.put("pastsimple", "shot");
            cv.put("trans_ps", "ʃɔt");
            cv.put("pastparticiple", "shot");
            cv.put("trans_pp", "ʃɔt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "752");
            cv.put("eng", "lie");
            cv.put("trans", "lai");
            cv.put("rus", "лежать");
            cv.put("pastsimple", "lay");
            cv.put("trans_ps", "lei");
            cv.put("pastparticiple", "lain");
            cv.put("trans_pp", "lein");
            db.insert("irreg_verbs", null, cv);
            // lay is this row's eng key and also the pastsimple of lie just above. The key covers
            // eng alone, so both rows coexist: looking up lay by eng returns this row, while
            // looking it up by pastsimple returns the lie row.
            cv.put("rank", "805");
            cv.put("eng", "lay");
            cv.put("trans", "lei");
            cv.put("rus", "класть");
            cv.put("pastsimple", "laid");
            cv.put("trans_ps", "leid");
            cv.put("pastparticiple", "laid");
            cv.put("trans_pp", "leid");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "869");
            cv.put("eng", "prove");
            cv.put("trans", "pru:v");
            cv.put("rus", "доказывать");
            cv.put("pastsimple", "proved");
            cv.put("trans_ps", "pru:vd");
            cv.put("pastparticiple", "proven");
            cv.put("trans_pp", "pru:vn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "870");
            cv.put("eng", "hang");
            cv.put("trans", "hæŋ");
            cv.put("rus", "вешать");
            cv.put("pastsimple", "hung");
            cv.put("trans_ps", "hʌŋ");
            cv.put("pastparticiple", "hung");
            cv.put("trans_pp", "hʌŋ");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "875");
            cv.put("eng", "forget");
            cv.put("trans", "fə`get");
            cv.put("rus", "забывать");
            cv.put("pastsimple", "forgot");
            cv.put("trans_ps", "fə`gɔt");
            cv.put("pastparticiple", "forgotten");
            cv.put("trans_pp", "fə`gɔt(ə)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "945");
            cv.put("eng", "shake");
            cv.put("trans", "ʃeik");
            cv.put("rus", "трясти");
            cv.put("pastsimple", "shook");
            cv.put("trans_ps", "ʃuk");
            cv.put("pastparticiple", "shaken");
            cv.put("trans_pp", "`ʃeik(ə)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "946");
            cv.put("eng", "fly");
            cv.put("trans", "flai");
            cv.put("rus", "летать");
            cv.put("pastsimple", "flew");
            cv.put("trans_ps", "flu:");
            cv.put("pastparticiple", "flown");
            cv.put("trans_pp", "floun");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1016");
            cv.put("eng", "sing");
            cv.put("trans", "siŋ");
            cv.put("rus", "петь");
            cv.put("pastsimple", "sang");
            cv.put("trans_ps", "sæŋ");
            cv.put("pastparticiple", "sung");
            cv.put("trans_pp", "sʌŋ");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1040");
            cv.put("eng", "beat");
            cv.put("trans", "bi:t");
            cv.put("rus", "бить");
            cv.put("pastsimple", "beat");
            cv.put("trans_ps", "bi:t");
            cv.put("pastparticiple", "beaten");
            cv.put("trans_pp", "`bi:tn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1121");
            cv.put("eng", "cost");
            cv.put("trans", "cɔst");
            cv.put("rus", "стоить");
            cv.put("pastsimple", "cost");
            cv.put("trans_ps", "cɔst");
            cv.put("pastparticiple", "cost");
            cv.put("trans_pp", "cɔst");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1143");
            cv.put("eng", "hurt");
            cv.put("trans", "hз:t");
            cv.put("rus", "повредить");
            cv.put("pastsimple", "hurt");
            cv.put("trans_ps", "hз:t");
            cv.put("pastparticiple", "hurt");
            cv.put("trans_pp", "hз:t");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1148");
            cv.put("eng", "strike");
            cv.put("trans", "straɪk");
            // hit, above, carries the same rus text. A reverse lookup from that Russian word
            // yields two verbs.
            cv.put("rus", "ударять");
            cv.put("pastsimple", "struck");
            cv.put("trans_ps", "strʌk");
            cv.put("pastparticiple", "struck");
            cv.put("trans_pp", "strʌk");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1176");
            cv.put("eng", "sleep");
            cv.put("trans", "sli:p");
            cv.put("rus", "спать");
            cv.put("pastsimple", "slept");
            cv.put("trans_ps", "slept");
            cv.put("pastparticiple", "slept");
            cv.put("trans_pp", "slept");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1238");
            cv.put("eng", "drink");
            cv.put("trans", "driŋk");
            cv.put("rus", "пить");
            cv.put("pastsimple", "drank");
            cv.put("trans_ps", "dræŋk");
            cv.put("pastparticiple", "drunk");
            cv.put("trans_pp", "drʌŋk");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1261");
            cv.put("eng", "hide");
            cv.put("trans", "haid");
            cv.put("rus", "прятать");
            cv.put("pastsimple", "hid");
            cv.put("trans_ps", "hid");
            cv.put("pastparticiple", "hidden");
            cv.put("trans_pp", "`hidn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1290");
            cv.put("eng", "ride");
            cv.put("trans", "raid");
            cv.put("rus", "ездить верхом");
            cv.put("pastsimple", "rode");
            cv.put("trans_ps", "roud");
            cv.put("pastparticiple", "ridden");
            cv.put("trans_pp", "`ridn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1324");
            cv.put("eng", "feed");
            cv.put("trans", "fi:d");
            cv.put("rus", "кормить");
            cv.put("pastsimple", "fed");
            cv.put("trans_ps", "fed");
            cv.put("pastparticiple", "fed");
            cv.put("trans_pp", "fed");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1356");
            cv.put("eng", "fit");
            cv.put("trans", "fit");
            cv.put("rus", "соответствовать");
            cv.put("pastsimple", "fit");
            cv.put("trans_ps", "fit");
            cv.put("pastparticiple", "fit");
            cv.put("trans_pp", "fit");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1378");
            cv.put("eng", "spread");
            cv.put("trans", "sprɛd");
            cv.put("rus", "распространять");
            cv.put("pastsimple", "spread");
            cv.put("trans_ps", "sprɛd");
            cv.put("pastparticiple", "spread");
            cv.put("trans_pp", "sprɛd");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1421");
            cv.put("eng", "blow");
            cv.put("trans", "bləʊ");
            cv.put("rus", "дуть");
            cv.put("pastsimple", "blew");
            cv.put("trans_ps", "blu:");
            cv.put("pastparticiple", "blown");
            cv.put("trans_pp", "bloun");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1429");
            cv.put("eng", "burn");
            cv.put("trans", "bз:n");
            cv.put("rus", "гореть");
            cv.put("pastsimple", "burnt");
            cv.put("trans_ps", "bз:nt");
            cv.put("pastparticiple", "burnt");
            cv.put("trans_pp", "bз:nt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1430");
            cv.put("eng", "shoe");
            cv.put("trans", "ʃuː");
            cv.put("rus", "обувать");
            cv.put("pastsimple", "shod");
            cv.put("trans_ps", "ʃɔd");
            cv.put("pastparticiple", "shod");
            cv.put("trans_pp", "ʃɔd");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1436");
            cv.put("eng", "mistake");
            cv.put("trans", "mis`teik");
            cv.put("rus", "ошибаться");
            cv.put("pastsimple", "mistook");
            cv.put("trans_ps", "mis`tuk");
            cv.put("pastparticiple", "mistaken");
            cv.put("trans_pp", "mis`teik(e)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1530");
            cv.put("eng", "lean");
            cv.put("trans", "liːn");
            cv.put("rus", "опираться");
            cv.put("pastsimple", "leant");
            cv.put("trans_ps", "lɛnt");
            cv.put("pastparticiple", "leant");
            cv.put("trans_pp", "lɛnt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1550");
            cv.put("eng", "shut");
            cv.put("trans", "ʃʌt");
            cv.put("rus", "закрывать");
            cv.put("pastsimple", "shut");
            cv.put("trans_ps", "ʃʌt");
            cv.put("pastparticiple", "shut");
            cv.put("trans_pp", "ʃʌt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1628");
            cv.put("eng", "bear");
            cv.put("trans", "bɛə");
            cv.put("rus", "нести");
            cv.put("pastsimple", "bore");
            cv.put("trans_ps", "bɔː");
            cv.put("pastparticiple", "borne");
            cv.put("trans_pp", "bɔːn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1778");
            cv.put("eng", "wake");
            cv.put("trans", "weɪk");
            cv.put("rus", "просыпаться");
            cv.put("pastsimple", "woke");
            cv.put("trans_ps", "wəuk");
            cv.put("pastparticiple", "woken");
            cv.put("trans_pp", "`wəukn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "1798");
            cv.put("eng", "steal");
            cv.put("trans", "stiːl");
            cv.put("rus", "воровать");
            cv.put("pastsimple", "stole");
            cv.put("trans_ps", "stəul");
            cv.put("pastparticiple", "stolen");
            cv.put("trans_pp", "`stəuln");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2052");
            cv.put("eng", "cast");
            cv.put("trans", "kɑːst");
            cv.put("rus", "бросать");
            cv.put("pastsimple", "cast");
            cv.put("trans_ps", "kɑːst");
            cv.put("pastparticiple", "cast");
            cv.put("trans_pp", "kɑːst");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2193");
            cv.put("eng", "slide");
            cv.put("trans", "slaɪd");
            cv.put("rus", "скользить");
            cv.put("pastsimple", "slid");
            cv.put("trans_ps", "slɪd");
            cv.put("pastparticiple", "slid");
            cv.put("trans_pp", "slɪd");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2213");
            cv.put("eng", "bend");
            cv.put("trans", "bend");
            cv.put("rus", "сгибать");
            cv.put("pastsimple", "bent");
            cv.put("trans_ps", "bent");
            cv.put("pastparticiple", "bent");
            cv.put("trans_pp", "bent");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2248");
            cv.put("eng", "tear");
            cv.put("trans", "tɛə");
            cv.put("rus", "рвать");
            cv.put("pastsimple", "tore");
            cv.put("trans_ps", "tɔː");
            cv.put("pastparticiple", "torn");
            cv.put("trans_pp", "tɔːn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2397");
            cv.put("eng", "ring");
            cv.put("trans", "riŋ");
            cv.put("rus", "звонить");
            cv.put("pastsimple", "rang");
            cv.put("trans_ps", "ræŋ");
            cv.put("pastparticiple", "rung");
            cv.put("trans_pp", "rʌŋ");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2412");
            cv.put("eng", "smell");
            cv.put("trans", "smɛl");
            cv.put("rus", "пахнуть");
            cv.put("pastsimple", "smelt");
            cv.put("trans_ps", "smɛlt");
            cv.put("pastparticiple", "smelt");
            cv.put("trans_pp", "smɛlt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2417");
            cv.put("eng", "light");
            cv.put("trans", "laɪt");
            cv.put("rus", "светить");
            cv.put("pastsimple", "lit");
            cv.put("trans_ps", "lɪt");
            cv.put("pastparticiple", "lit");
            cv.put("trans_pp", "lɪt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2477");
            cv.put("eng", "swing");
            cv.put("trans", "swɪŋ");
            // The stored rus includes the parenthesized suffix. A query with rus = 'качать' finds
            // nothing, because the stored value is 'качать(ся)'.
            cv.put("rus", "качать(ся)");
            cv.put("pastsimple", "swung");
            cv.put("trans_ps", "swʌŋ");
            cv.put("pastparticiple", "swung");
            cv.put("trans_pp", "swʌŋ");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2484");
            cv.put("eng", "dig");
            cv.put("trans", "dɪg");
            cv.put("rus", "копать");
            cv.put("pastsimple", "dug");
            cv.put("trans_ps", "dʌg");
            cv.put("pastparticiple", "dug");
            cv.put("trans_pp", "dʌg");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2491");
            cv.put("eng", "wet");
            cv.put("trans", "wet");
            cv.put("rus", "мочить");
            cv.put("pastsimple", "wet");
            cv.put("trans_ps", "wet");
            cv.put("pastparticiple", "wet");
            cv.put("trans_pp", "wet");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2519");
            cv.put("eng", "bind");
            cv.put("trans", "baɪnd");
            cv.put("rus", "связывать");
            cv.put("pastsimple", "bound");
            cv.put("trans_ps", "baund");
            cv.put("pastparticiple", "bound");
            cv.put("trans_pp", "baund");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2546");
            cv.put("eng", "quit");
            cv.put("trans", "kwɪt");
            cv.put("rus", "выходить");
            cv.put("pastsimple", "quit");
            cv.put("trans_ps", "kwɪt");
            cv.put("pastparticiple", "quit");
            cv.put("trans_pp", "kwɪt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2603");
            cv.put("eng", "arise");
            cv.put("trans", "ə`raɪz");
            cv.put("rus", "возникать");
            cv.put("pastsimple", "arose");
            cv.put("trans_ps", "ə`rəuz");
            cv.put("pastparticiple", "arisen");
            cv.put("trans_pp", "ə`riz(ə)n");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2616");
            cv.put("eng", "dream");
            cv.put("trans", "dri:m");
            cv.put("rus", "мечтать");
            cv.put("pastsimple", "dreamt");
            cv.put("trans_ps", "dremt");
            cv.put("pastparticiple", "dreamt");
            cv.put("trans_pp", "dremt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2663");
            cv.put("eng", "sweep");
            cv.put("trans", "swiːp");
            cv.put("rus", "подметать");
            cv.put("pastsimple", "swept");
            cv.put("trans_ps", "swept");
            cv.put("pastparticiple", "swept");
            cv.put("trans_pp", "swept");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2666");
            cv.put("eng", "spin");
            cv.put("trans", "spɪn");
            cv.put("rus", "крутиться");
            cv.put("pastsimple", "spun");
            cv.put("trans_ps", "spʌn");
            cv.put("pastparticiple", "spun");
            cv.put("trans_pp", "spʌn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2686");
            cv.put("eng", "wind");
            cv.put("trans", "wɪnd");
            cv.put("rus", "заводить");
            cv.put("pastsimple", "wound");
            cv.put("trans_ps", "waund");
            cv.put("pastparticiple", "wound");
            cv.put("trans_pp", "waund");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2693");
            cv.put("eng", "string");
            cv.put("trans", "strɪŋ");
            cv.put("rus", "нанизывать");
            cv.put("pastsimple", "strung");
            cv.put("trans_ps", "strʌŋ");
            cv.put("pastparticiple", "strung");
            cv.put("trans_pp", "strʌŋ");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2722");
            cv.put("eng", "bet");
            cv.put("trans", "bet");
            // The translation extends the rus text of keep and hold with a second word. A prefix
            // search such as rus LIKE 'держать%' matches all three rows.
            cv.put("rus", "держать пари");
            cv.put("pastsimple", "bet");
            cv.put("trans_ps", "bet");
            cv.put("pastparticiple", "bet");
            cv.put("trans_pp", "bet");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2730");
            cv.put("eng", "overcome");
            cv.put("trans", "əʊvə`kʌm");
            cv.put("rus", "преодолевать");
            cv.put("pastsimple", "overcame");
            cv.put("trans_ps", "əuvə`keɪm");
            cv.put("pastparticiple", "overcome");
            cv.put("trans_pp", "əʊvə`kʌm");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2773");
            cv.put("eng", "stick");
            cv.put("trans", "stik");
            cv.put("rus", "придерживаться");
            cv.put("pastsimple", "stuck");
            cv.put("trans_ps", "stʌk");
            cv.put("pastparticiple", "stuck");
            cv.put("trans_pp", "stʌk");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2810");
            cv.put("eng", "withdraw");
            cv.put("trans", "wɪð`drɔː");
            cv.put("rus", "забирать");
            cv.put("pastsimple", "withdrew");
            cv.put("trans_ps", "wɪθ`druː");
            cv.put("pastparticiple", "withdrawn");
            cv.put("trans_pp", "wɪθ`drɔːn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2831");
            cv.put("eng", "freeze");
            cv.put("trans", "fri:z");
            cv.put("rus", "замерзать");
            cv.put("pastsimple", "froze");
            cv.put("trans_ps", "frouz");
            cv.put("pastparticiple", "frozen");
            cv.put("trans_pp", "`frouzn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2834");
            cv.put("eng", "sink");
            cv.put("trans", "sɪŋk");
            cv.put("rus", "тонуть");
            cv.put("pastsimple", "sank");
            cv.put("trans_ps", "sæŋk");
            cv.put("pastparticiple", "sunk");
            cv.put("trans_pp", "sʌŋk");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2871");
            cv.put("eng", "swim");
            cv.put("trans", "swɪm");
            cv.put("rus", "плавать");
            cv.put("pastsimple", "swam");
            cv.put("trans_ps", "swæm");
            cv.put("pastparticiple", "swum");
            cv.put("trans_pp", "swʌm");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2933");
            cv.put("eng", "split");
            cv.put("trans", "splɪt");
            cv.put("rus", "раскалывать");
            cv.put("pastsimple", "split");
            cv.put("trans_ps", "splɪt");
            cv.put("pastparticiple", "split");
            cv.put("trans_pp", "splɪt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "2965");
            cv.put("eng", "flee");
            cv.put("trans", "fliː");
            cv.put("rus", "сбежать");
            cv.put("pastsimple", "fled");
            cv.put("trans_ps", "fled");
            cv.put("pastparticiple", "fled");
            cv.put("trans_pp", "fled");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3066");
            cv.put("eng", "rid");
            cv.put("trans", "rɪd");
            cv.put("rus", "избавиться");
            cv.put("pastsimple", "rid");
            cv.put("trans_ps", "rɪd");
            cv.put("pastparticiple", "rid");
            cv.put("trans_pp", "rɪd");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3179");
            cv.put("eng", "bite");
            cv.put("trans", "baɪt");
            cv.put("rus", "кусать");
            cv.put("pastsimple", "bit");
            cv.put("trans_ps", "bɪt");
            cv.put("pastparticiple", "bitten");
            cv.put("trans_pp", "`bɪtn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3357");
            cv.put("eng", "swear");
            cv.put("trans", "swɛə");
            cv.put("rus", "клясться");
            cv.put("pastsimple", "swore");
            cv.put("trans_ps", "swɔː");
            cv.put("pastparticiple", "sworn");
            cv.put("trans_pp", "swɔːn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3378");
            cv.put("eng", "dare");
            cv.put("trans", "dɛə");
            cv.put("rus", "сметь");
            cv.put("pastsimple", "durst");
            cv.put("trans_ps", "dз:st");
            cv.put("pastparticiple", "dared");
            cv.put("trans_pp", "`deəd");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3415");
            cv.put("eng", "shine");
            cv.put("trans", "ʃaɪn");
            cv.put("rus", "сиять");
            cv.put("pastsimple", "shone");
            cv.put("trans_ps", "ʃɔn");
            cv.put("pastparticiple", "shone");
            cv.put("trans_pp", "ʃɔn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3417");
            cv.put("eng", "upset");
            cv.put("trans", "ʌp`set");
            cv.put("rus", "расстраивать");
            cv.put("pastsimple", "upset");
            cv.put("trans_ps", "ʌp`set");
            cv.put("pastparticiple", "upset");
            cv.put("trans_pp", "ʌp`set");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3556");
            cv.put("eng", "plead");
            cv.put("trans", "pliːd");
            cv.put("rus", "умолять");
            cv.put("pastsimple", "pled");
            cv.put("trans_ps", "pled");
            cv.put("pastparticiple", "pled");
            cv.put("trans_pp", "pled");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3583");
            cv.put("eng", "lend");
            cv.put("trans", "lend");
            cv.put("rus", "одалживать");
            cv.put("pastsimple", "lent");
            cv.put("trans_ps", "lent");
            cv.put("pastparticiple", "lent");
            cv.put("trans_pp", "lent");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3594");
            cv.put("eng", "burst");
            cv.put("trans", "bəːst");
            cv.put("rus", "ворваться");
            cv.put("pastsimple", "burst");
            cv.put("trans_ps", "bəːst");
            cv.put("pastparticiple", "burst");
            cv.put("trans_pp", "bəːst");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3600");
            cv.put("eng", "speed");
            cv.put("trans", "spiːd");
            cv.put("rus", "ускорять");
            cv.put("pastsimple", "sped");
            cv.put("trans_ps", "spɛd");
            cv.put("pastparticiple", "sped");
            cv.put("trans_pp", "spɛd");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3629");
            cv.put("eng", "forgive");
            cv.put("trans", "fo`giv");
            cv.put("rus", "прощать");
            cv.put("pastsimple", "forgave");
            cv.put("trans_ps", "fo`geiv");
            cv.put("pastparticiple", "forgiven");
            cv.put("trans_pp", "fo`givn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3655");
            cv.put("eng", "leap");
            cv.put("trans", "liːp");
            cv.put("rus", "прыгать");
            cv.put("pastsimple", "leapt");
            cv.put("trans_ps", "lɛpt");
            cv.put("pastparticiple", "leapt");
            cv.put("trans_pp", "lɛpt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3705");
            cv.put("eng", "spill");
            cv.put("trans", "spɪl");
            cv.put("rus", "проливать");
            cv.put("pastsimple", "spilt");
            cv.put("trans_ps", "spɪlt");
            cv.put("pastparticiple", "spilt");
            cv.put("trans_pp", "spɪlt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "3826");
            cv.put("eng", "rebuild");
            cv.put("trans", "`riː`bɪld");
            cv.put("rus", "восстанавливать");
            cv.put("pastsimple", "rebuilt");
            cv.put("trans_ps", "`riː`bɪlt");
            cv.put("pastparticiple", "rebuilt");
            cv.put("trans_pp", "`riː`bɪlt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4077");
            cv.put("eng", "undertake");
            cv.put("trans", "ʌndə`teɪk");
            cv.put("rus", "предпринимать");
            cv.put("pastsimple", "undertook");
            cv.put("trans_ps", "ʌndə`tʊk");
            cv.put("pastparticiple", "undertaken");
            cv.put("trans_pp", "ʌndə`teɪkən");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4089");
            cv.put("eng", "spring");
            cv.put("trans", "sprɪŋ");
            // spring and arise carry the same rus text, so that Russian word maps back to two
            // infinitives.
            cv.put("rus", "возникать");
            cv.put("pastsimple", "sprang");
            cv.put("trans_ps", "spræŋ");
            cv.put("pastparticiple", "sprung");
            cv.put("trans_pp", "sprʌŋ");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4094");
            cv.put("eng", "oversee");
            cv.put("trans", "`əʊvə`siː");
            cv.put("rus", "наблюдать");
            cv.put("pastsimple", "oversaw");
            cv.put("trans_ps", "əuvə`sɔː");
            cv.put("pastparticiple", "overseen");
            cv.put("trans_pp", "`əʊvə`siːn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4107");
            cv.put("eng", "bid");
            cv.put("trans", "bɪd");
            cv.put("rus", "предлагать цену");
            cv.put("pastsimple", "bid");
            cv.put("trans_ps", "bɪd");
            cv.put("pastparticiple", "bid");
            cv.put("trans_pp", "bɪd");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4122");
            cv.put("eng", "output");
            cv.put("trans", "`aʊtpʊt");
            cv.put("rus", "выпускать");
            cv.put("pastsimple", "output");
            cv.put("trans_ps", "`aʊtpʊt");
            cv.put("pastparticiple", "output");
            cv.put("trans_pp", "`aʊtpʊt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4160");
            cv.put("eng", "input");
            cv.put("trans", "`ɪnpʊt");
            cv.put("rus", "вводить");
            cv.put("pastsimple", "input");
            cv.put("trans_ps", "`ɪnpʊt");
            cv.put("pastparticiple", "input");
            cv.put("trans_pp", "`ɪnpʊt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4344");
            cv.put("eng", "spell");
            cv.put("trans", "spel");
            cv.put("rus", "заколдовывать");
            cv.put("pastsimple", "spelt");
            cv.put("trans_ps", "spɛlt");
            cv.put("pastparticiple", "spelt");
            cv.put("trans_pp", "spɛlt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4402");
            cv.put("eng", "shed");
            cv.put("trans", "ʃed");
            cv.put("rus", "проливать");
            cv.put("pastsimple", "shed");
            cv.put("trans_ps", "ʃed");
            cv.put("pastparticiple", "shed");
            cv.put("trans_pp", "ʃed");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4526");
            cv.put("eng", "shrink");
            cv.put("trans", "ʃrɪŋk");
            cv.put("rus", "сокращаться");
            cv.put("pastsimple", "shrank");
            cv.put("trans_ps", "ʃræŋk");
            cv.put("pastparticiple", "shrunk");
            cv.put("trans_pp", "ʃrʌŋk");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4656");
            cv.put("eng", "cling");
            cv.put("trans", "klɪŋ");
            cv.put("rus", "цепляться");
            cv.put("pastsimple", "clung");
            cv.put("trans_ps", "klʌŋ");
            cv.put("pastparticiple", "clung");
            cv.put("trans_pp", "klʌŋ");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4681");
            cv.put("eng", "thrive");
            cv.put("trans", "θraɪv");
            cv.put("rus", "процветать");
            cv.put("pastsimple", "throve");
            cv.put("trans_ps", "θrəuv");
            cv.put("pastparticiple", "thriven");
            cv.put("trans_pp", "`θrɪvn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4699");
            cv.put("eng", "awake");
            // Within this one row the stress mark differs between columns: trans uses ˈ while
            // trans_ps uses a backtick. It shares its rus text with wake.
            cv.put("trans", "əˈweɪk");
            cv.put("rus", "просыпаться");
            cv.put("pastsimple", "awoke");
            cv.put("trans_ps", "ə`wəuk");
            cv.put("pastparticiple", "awoke");
            cv.put("trans_pp", "ə`wəuk");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4750");
            cv.put("eng", "forbid");
            cv.put("trans", "fəˈbɪd");
            cv.put("rus", "запрещать");
            cv.put("pastsimple", "forbad");
            cv.put("trans_ps", "fə`bæd");
            cv.put("pastparticiple", "forbidden");
            cv.put("trans_pp", "fə`bɪdn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4853");
            cv.put("eng", "broadcast");
            cv.put("trans", "`brɔːdkɑːst");
            cv.put("rus", "вещать");
            cv.put("pastsimple", "broadcast");
            cv.put("trans_ps", "`brɔːdkɑːst");
            cv.put("pastparticiple", "broadcast");
            cv.put("trans_pp", "`brɔːdkɑːst");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4923");
            cv.put("eng", "swell");
            cv.put("trans", "swel");
            cv.put("rus", "набухать");
            cv.put("pastsimple", "swelled");
            cv.put("trans_ps", "sweld");
            cv.put("pastparticiple", "swollen");
            cv.put("trans_pp", "`swəulən");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4947");
            cv.put("eng", "weave");
            cv.put("trans", "wiːv");
            cv.put("rus", "ткать");
            cv.put("pastsimple", "wove");
            cv.put("trans_ps", "wəuv");
            cv.put("pastparticiple", "woven");
            cv.put("trans_pp", "`wəuvn");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4984");
            cv.put("eng", "spit");
            cv.put("trans", "spɪt");
            cv.put("rus", "плевать");
            cv.put("pastsimple", "spat");
            cv.put("trans_ps", "spæt");
            cv.put("pastparticiple", "spat");
            cv.put("trans_pp", "spæt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "4986");
            cv.put("eng", "kneel");
            cv.put("trans", "niːl");
            // A three-word translation stored as one value. Code splitting rus on spaces would
            // treat it as separate words.
            cv.put("rus", "становиться на колени");
            cv.put("pastsimple", "knelt");
            cv.put("trans_ps", "nɛlt");
            cv.put("pastparticiple", "knelt");
            cv.put("trans_pp", "nɛlt");
            db.insert("irreg_verbs", null, cv);
            cv.put("rank", "5050");
            cv.put("eng", "spoil");
            cv.put("trans", "spɔːɪl");
            cv.put("rus", "портить");
            cv.put("pastsimple", "spoilt");
            cv.put("trans_ps", "spɔɪlt");
            cv.put("pastparticiple", "spoilt");
            cv.put("trans_pp", "spɔɪlt");
            db.insert("irreg_verbs", null, cv);
            // Final row of the full list. After it the table holds 153 rows whose ranks rise from
            // 2 to 5100. Like the other branch, this adds to an existing table without removing
            // rows it does not list.
            cv.put("rank", "5100");
            cv.put("eng", "rend");
            cv.put("trans", "rend");
            cv.put("rus", "раздирать");
            cv.put("pastsimple", "rent");
            cv.put("trans_ps", "rent");
            cv.put("pastparticiple", "rent");
            cv.put("trans_pp", "rent");
            db.insert("irreg_verbs", null, cv);
        }
    }
}
