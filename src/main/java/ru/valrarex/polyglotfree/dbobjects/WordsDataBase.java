package ru.valrarex.polyglotfree.dbobjects;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's word store and creates its schema and seed rows on first use. SQLiteOpenHelper
 * calls onCreate only when no database file exists, and onUpgrade when the stored version is lower
 * than DATABASE_VERSION.
 */
public class WordsDataBase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "words.db";
    /**
     * Raising this number makes onUpgrade run on existing installs; its branches compare against
     * literal versions, so a new value needs a matching branch.
     */
    private static final int DATABASE_VERSION = 3;


    public WordsDataBase(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqlDb) {
        String q;
        // One ContentValues is reused for every seed row. Each insert overwrites all of the
        // table's keys, so nothing from the previous row leaks into the next.
        ContentValues cv = new ContentValues();

        q = "CREATE TABLE IF NOT EXISTS groups" +
                "(id INTEGER PRIMARY KEY, " +
                "vers INTEGER, " +      // версия слов группы
                "grtype INTEGER, " +     // тип группы
                "wordscnt INTEGER, " +  // количество слов в группе
                "name TEXT, " +         // название группы
                "descr TEXT" +          // описание группы
                ");";
        sqlDb.execSQL(q);
        // grtype 1 marks part-of-speech groups and 2 marks topic groups. Values are passed as
        // strings and stored as integers through the INTEGER column affinity.
        String grType_pos = "1";
        String grType_topic = "2";

        cv.clear();
        // Part-of-speech group ids 1 to 7 follow the same order as the poses ids 1 to 7 seeded
        // below (verb, noun, adjective, adverb, pronoun, preposition, conjunction).
        cv.put("id","1"); // глаголы
        cv.put("vers","0");
        cv.put("wordscnt","0");
        cv.put("grtype",grType_pos);
        cv.put("name", "Глаголы");
        cv.put("descr", "");
        // insert returns -1 instead of throwing on failure, such as a duplicate id, so a failed
        // seed row goes unnoticed here.
        sqlDb.insert("groups", null, cv);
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


        // Topic groups start at id 22, which keeps them apart from the part-of-speech range 1 to
        // 7.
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
        sqlDb.execSQL(q);

        // связь группы и слова, объединяет groups и words
        q = "CREATE TABLE IF NOT EXISTS groupswords(" +
                "eng TEXT, " +
                "id_pos INTEGER, " +
                "id_group, " +
                "PRIMARY KEY(eng, id_pos, id_group)"+
                ");";
        // id_group is declared without a type, so it has no column affinity and keeps whatever
        // type is bound. Words link to groups through (eng, id_pos), not through a numeric word
        // id.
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
        // The key is (eng, id_pos), so one spelling may appear once for each part of speech.
        sqlDb.execSQL(q);

        // таблица значений слов
        q = "CREATE TABLE IF NOT EXISTS means(" +
                "eng TEXT, " +
                "id_pos INTEGER, " +
                "means TEXT, " +
                "addinfo TEXT, "+
                "PRIMARY KEY(eng,id_pos)"+
                ");";
        // The means and examples tables share the (eng, id_pos) key, which allows only one row per
        // word and part of speech.
        sqlDb.execSQL(q);

        // таблица примеров
        q  = "CREATE TABLE IF NOT EXISTS examples(" +
                "eng TEXT, " +
                "id_pos INTEGER, " +
                "engtxt TEXT, " +           // текст на английском
                "rustxt TEXT, " +           // текст на русском
                "PRIMARY KEY(eng,id_pos)"+
                ");";
        sqlDb.execSQL(q);

        // части речи
        q = "CREATE TABLE IF NOT EXISTS poses(" +
                "id INTEGER PRIMARY KEY, " +  // id
                "eng TEXT, " +    // название на английском
                "engshort TEXT, " +      // сокращение на английском
                "rus TEXT, " +     // название на русском
                "russhort TEXT"+  // сокращение на русском
                ");";
        sqlDb.execSQL(q);

        // This clear is required because poses has none of the groups columns. Leftover keys such
        // as vers or grtype would make every poses insert fail.
        cv.clear();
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
        // There is one state row per student, group and word. The same word tracked in two groups
        // keeps two separate states.
        sqlDb.execSQL(q);


        q = "CREATE TABLE IF NOT EXISTS user_dic(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " + // id
                "id_student INTEGER, " +       // ученик
                "name TEXT, " +        // название
                "descr TEXT, " +    // описание
                "UNIQUE(id_student,name)" +
                ");";
        // The UNIQUE constraint stops one student from having two dictionaries with the same name,
        // while different students may reuse a name.
        sqlDb.execSQL(q);


        q = "CREATE TABLE IF NOT EXISTS user_words(" +
                "eng TEXT, " +
                "id_dic INTEGER, " +  // id словаря
                "rus TEXT, " +
                "hint TEXT, " +      // подсказка
                "PRIMARY KEY(eng,id_dic)" +
                ");";
        // An English word can appear once per user dictionary, and its status is stored in
        // user_words_states under the same (eng, id_dic) key.
        sqlDb.execSQL(q);


        q = "CREATE TABLE IF NOT EXISTS user_words_states(" +
                "eng TEXT, " +
                "id_dic INTEGER, " +  // id словаря
                "status INTEGER, " +    // статус
                "PRIMARY KEY(eng,id_dic)" +
                ");";
        sqlDb.execSQL(q);

        // This runs last, after every table and seed row above exists.
        from001to002(sqlDb);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This branch runs only when the target version is exactly 2.
        if(newVersion == 2 && oldVersion < 2) {
            // из версии 1 в 2
            from001to002(db);
        }

        // This runs whenever the target version is 3, whatever oldVersion is.
        if(newVersion == 3) {
            from002to003(db);
        }
    }

}
