package ru.valrarex.polyglotfree.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.dbobjects.UserWord;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;
import ru.valrarex.polyglotfree.myadapters.UserWordsGroup;

/**
 * Класс для управления добавлением групп и слов в пользователсткий словарь.
 * Также он управляет обновлением массива со списком групп и слов.
 */
public class CustomWordsManager {

    /**
     * The manager owns this helper and release() closes it. Every method below closes the database
     * it opened before returning.
     */
    private WordsDataBase wordsDataBase;
    private ArrayList<UserWordsGroup> groupsList;
    private ArrayList<UserWord> wordsList;

    /**
     * Конструктор
     * @param ctx Контекст
     */
    public CustomWordsManager(Context ctx){
        wordsDataBase = new WordsDataBase(ctx);
        groupsList = new ArrayList<UserWordsGroup>();
        wordsList = new ArrayList<UserWord>();
    }

    /**
     * Call once the manager is no longer needed.
     */
    public void release(){
        wordsDataBase.close();
    }

    /**
     * Получение списка всех существующих словарей
     */
    public ArrayList<UserWordsGroup> getWordsGroupsList(int id_student){

        SQLiteDatabase sqldb = wordsDataBase.getReadableDatabase();

        // groupsList is cleared and refilled on each call and the same instance is returned. A
        // list kept from an earlier call changes too.
        groupsList.clear();
        Cursor cursor = sqldb.query("user_dic", new String[] {"id","name","descr"},
                "id_student = ?", new String[] {""+id_student}, null, null,"name");

        // Rows come sorted by name; with no rows an empty list is returned.
        if(cursor.getCount() > 0){

            cursor.moveToFirst();

            do{

                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String descr = cursor.getString(cursor.getColumnIndex("descr"));

                UserWordsGroup ugw = new UserWordsGroup(id,name,descr);
                groupsList.add(ugw);

            }while(cursor.moveToNext());

        }

        cursor.close();
        sqldb.close();

        return groupsList;
    }


    /**
     * Проверка ограничений словарей полученных из текущих настроек
     * @return 0 - можно добавлять<br>
     * 2 - лимит превышен
     */
    public int checkGroupLimit(){
        int result = 0;
        final SQLiteDatabase sqldb_r = wordsDataBase.getReadableDatabase();

        /*
        Определения максимального кол-ва использованиых словарей
         */
        int maxCnt = ApplicationManager.isFree() ? ApplicationManager.LIMIT_CUSTOM_DIC
                : ApplicationManager.LIMIT_CUSTOM_DIC;
        // Counts every row in user_dic, not one player's, so the limit of 40 applies across all
        // players on the device. Both ternary branches above give LIMIT_CUSTOM_DIC.
        final Cursor cursor = sqldb_r.rawQuery("SELECT count(*) AS cnt FROM user_dic", null);

        if(cursor.getCount()==1) {

            cursor.moveToFirst();

            int cnt = cursor.getInt(cursor.getColumnIndex("cnt"));

            // A count already at the limit yields 2. One below it still yields 0, so the next
            // dictionary makes exactly 40.
            if (cnt >= maxCnt) {
                result = 2;
            }

            cursor.close();
        }
        sqldb_r.close();

        return result;
    }

    /**
     * Добавлние словаря с уаказнными параметрами
     * @param id_student ID игрока, для которого добавляется словарь
     * @param name Имя словаря
     * @param descr Описание словаря
     * @return Код успеха
     */
    public int addNewGroup(int id_student, String name, String descr){

        // Returns 0 on success or 2 when the insert fails. The group limit is not checked here;
        // checkGroupLimit is a separate call.
        int result = 0;

        final SQLiteDatabase sqldb = wordsDataBase.getWritableDatabase();

        if(result == 0) {
            /*
            Обрезаем имя и описание до допустимой длины
             */
            String _name;
            String _descr;

            // The name is cut to 16 and the description to 32 characters; a 20-character name
            // keeps its first 16. A null name or descr throws NullPointerException.
            if(name.length() > 16) _name = name.substring(0,16);
            else _name = name;

            if(descr.length() > 32) _descr = descr.substring(0,32);
            else _descr = descr;

            final ContentValues cv = new ContentValues();

            cv.clear();

            cv.put("id_student", ""+id_student);
            cv.put("name", _name);
            cv.put("descr", _descr);

            final long insertResult = sqldb.insert("user_dic", null, cv);

            if(insertResult == -1) {
                result = 2;
            }
        }

        sqldb.close();

        return result;
    }

    public void deleteGroup(final int id_dic){

        final SQLiteDatabase sqldb = wordsDataBase.getWritableDatabase();

        try {

            // The dictionary, its words and their states are removed in one transaction, so a
            // failure part way rolls back all three deletes.
            sqldb.beginTransaction();

            sqldb.delete("user_dic", "id = ?", new String[] {""+id_dic});
            sqldb.delete("user_words", "id_dic = ?", new String[] {""+id_dic});
            sqldb.delete("user_words_states", "id_dic = ?", new String[] {""+id_dic});

            // Without this mark, endTransaction rolls back instead of committing.
            sqldb.setTransactionSuccessful();
        }
        finally {
            sqldb.endTransaction();
        }

        sqldb.close();

    }

    /**
     * Редактирование группы
     * @param id_dic ID словаря
     * @param id_player ID игрока, который владеет словарем
     * @param newName Новое имя
     * @param newDescr Новое описание
     * @return Код успеха
     */
    public int editGroup(int id_dic, int id_player, String newName, String newDescr){

        int result = 0;

        final SQLiteDatabase sqldb = wordsDataBase.getWritableDatabase();

        /*
        Клипим чтобы не вышло больше нормы
         */
        String _name;
        String _descr;

        // Same 16/32 truncation as addNewGroup.
        if(newName.length() > 16) _name = newName.substring(0,16);
        else _name = newName;

        if(newDescr.length() > 32) _descr = newDescr.substring(0,32);
        else _descr = newDescr;

        final ContentValues cv = new ContentValues();

        cv.clear();

        cv.put("name", _name);
        cv.put("descr", _descr);

        try {
            // The owner test means an id belonging to another player matches no row and gives 1. A
            // SQLException gives 2, success 0.
            int res = sqldb.update("user_dic", cv, "id = ? AND id_student = ?", new String[] {""+id_dic, ""+id_player});

            if(res == 0){
                result = 1;
            }
        }
        catch (final SQLException e){
            result = 2;
        }

        sqldb.close();

        return result;
    }

    /**
     * Получение списка слов для выбранной группы
     * @param id_dic ID группы, для которой получается список слов
     * @return Список слов
     */
    public ArrayList<UserWord> getWordsList(int id_dic){
        SQLiteDatabase sqldb = wordsDataBase.getReadableDatabase();

        // Same shared-list behaviour as getWordsGroupsList; rows are sorted by eng.
        wordsList.clear();

        Cursor cursor = sqldb.query("user_words", new String[] {"eng","rus","hint"},
                "id_dic = ?", new String[] {""+id_dic}, null, null,"eng");

        if(cursor.getCount() > 0){

            cursor.moveToFirst();

            do{

                String eng = cursor.getString(cursor.getColumnIndex("eng"));
                String rus = cursor.getString(cursor.getColumnIndex("rus"));
                String hint = cursor.getString(cursor.getColumnIndex("hint"));

                UserWord word = new UserWord(eng,rus,hint);
                wordsList.add(word);

            }while(cursor.moveToNext());

        }

        cursor.close();
        sqldb.close();

        return wordsList;
    }

    /**
     * Проверка лимита на добавление слов в словарь
     * @param id_dic ID группы
     * @return Код отработки
     */
    public int checkWordLimit(int id_dic){
        int result = 0;
        final SQLiteDatabase sqldb_r = wordsDataBase.getReadableDatabase();

        //Определения максимального кол-ва слов в словаре
        int maxCnt = ApplicationManager.isFree() ? ApplicationManager.LIMIT_CUSTOM_WORDS_IN_DIC
                : ApplicationManager.LIMIT_CUSTOM_WORDS_IN_DIC;
        // Counts the words of this dictionary only; 200 or more yields 2.
        final Cursor cursor = sqldb_r.rawQuery("SELECT count(*) AS cnt FROM user_words WHERE id_dic = ?", new String[] {""+id_dic});

        if(cursor.getCount()==1) {

            cursor.moveToFirst();

            int cnt = cursor.getInt(cursor.getColumnIndex("cnt"));

            if (cnt >= maxCnt) {
                result = 2;
            }

            cursor.close();
        }

        sqldb_r.close();

        return result;
    }

    /**
     * Добавлние нового слова, возвращает код ошибки
     * @param id_dic ID словаря
     * @param eng Англ. слово
     * @param rus Рус. Слово
     * @param hint Подсказка
     * @return Код отработки
     */
    public int addNewWord(int id_dic, String eng, String rus, String hint){
        // Returns 0 or 2 like addNewGroup. No truncation and no limit check happen here.
        int result = 0;
        final SQLiteDatabase sqldb = wordsDataBase.getWritableDatabase();

        if(result == 0) {
            final ContentValues cv = new ContentValues();

            cv.clear();

            cv.put("eng", eng);
            cv.put("id_dic", id_dic);
            cv.put("rus", rus);
            cv.put("hint", hint);

            final long insertResult = sqldb.insert("user_words", null, cv);
            if(insertResult == -1) {
                result = 2;
            }
        }

        sqldb.close();


        return result;
    }

    /**
     * Редактирование слова
     * @param id_dic ID словаря в котором редактируется слово
     * @param eng Старое англ. слово по которому будет определено то которое нужно редактировать
     * @param newEng Новое англ. слово
     * @param newRus Новое рус. слово
     * @param hint Новая подсказка
     * @return Код отработки
     */
    public int editWord(int id_dic, String eng, String newEng, String newRus, String hint){
        int result = 0;

        final SQLiteDatabase sqldb = wordsDataBase.getWritableDatabase();

        final ContentValues cv = new ContentValues();

        cv.clear();

        cv.put("eng", newEng);
        cv.put("rus", newRus);
        cv.put("hint", hint);

        try {
            // Rows are found by the old English text within the dictionary, so every row sharing
            // it is changed. Returns 0 when updated, 1 on no match, 2 on SQLException.
            int res = sqldb.update("user_words", cv, "eng = ? AND id_dic = ?", new String[] {eng, ""+id_dic});

            if(res == 0){
                result = 1;
            }
        }
        catch (final SQLException e){
            result = 2;
        }

        sqldb.close();

        return result;

    }

    /**
     * Удлаение слова по имени (англ. слову) и ключу словаря
     * @param eng Имя (англ. слово)
     * @param id_dic Ключ словаря
     */
    public void deleteWord(String eng, int id_dic){
        SQLiteDatabase sqldb = wordsDataBase.getWritableDatabase();
        // Removes every row in this dictionary with this English text.
        sqldb.delete("user_words", "eng = ? AND id_dic = ?", new String[] {eng,""+id_dic});
        sqldb.close();
    }

}
