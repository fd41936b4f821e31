/*
 * Stores learner profiles and their progress in SQLite through two helpers. PlayersDataBase holds
 * the students, scores and lessonsaccess tables, and WordsDataBase holds per-learner rows in
 * groupsstat and wordsstates. Most methods open a database from a helper, work on it and close it,
 * and release closes both helpers. getPlayersList refreshes an in-memory list that findPlayerById
 * searches, so lookups only see players loaded by the last refresh. New players get lesson 1
 * unlocked, and saveScores unlocks the next lesson when a grade is high enough.
 */
package ru.valrarex.polyglotfree.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.dbobjects.Player;
import ru.valrarex.polyglotfree.dbobjects.PlayersDataBase;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;

public class PlayerManager2 {
    private Context ctx;
    private PlayersDataBase playerDataBase;
    private WordsDataBase wordsDataBase;
    /**
     * The same list object is cleared and refilled by every getPlayersList call, so a reference
     * returned earlier reflects later refreshes.
     */
    private ArrayList<Player> playersList;

    public PlayerManager2(Context ctx) {
        this.ctx = ctx;
        playerDataBase = new PlayersDataBase(this.ctx);
        wordsDataBase = new WordsDataBase(this.ctx);
        playersList = new ArrayList<Player>();
    }

    public void release(){
        if (playerDataBase != null)
            playerDataBase.close();

        if (wordsDataBase != null)
            wordsDataBase.close();
    }

    public ArrayList<Player> getPlayersList(){
        SQLiteDatabase sqldb = playerDataBase.getReadableDatabase();
        Cursor cursor = sqldb.query("students", new String[]{"id", "name"}, null, null, null, null, "name");

        playersList.clear();

        // An empty table leaves the list empty; moveToFirst is needed because a new cursor sits
        // before the first row.
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(
                        cursor.getColumnIndex("id"));
                String name = cursor.getString(
                        cursor.getColumnIndex("name"));
                Player player = new Player(id, name);
                playersList.add(player);
            }while (cursor.moveToNext());
        }
        cursor.close();
        sqldb.close();

        return playersList;
    }

    public Player findPlayerById(long id){
        for (Player player : playersList)
            if (player.id == id)
                return player;
        return null;
    }

    /**
     * Returns null when no student row has this id. With lessonId 0 only the name is loaded;
     * otherwise grade and scores come from the scores row, or are -1 and 0 when the learner has no
     * result for that lesson yet.
     */
    public Player getPlayerById(int id, int lessonId){
        Player player = null;

        SQLiteDatabase sqldb = playerDataBase.getReadableDatabase();
        Cursor cursor = sqldb.query("students", new String[]{"id", "name"},
                "id = ?", new String[]{""+id}, null, null, null);

        if (cursor.getCount() == 1){
            cursor.moveToFirst();
            int id_student = cursor.getInt(
                    cursor.getColumnIndex("id"));
            String name = cursor.getString(
                    cursor.getColumnIndex("name"));
            player = new Player(id_student, name);
            player.lessonId = lessonId;
        }

        if (lessonId != 0){
            cursor.close();
            cursor = sqldb.query("scores",
                    new String[]{"grade", "scores"},
                    "id_student = ? AND id_lesson = ?",
                    new String[]{""+id, ""+lessonId},
                    null,
                    null,
                    null);

            if (cursor.getCount() == 1){
                cursor.moveToFirst();
                int grade = cursor.getInt(
                        cursor.getColumnIndex("grade"));

                int scores = cursor.getInt(
                        cursor.getColumnIndex("scores"));

                if (player != null){
                    player.grade = grade;
                    player.scores = scores;
                }
            }else{
                if (player != null){
                    player.grade = -1;
                    player.scores = 0;
                }
            }
        }

        cursor.close();
        sqldb.close();

        return player;
    }

    public boolean checkPlayersLimit(){
        SQLiteDatabase sqldb = playerDataBase.getWritableDatabase();
        Cursor c = sqldb.rawQuery("SELECT count(*) as cnt FROM students", null);
        c.moveToFirst();
        int cnt = c.getInt(c.getColumnIndex("cnt"));

        boolean result = false;

        // Both branches use the same threshold, so the result is true once five or more students
        // exist, whatever isFree returns.
        if (ApplicationManager.isFree())
            result = (cnt >= 5);
        else
            result = (cnt >= 5);

        return result;
    }

    public long createNewPlayer(String name){
        SQLiteDatabase sqldb = playerDataBase.getWritableDatabase();

        // Capitalises only the first character, so anna becomes Anna; name must not be empty,
        // because substring(0, 1) throws on an empty string.
        String first = name.substring(0, 1);
        String last = name.substring(1, name.length());

        String newName = first.toUpperCase() + last;

        // Both inserts run in one transaction, which is committed only if the block reaches
        // setTransactionSuccessful; the row id from the first insert links the access row to the
        // new student.
        sqldb.beginTransaction();
        long lastId = 0;
        try{
            ContentValues cv = new ContentValues();
            cv.clear();
            cv.put("id_server", "0");
            cv.put("name", newName);
            cv.put("is_del", "0");
            lastId = sqldb.insert("students", null, cv);

            //открываем новому игроку первый урок
            cv.clear();
            cv.put("id_student", lastId);
            cv.put("id_lesson", 1);
            cv.put("active", 1);
            sqldb.insert("lessonsaccess", null, cv);


            sqldb.setTransactionSuccessful();
        }finally {
            sqldb.endTransaction();
        }
        sqldb.close();

        return lastId;
    }

    /**
     * Removes the learner from both databases. Each database uses its own transaction, so the
     * PlayersDataBase deletions are already committed before the WordsDataBase ones begin.
     */
    public void deletePlayer(int id){
        SQLiteDatabase sqldb = playerDataBase.getWritableDatabase();
        try{
            sqldb.beginTransaction();
            sqldb.delete("students", "id = ?", new String[]{""+id});
            sqldb.delete("lessonsaccess", "id_student = ?", new String[]{""+id});
            sqldb.delete("scores", "id_student = ?", new String[]{""+id});
            sqldb.setTransactionSuccessful();
        }finally{
            sqldb.endTransaction();
        }
        sqldb.close();
        sqldb = wordsDataBase.getWritableDatabase();
        try{
            sqldb.beginTransaction();
            sqldb.delete("groupsstat", "id_student = ?", new String[]{""+id});
            sqldb.delete("wordsstates", "id_student = ?", new String[]{""+id});
            sqldb.setTransactionSuccessful();
        }finally{
            sqldb.endTransaction();
        }
        sqldb.close();
    }

    /**
     * grade and scores are kept as best-ever values, each compared separately with the stored one,
     * and every improvement resets fixed to 0. Example: with a stored grade of 3 and scores of 50,
     * a new grade of 2 and scores of 70 leaves grade 3 and writes scores 70.
     */
    public void saveScores(int player_id, int lesson_id, int grade, int scores, int nextLvlGrade){
        ContentValues cv;
        SQLiteDatabase sqldb = playerDataBase.getWritableDatabase();

        Cursor cursor = sqldb.query("scores",
                new String[]{"grade", "scores"},
                "id_student = ? AND id_lesson = ?",
                new String[]{""+player_id, ""+lesson_id},
                null,
                null,
                null);
        //если запись существует - то обновим ее. Но только если новое кол-во баллов больше, старого
        if (cursor.getCount() == 1){
            cursor.moveToFirst();
            int old_grade = cursor.getInt(
                    cursor.getColumnIndex("grade"));

            int old_scores = cursor.getInt(
                    cursor.getColumnIndex("scores"));

            if (grade > old_grade){
                cv = new ContentValues();
                cv.clear();
                cv.put("grade", ""+grade);
                cv.put("fixed", "0");
                sqldb.update("scores", cv,
                        "id_student = ? AND id_lesson = ?",
                        new String[]{""+player_id, ""+lesson_id});
            }

            if (scores > old_scores){
                cv = new ContentValues();
                cv.clear();
                cv.put("scores", ""+scores);
                cv.put("fixed", "0");
                sqldb.update("scores", cv,
                        "id_student = ? AND id_lesson = ?",
                        new String[]{""+player_id, ""+lesson_id});
            }

        }else{
            //если записи не существует - создаём её
            cv = new ContentValues();
            cv.clear();
            cv.put("id_student", ""+player_id);
            cv.put("id_lesson", ""+lesson_id);
            cv.put("grade", ""+grade);
            cv.put("scores", ""+scores);
            cv.put("fixed", "0");
            sqldb.insert("scores", null, cv);
        }
        cursor.close();

        //если текущий уровень пройден, то надо открыть следующий
        if (grade >= nextLvlGrade)
        if (lesson_id < ApplicationManager.POLYGLOT_LESSON_CNT){
            cursor = sqldb.query("lessonsaccess",
                    new String[]{"active"},
                    "id_student = ? AND id_lesson = ?",
                    new String[]{""+player_id, ""+(lesson_id+1)},
                    null,
                    null,
                    null);

            // A row is inserted only when the query does not find exactly one; a single existing
            // row is left as it is, whatever its active value.
            if (cursor.getCount() != 1){
                cv = new ContentValues();
                cv.clear();
                cv.put("id_student", ""+player_id);
                cv.put("id_lesson", ""+(lesson_id+1));
                cv.put("active", "1");
                sqldb.insert("lessonsaccess", null, cv);
            }
            cursor.close();

        }
        sqldb.close();
    }
}
