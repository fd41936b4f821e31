/*
 * Shows every row of the irreg_verbs table as a scrollable list sorted by eng, and opens a detail
 * screen for the tapped verb. onCreate sets up the ad banner in free builds, then initData creates
 * the empty list and the database helper, initInterface finds the list view and attaches the click
 * listener, and showIrregVerbsList fills the list and binds the adapter. That order matters,
 * because the list view and the list must exist before the adapter is set. playerId is only
 * carried through so that the back button can reopen the learning menu for the same student.
 */
package ru.valrarex.polyglotfree.block_irreg_verbs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;
import ru.valrarex.polyglotfree.managers.ApplicationManager;

/**
 * Просмотр списка неправильных глаголов
 * 
 */
public class ActivityIrregVerbsList extends Activity {
	/**
	 * Student id received from the learning menu, 0 if the extra is absent; here it is never used
	 * in a query, only passed back on return.
	 */
	private int playerId;
	private ListView listView;
	private WordsDataBase wordsDataBase;
	/**
	 * Filled once by showIrregVerbsList and then handed to the adapter; initData must run first,
	 * or add() would be called on null.
	 */
	private ArrayList<IrregVerb> verbsList=null;
	private IrregVerbAdapter verbsAdapter=null;
	private AdvtManager advtManager=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// установить окружение
		setContentView(R.layout.irreg_verbs_list);
		// загрузить рекламу если версия FREE
		if(ApplicationManager.isFree()) {
			LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
			advtManager = new AdvtManager(this,null,0);				
			advtManager.loadBanner(l);
		}
		// инициализация данных
		initData();
		// инициализация интерфейса
		initInterface();
		// показ списка глаголов
		showIrregVerbsList();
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
		if (advtManager!=null) advtManager.free();
		super.onDestroy();
	}
	
	private void initData(){
		// получить playerId from previous activity
		playerId=getIntent().getIntExtra("playerId", 0);
		// список глаголов
		verbsList=new ArrayList<IrregVerb>();
		// рабочий объект для wordsDataBase
		wordsDataBase= new WordsDataBase(this);
	}
	
	private void initInterface(){
		listView=(ListView) findViewById(R.id.irregVerbsListView);
		// position indexes the adapter's items, which are the verbs in query order, so getItem
		// returns the IrregVerb shown in the tapped row, and its eng value is what the detail
		// screen looks up.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// получить нужный элемент
				IrregVerb currentVerb=(IrregVerb) parent.getAdapter().getItem(position);
				// перейти к активности деталей глагола
				moveToVerbDetailActivity(currentVerb.eng);
			}
		});
	}
	
	// функция перерхода в активность деталей глагола
	private void moveToVerbDetailActivity(String engTxt) {
		// создать объект окно деталей глагола
		Intent intent = new Intent(
			ActivityIrregVerbsList.this,
			IrregVerbDetail.class
		);
		// передать параметры в новый объект
		intent.putExtra("verb", engTxt);
		// запустить новую activity
		startActivity(intent);
	}
	
	/**
	 * Reopens the learning menu with the same playerId and finishes this screen, since the menu
	 * finished itself when it opened this list.
	 */
	@Override
	public void onBackPressed() {
		Intent intent=new Intent(this,ActivityIrregVerbsLearningMenu.class);
		intent.putExtra("playerId", playerId);
		startActivity(intent);
		finish();
	}		
	
	public void showIrregVerbsList() {
		SQLiteDatabase sqlDb=wordsDataBase.getReadableDatabase();
		
		// Columns are read back by name below, so the names in this select list and in the
		// getColumnIndex calls must match; ORDER BY eng gives the alphabetical order the list
		// shows.
		String sqlStr=""
			+"SELECT "
			+ "rank"+", "
			+ "eng"+", "
			+ "trans"+", "
			+ "rus"+", "
			+ "pastsimple"+", "
			+ "trans_ps"+", "
			+ "pastparticiple"+", "
			+ "trans_pp"
			+" FROM irreg_verbs ORDER BY eng"
		;
		Cursor c=sqlDb.rawQuery(sqlStr, null);
		// The do-while reads the row the cursor is on before advancing, so moveToFirst must place
		// it on the first row before the loop starts.
		c.moveToFirst();
		do {
			int rank=c.getInt(c.getColumnIndex("rank"));
			String eng=c.getString(c.getColumnIndex("eng"));
			String trans=c.getString(c.getColumnIndex("trans"));
			String rus=c.getString(c.getColumnIndex("rus"));
			String ps=c.getString(c.getColumnIndex("pastsimple"));
			String pst=c.getString(c.getColumnIndex("trans_ps"));
			String pp=c.getString(c.getColumnIndex("pastparticiple"));
			String ppt=c.getString(c.getColumnIndex("trans_pp"));
			IrregVerb newVerb=new IrregVerb(rank, eng, trans, rus, ps, pst, pp, ppt);
			verbsList.add(newVerb);
		} while(c.moveToNext()) ;
		c.close();
		sqlDb.close();
		// данные загружены, нужно отобразить
		verbsAdapter=new IrregVerbAdapter(this,verbsList);
		listView.setAdapter(verbsAdapter);		

	}
}
