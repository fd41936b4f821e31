/*
 * Recomputes, on AsyncTask background threads, the repcnt column of groupsstat: the number of a
 * student's words in a group whose status lies strictly between 10 and 21 and whose repdate is
 * earlier than the current time in seconds. updateStat runs the count for every group row the
 * student already has in groupsstat, while updateStatForGroup runs it for one group. Both methods
 * return at once; nothing reports back when the write is done. The all-groups task closes both
 * database handles and the helper when it finishes.
 */
package ru.valrarex.polyglotfree.anewwords;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;

public class WordsStatManager {
	private WordsDataBase wordsDataBase;
	
	public WordsStatManager(WordsDataBase db) {
		wordsDataBase=db;
	}
	
	/**
	 * Arguments go in as (id_student, id_group), the order in which doInBackground reads params[0]
	 * and params[1].
	 */
	public void updateStatForGroup(int id_student,int id_group) {
			TaskCalcWordsStatForGroup task = new TaskCalcWordsStatForGroup();
			task.execute(id_student, id_group);
	};
	
	public void updateStat(int id_student) {
			TaskCalcWordsStat task = new TaskCalcWordsStat();
			task.execute(id_student);
	};
	
	/**
	 * Only groups that already have a groupsstat row for the student are visited, and update never
	 * inserts, so a missing row gets no count.
	 */
	class TaskCalcWordsStat extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected Integer doInBackground(Integer... args) {
				int id_group,id_student;			
				id_student=args[0];
				
				SQLiteDatabase sqldb_r=wordsDataBase.getReadableDatabase();
				SQLiteDatabase sqldb_w=wordsDataBase.getWritableDatabase();
				
				ContentValues cv = new ContentValues();
								
				Cursor c=sqldb_r.rawQuery("SELECT id_group FROM groupsstat WHERE id_student = ?", new String[]{""+id_student}); 
			
				if (c.getCount()>0) {
					c.moveToFirst();
					Cursor c2;						
					// Seconds, taken once, so every group in the loop is compared against the same
					// moment.
					long curTime=System.currentTimeMillis()/1000;
					int repCnt;
					// Words join on both eng and id_pos, so the same spelling with another id_pos
					// counts as a separate word.
					final String sql="SELECT count(*) as repcnt	FROM groupswords gw INNER JOIN wordsstates ws "+
							"ON gw.id_group = ? AND gw.eng = ws.eng "+ 
							"AND gw.id_pos = ws.id_pos " +
							"WHERE id_student = ? " +
							"AND status > 10 " +
							"AND status < 21 "+
							"AND repdate < ?";
					
					do {						
						id_group=c.getInt(c.getColumnIndex("id_group"));
						
						// Bind order follows the placeholders: group in the ON clause, then
						// student, then the time bound.
						c2=sqldb_r.rawQuery(sql,new String[]{id_group+"",id_student+"",curTime+""});
						
						// An aggregate count without GROUP BY yields one row even when nothing
						// matches, so a count of 0 is written too.
						if (c2.getCount()==1) {
							c2.moveToFirst();
							repCnt=c2.getInt(c2.getColumnIndex("repcnt"));
							
							cv.clear();
							cv.put("repcnt", repCnt);
													
							sqldb_w.update("groupsstat",cv,"id_student = ? AND id_group = ?",new String[]{id_student+"",id_group+""});
						};
						c2.close();
						
					} while (c.moveToNext());
										
				};
				c.close();
																
				sqldb_r.close();
				sqldb_w.close();
				wordsDataBase.close();
															
			return null;
		}//doInBackground
	}	
		
	
	
	/**
	 * Runs the same count and update as TaskCalcWordsStat, for the single given group.
	 */
	class TaskCalcWordsStatForGroup extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected Integer doInBackground(Integer... params) {
				int id_student,id_group;
				id_student=params[0];
				id_group=params[1];
				
				SQLiteDatabase sqldb_r=wordsDataBase.getReadableDatabase();
				SQLiteDatabase sqldb_w=wordsDataBase.getWritableDatabase();
			
				Cursor c2;						
				long curTime=System.currentTimeMillis()/1000;
				int repCnt;
				
				final String sql="SELECT count(*) as repcnt	FROM groupswords gw INNER JOIN wordsstates ws "+
						"ON gw.id_group = ? AND gw.eng = ws.eng "+ 
						"AND gw.id_pos = ws.id_pos " +
						"WHERE id_student = ? " +
						"AND status > 10 " +
						"AND status < 21 "+
						"AND repdate < ?";
				
				c2=sqldb_r.rawQuery(sql,new String[]{id_group+"",id_student+"",curTime+""});
				
				if (c2.getCount()==1) {
					c2.moveToFirst();
					repCnt=c2.getInt(c2.getColumnIndex("repcnt"));
					
					ContentValues cv;
					cv = new ContentValues();
					cv.clear();
					cv.put("repcnt", repCnt);
											
					sqldb_w.update("groupsstat",cv,"id_student = ? AND id_group = ?",new String[]{id_student+"",id_group+""});
				};
				c2.close();
										
			return null;
		}//doInBackground
	}	
	
	
	
	
}
