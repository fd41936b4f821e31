package ru.valrarex.polyglotfree.block_irreg_verbs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valrarex.polyglotfree.A_LearningMenu;
import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.dbobjects.PlayersDataBase;
import ru.valrarex.polyglotfree.managers.ApplicationManager;

/**
 * Иретические глаголы, меню завучивания
 * 
 */
public class ActivityIrregVerbsLearningMenu extends Activity {
	/**
	 * The database helper is opened in initData and closed only in onDestroy.
	 */
	private PlayersDataBase playerDb = null;
	private int playerId;
	private TextView userNameLabel = null;
	private Button iVerbsListButton;
	private Button iVerbsSetupButton;
	private Button iVerbsStartLearnButton;
	private AdvtManager advtManager=null;
	
	@Override
	public void onBackPressed() {
		// Back goes to A_LearningMenu explicitly, carrying playerId. This screen finishes itself
		// when it opens another screen, so the back stack cannot be relied on.
		backToLearningMenu();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// установить окружение
		setContentView(R.layout.irreg_verbs_learning_menu);
		// загрузить рекламу если версия FREE
		if(ApplicationManager.isFree()) {
			LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
			advtManager = new AdvtManager(this,null,0);				
			advtManager.loadBanner(l);
		}

		// The order matters: loadDataFromDb needs playerDb from initData and userNameLabel from
		// initInterface.
		initData();
		initInterface();
		loadDataFromDb();
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
		if (advtManager!=null) advtManager.resume();
	}
	
	@Override
	protected void onPause() {
		if (advtManager!=null) advtManager.pause();
		super.onPause();
	}		

	@Override
	protected void onDestroy(){
		if (playerDb != null) playerDb.close();
		if (advtManager!=null) advtManager.free();
		super.onDestroy();
	}
	
	private void initData(){
		// получить playerId из предыдущей Activity
		playerId=getIntent().getIntExtra("playerId", 0);
		// рабочий объект playerDb
		playerDb= new PlayersDataBase(this);
	}
	
	private void initInterface() {
		// имя ученика
		userNameLabel=(TextView) findViewById(R.id.wordsGroupsListStudentTextView);
		// кнопка: показать список слов
		iVerbsListButton = (Button)findViewById(R.id.iverbLearningMenuButtonVerbsList);
		iVerbsListButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// создать объект перехода к списку глаголов
				Intent intent = new Intent(
					ActivityIrregVerbsLearningMenu.this,
					ActivityIrregVerbsList.class
				);
				// передать параметры в новый объект
				intent.putExtra("playerId", playerId);
				// запустить новую activity
				startActivity(intent);
				// finish() keeps this menu off the back stack. The target screen returns here by
				// starting a new instance with playerId.
				finish();
			}			
		});
		// кнопка: настройка занятий
		iVerbsSetupButton = (Button)findViewById(R.id.iverbLearningMenuButtonSetup);
		iVerbsSetupButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// создать объект перехода к настройкам
				Intent intent = new Intent(
					ActivityIrregVerbsLearningMenu.this,
					ActivityIrregVerbsSetup.class
				);
				// передать параметры в новый объект
				intent.putExtra("playerId", playerId);
				// запустить новую activity
				startActivity(intent);
				finish();
			}			
		});
		// кнопка: начать занятие
		iVerbsStartLearnButton = (Button)findViewById(R.id.iverbLearningMenuButtonStartLearn);
		iVerbsStartLearnButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// создать объект перехода к занятию
				Intent intent = new Intent(
					ActivityIrregVerbsLearningMenu.this,
					ActivityIrregVerbsLearning.class
				);
				// передать параметры в новый объект
				intent.putExtra("playerId", playerId);
				// запустить новую activity
				startActivity(intent);
				finish();
			}			
		});
	}	
	
	
	/**
	 * Shows the student's name for playerId, which is 0 when the extra is missing. The label is
	 * set only when exactly one row matches; otherwise the layout text stays.
	 */
	private void loadDataFromDb() {
		SQLiteDatabase sqldb=playerDb.getReadableDatabase();

		// данные из таблицы students
		String sql="SELECT name FROM students WHERE id = ?";
		Cursor c=sqldb.rawQuery(
				sql,
				new String[] {
						""+playerId
				}
		);
		// get the data
		if (c.getCount()==1) {
			c.moveToFirst();
			userNameLabel.setText(c.getString(c.getColumnIndex("name")));  
		} 
		
		c.close();
		// The database is closed on every call; the helper itself stays open until onDestroy.
		sqldb.close();		
	}
	
	private void backToLearningMenu() {
		Intent intent=new Intent(this,A_LearningMenu.class);
		// передать в новый объект параметры
		intent.putExtra("playerId", playerId);
		// запустить главное меню занятий
		startActivity(intent);
		finish();
	}
}
