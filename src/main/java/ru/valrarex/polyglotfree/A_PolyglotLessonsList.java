/*
 * Lists all lessons for one player with their readiness, unlock state and grade read from the
 * local SQLite database, and opens a chosen lesson's menu when it is both ready and active.
 * onCreate must run initData, initInterface and showLessonsList in that order. The interface reads
 * the loaded player's name, and the list fills the ListView that initInterface finds. The last
 * started lesson number is kept in the "options" SharedPreferences so the list scrolls back to it.
 * The free build also shows a banner.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.dbobjects.Lesson;
import ru.valrarex.polyglotfree.dbobjects.Player;
import ru.valrarex.polyglotfree.dbobjects.PlayersDataBase;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.PlayerManager2;
import ru.valrarex.polyglotfree.myadapters.LessonsListAdapter;

public class A_PolyglotLessonsList extends Activity {
	
	private PlayersDataBase playerDataBase = null;
	private PlayerManager2 playerManager = null;
	private TextView labelStudentName;
	private Player player = null;
	private ListView listView;
	private ArrayList<Lesson> lessonsList = null;
	private LessonsListAdapter lessonsAdapter = null;
	private int playerId = 0;
	private Lesson currentLesson = null;
	private AdvtManager advtManager = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_polyglot_lessons_list);

		if (ApplicationManager.isFree()) {
			LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
			advtManager = new AdvtManager(this, null, 0);
			advtManager.loadBanner(l);
		}
		
	    initData();
	    initInterface();
	    showLessonsList();
	}

	
	@Override
	protected void onDestroy() {
		// Both objects are created in initData on every start, so they are closed here without
		// null checks.
		playerDataBase.close();
		playerManager.release();
		
		if (advtManager!=null) {
			advtManager.free();
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (advtManager!=null) {
			advtManager.resume();
		}
	}

	@Override
	protected void onPause() {
		if (advtManager!=null) {
			advtManager.pause();
		}
		super.onPause();
	}

	
	@Override
	public void onBackPressed() {
		backToLearningMenu();
	}
	
	
	private void initData() {
		lessonsList = new ArrayList<Lesson>();
		playerDataBase = new PlayersDataBase(this);
		playerId = getIntent().getIntExtra("playerId",0);
		
		playerManager = new PlayerManager2(this);
		player = playerManager.getPlayerById(playerId, 0);
	}
	
	private void initInterface() {
		labelStudentName = (TextView) findViewById(R.id.labelPlayerName);
		labelStudentName.setText(player.name);
		
		listView = (ListView) findViewById(R.id.lessonsListView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Readiness is checked before access, so a lesson still in development shows that
				// toast even when unlocked; only a lesson that is both ready and active starts.
				currentLesson = (Lesson) parent.getAdapter().getItem(position);
				if (currentLesson != null) {
					if (currentLesson.getReady() != 1) {
						Toast.makeText(A_PolyglotLessonsList.this,
								R.string.toastMsg_LessonInDev,
								Toast.LENGTH_SHORT).show();
					} else if (currentLesson.getActive()!=1) {
						Toast.makeText(A_PolyglotLessonsList.this,
								R.string.toastMsg_NeedPassPreviousLesson,
								Toast.LENGTH_LONG).show();						
					} else {
						startLesson(currentLesson.getNum());
					}
				}
			}

		});
	}
	
    public void showLessonsList() {

    	SQLiteDatabase sqldb = playerDataBase.getReadableDatabase();
    	// Access is filtered in the ON clause rather than WHERE, so every lesson row is kept. A
    	// lesson with no access row for this player comes back with NULL active, and since the
    	// scores join keys on la.id_student its grade is NULL too.
    	String sql =
	    	"SELECT id,name,descr,ready,la.id_student, la.active, grade " +
	    	"FROM lessons ls " +
	    	"LEFT JOIN lessonsaccess la ON ls.id = la.id_lesson AND la.id_student = ? " +
	    	"LEFT JOIN scores sc ON la.id_student = sc.id_student AND la.id_lesson = sc.id_lesson";
    	// The player id is bound to the single placeholder as a string.
    	Cursor c = sqldb.rawQuery(sql, new String[] {""+playerId});
    	c.moveToFirst();
        
    	// The do-while reads the row moveToFirst landed on before testing, so it expects the
    	// lessons table to hold at least one row.
    	do {
    		int lessonId = c.getInt(c.getColumnIndex("id"));
    		String name =  c.getString(c.getColumnIndex("name"));
    		String descr = c.getString(c.getColumnIndex("descr"));
    		int ready = c.getInt(c.getColumnIndex("ready"));
    		int active = c.getInt(c.getColumnIndex("active"));
    		int grade = c.getInt(c.getColumnIndex("grade"));
    		
    		Lesson newLesson = new Lesson(lessonId,name,descr,grade,ready,active);
    		
    		lessonsList.add(newLesson);
    	} while (c.moveToNext());
    	c.close();
    	// Closes the connection taken from the helper; the helper itself is closed in onDestroy.
    	sqldb.close();
    	
    	lessonsAdapter = new LessonsListAdapter(this, lessonsList);
    	listView.setAdapter(lessonsAdapter);
    	// Treats the stored lesson number as one more than its list position; with nothing stored
    	// the default 1 selects position 0.
    	listView.setSelection(getLastChoosenLesson()-1);
    	
    }
    
    private void startLesson(int lessonNumber) {
    	// Saved before leaving so the next visit to this list scrolls to this lesson.
    	storeChoosenLesson(lessonNumber);
	    Intent intent = new Intent(this, A_PolyglotLessonMenu.class);
	    intent.putExtra("lessonNumber", lessonNumber);
	    intent.putExtra("playerId", playerId);
	    startActivity(intent);
		finish();
    }
    
    private void backToLearningMenu() {
	    Intent intent = new Intent(this, A_LearningMenu.class);
	    intent.putExtra("playerId", playerId);
	    startActivity(intent);
		finish();
    }
    
	// Сохраняем выбранный урок
	private void storeChoosenLesson(int curNumber) {
	    SharedPreferences savedOptions = getSharedPreferences(
	    		"options",
				MODE_PRIVATE);
	    SharedPreferences.Editor editor = savedOptions.edit();
	    editor.putInt("currentLessonNumber", curNumber);
	    // commit writes synchronously, so the value is stored before the next screen is launched.
	    editor.commit();
	}
	
	// Читаем номер интересующего урока
	private int getLastChoosenLesson() {
	    SharedPreferences savedOptions = getSharedPreferences(
	    		"options",
				MODE_PRIVATE);
	    return savedOptions.getInt("currentLessonNumber", 1);
	}	

}
