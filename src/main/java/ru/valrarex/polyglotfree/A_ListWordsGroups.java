/*
 * Lists the word groups of one type together with a player's per-group learned and repeat counts.
 * From the list the player can start learning a group, download its words, or clear its
 * statistics. onCreate prepares data, views, options and the player name, registers the context
 * menu, and then fills the list. recalcList refills the list that is shared with the adapter, and
 * each caller then notifies the adapter. Downloads go through WordsLoaderManager, which reports
 * back through handler; the callback hc shows a result dialog and, on success, reloads the list.
 * currentGroup is set on each tap or long press and is read later by the dialog buttons.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.anewwords.A_ScreenWordsLearn;
import ru.valrarex.polyglotfree.anewwords.WordsLoaderManager;
import ru.valrarex.polyglotfree.anewwords.WordsManager;
import ru.valrarex.polyglotfree.dbobjects.PlayersDataBase;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.myadapters.WordGroup;
import ru.valrarex.polyglotfree.myadapters.WordsGroupsListAdapter;

public class A_ListWordsGroups extends Activity {



	/**
	 * Both helpers are created in initData and closed in onDestroy; recalcList and showStudentInfo
	 * open and close a database from them on each call.
	 */
	private PlayersDataBase playerDataBase=null;
	private WordsDataBase wordsDataBase=null;
	/**
	 * The same list instance is given to the adapter, so recalcList clears and refills it in place
	 * rather than assigning a new list.
	 */
	private ArrayList<WordGroup> groupsList=null;
	private WordsGroupsListAdapter groupsAdapter=null;
	private TextView labelStudentName;
	private ListView listView;
	private int playerId=0;
	private int groupTypeId=0;
	private boolean useInternet;
	/**
	 * Defaults to 1; loadOptions may replace it from preferences, and the value 4 makes
	 * startWordsLearning start no screen.
	 */
	private int learningMethod=1;
	private Handler handler;
	/**
	 * Holds the group last tapped or long-pressed; dialog buttons read it when pressed, after the
	 * dialog was shown.
	 */
	private WordGroup currentGroup=null;
	private AdvtManager advtManager=null;

	
    @Override
	protected void onDestroy() {
		playerDataBase.close();
		wordsDataBase.close();
		if (advtManager!=null) advtManager.free();
		super.onDestroy();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_list_words_groups);
        
		if (ApplicationManager.isFree()) {
			LinearLayout l=(LinearLayout)findViewById(R.id.advtBlockLayout);
			advtManager=new AdvtManager(this,null,System.currentTimeMillis()/1000);
			advtManager.loadBanner(l);
		}
        
        // The order is required: initData creates groupsList, the helpers and handler before
        // initInterface builds the adapter. listView must exist before registerForContextMenu, and
        // recalcList needs wordsDataBase.
        initData();
        initInterface();
        loadOptions();
        showStudentInfo();
        registerForContextMenu(listView);
        recalcList();
        groupsAdapter.notifyDataSetChanged();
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

	private void initData() {
		playerId=getIntent().getIntExtra("playerId",0);
		// Defaults to 1, the parts-of-speech type, while a missing playerId gives 0.
		groupTypeId=getIntent().getIntExtra("groupTypeId", 1);
		groupsList=new ArrayList<WordGroup>();
		playerDataBase=new PlayersDataBase(this);
		wordsDataBase=new WordsDataBase(this);
		// hc is a field initializer, so it is already set when onCreate runs. A Handler built
		// without a Looper binds to this thread, so loader messages are handled on the UI thread.
		handler  = new Handler(hc);
		
	}

	
	private void loadOptions() {
		// Stored values are parsed from their string form. For example, "1" sets useInternet true
		// and "0" sets it false, while a value that is not an integer makes Integer.parseInt
		// throw.
		SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
		Map<String,?> keys = savedOptions.getAll();
		if (keys.containsKey("useInternet")) {
			useInternet = (Integer.parseInt(keys.get("useInternet").toString())==1);
		}else useInternet=false;
		if (keys.containsKey("OptionsWords_LearnMethod")) {
			learningMethod = Integer.parseInt(keys.get("OptionsWords_LearnMethod").toString());
		}else learningMethod=1;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Item ids 1 (reload words) and 2 (clear statistics) are the ids matched in
		// onContextItemSelected.
		menu.setHeaderTitle(R.string.popup_wgl_header);
		menu.add(0,1,0,R.string.popup_wgl_item_reload);
		menu.add(0,2,0,R.string.popup_wgl_item_clearstat);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info=(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		// The position comes from the long-pressed row and indexes the same adapter that the list
		// displays.
		currentGroup=(WordGroup)groupsAdapter.getItem(info.position);
		if (1==item.getItemId()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle( getString(R.string.winHeader_LoadWords));
			builder.setIcon(R.drawable._question_48);
			builder.setMessage(getString(R.string.winMsg_UpdateWords));
			builder.setNegativeButton(getString(R.string.winButton_No), null);
			builder.setPositiveButton(getString(R.string.winButton_Yes), 
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The download starts only when the stored useInternet option is 1; its
					// outcome arrives later as a message on handler.
					if (useInternet) {
						WordsLoaderManager wlm=new WordsLoaderManager(A_ListWordsGroups.this, wordsDataBase);
						wlm.loadWordsGroup(currentGroup.id, handler);
					}else {
						Toast.makeText(A_ListWordsGroups.this, R.string.toastMsg_NeedInternetConnection, Toast.LENGTH_SHORT).show();
					}
				}
			});
			AlertDialog ad=builder.create();
			ad.show();
			
		}else if (2==item.getItemId()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle( getString(R.string.winHeader_ClearStat));
			builder.setIcon(R.drawable._question_48);
			builder.setMessage(getString(R.string.winMsg_ClearWordsStates));
			builder.setNegativeButton(getString(R.string.winButton_No), null);
			builder.setPositiveButton(getString(R.string.winButton_Yes), 
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The list is reloaded after clearing so that the row shows the counts read
					// back from groupsstat.
					WordsManager.clearPlayerResult(A_ListWordsGroups.this, playerId, currentGroup.id);
					recalcList();
					groupsAdapter.notifyDataSetChanged();
				}
			});
			AlertDialog ad=builder.create();
			ad.show();
		}
		// Returns true for every item, so the selection counts as handled whatever its id.
		return true;
	}
	
	private void initInterface() {
		labelStudentName=(TextView)findViewById(R.id.labelPlayerName);
		listView=(ListView)findViewById(R.id.wordsGroupListView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
				currentGroup=(WordGroup)parent.getAdapter().getItem(position);
				// A group whose wordscnt column is 0 cannot be learned yet, so the tap offers a
				// download instead of starting learning.
				if (currentGroup.wordCnt==0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(A_ListWordsGroups.this);
					builder.setTitle( getString(R.string.winHeader_LoadWords));
					builder.setIcon(R.drawable._question_48);
					builder.setMessage(getString(R.string.winMsg_LoadWords));
					builder.setNegativeButton(getString(R.string.winButton_No), null);
					builder.setPositiveButton(getString(R.string.winButton_Yes), 
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (useInternet) {
								WordsLoaderManager wlm=new WordsLoaderManager(A_ListWordsGroups.this, wordsDataBase);
								wlm.loadWordsGroup(currentGroup.id, handler);
							}else {
								Toast.makeText(A_ListWordsGroups.this, R.string.toastMsg_NeedInternetConnection, Toast.LENGTH_SHORT).show();
							}
						}
					});
					AlertDialog ad=builder.create();
					ad.show();
					return;
				}else {
					startWordsLearning(currentGroup.id);
				}
			}
			
		});
		// The adapter wraps groupsList while it is still empty; recalcList fills it later in
		// onCreate.
		groupsAdapter=new WordsGroupsListAdapter(this,groupsList);
		listView.setAdapter(groupsAdapter);
		
	}

	
	@Override
    public void onBackPressed() {
		backToLearningWordsMenu();
    }
	
	public void recalcList() {
		SQLiteDatabase sqldb=wordsDataBase.getReadableDatabase();
		// The student filter sits in the ON clause, not WHERE, so groups with no groupsstat row
		// for this player still appear. In WHERE, that condition would drop every group the player
		// has no statistics for.
		String sql="SELECT id,vers,wordscnt,grtype,name, gs.learnedcnt, gs.repcnt "+
					" FROM groups g "+
					" LEFT JOIN groupsstat gs"+
					" ON g.id = gs.id_group "+
					" AND gs.id_student = ?"+ 
					" WHERE grtype = ?";
		// Both parameters are bound as strings, in order: player id for the join, group type for
		// the filter.
		Cursor c=sqldb.rawQuery(sql, new String[]{""+playerId, ""+groupTypeId});
		// groupsList is cleared only inside this branch, so a query that returns zero rows leaves
		// the previous entries in place.
		if (c.getCount()>0) {
			c.moveToFirst();
			groupsList.clear();
			do {
				int id=c.getInt(c.getColumnIndex("id"));
				int vers=c.getInt(c.getColumnIndex("vers"));
				int wordscnt=c.getInt(c.getColumnIndex("wordscnt"));
				int learned=c.getInt(c.getColumnIndex("learnedcnt"));
				int rep=c.getInt(c.getColumnIndex("repcnt"));
				int type=c.getInt(c.getColumnIndex("grtype"));
				String name=c.getString(c.getColumnIndex("name"));
				WordGroup newGroup=new WordGroup(id, vers, type, wordscnt, learned, rep, name, "");
				groupsList.add(newGroup);
				
			}while(c.moveToNext());
			
		}
		
		c.close();
		// The database is closed after each refresh, and the next call reopens it through
		// getReadableDatabase.
		sqldb.close();
	}


	public void showStudentInfo() {
		SQLiteDatabase sqldb=playerDataBase.getReadableDatabase();
		String sql="SELECT name FROM students WHERE id = ?";
		Cursor c=sqldb.rawQuery(sql, new String[]{""+playerId});
		// The name is set only when exactly one student row matches; otherwise the label keeps the
		// text from the layout.
		if (c.getCount()==1) {
			c.moveToFirst();
			labelStudentName.setText(c.getString(c.getColumnIndex("name")));
			
		}
		c.close();
		sqldb.close();
	}
	
	private void backToLearningWordsMenu() {
		Intent intent=new Intent(this,A_LearningWordsMenu.class);
		intent.putExtra("playerId", playerId);
		startActivity(intent);
		finish();
	}
	
	private void startWordsLearning(int groupId) {
		// Any method other than 4 opens A_ScreenWordsLearn. With 4, no screen is started, but this
		// screen still finishes.
		if (learningMethod!=4) {
			Intent intent=new Intent(this,A_ScreenWordsLearn.class);
			intent.putExtra("wordsGroupId", groupId);
			intent.putExtra("playerId", playerId);
			// groupTypeId 1 marks the caller as the parts-of-speech list and 2 as the theme list;
			// any other type adds no caller extra.
			if (groupTypeId==1) intent.putExtra("caller", A_ScreenWordsLearn.CALLER_POS_LIST_SCREEN);
			if (groupTypeId==2) intent.putExtra("caller", A_ScreenWordsLearn.CALLER_THEME_LIST_SCREEN);
			startActivity(intent);
		}
		finish();
	}
	
	private void showLoadWordsResultWindow(String header, String msg, int error) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(header);
		// An error of 0 shows the check icon; every other value shows the warning icon.
		if (error==0) {
			builder.setIcon(R.drawable.check_64);
		}else {
			builder.setIcon(R.drawable.warning_64);
		}
		builder.setMessage(msg);
		builder.setPositiveButton("Ok", null);
		AlertDialog ad=builder.create();
		ad.show();
	}
	
	/**
	 * Handles messages from WordsLoaderManager. MSG_LW_COMPLETE reloads the list; the other codes
	 * map to error texts. Returning false lets the Handler's own handleMessage run as well, which
	 * does nothing for a plain Handler.
	 */
	private Handler.Callback hc=new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			if (msg.what==WordsLoaderManager.MSG_LW_COMPLETE) {
				showLoadWordsResultWindow(getString(R.string.winHeader_WordLoadComplete), getString(R.string.errLoadWords_NoError),0);
				// Reloading after a completed download makes the group show its new word count, so
				// a later tap starts learning instead of offering a download.
				recalcList();
				groupsAdapter.notifyDataSetChanged();
				return false;
			}
			// A code that matches no case still reaches the error dialog, with errMsg left null.
			String errMsg=null;
			switch(msg.what) {
			case WordsLoaderManager.MSG_LW_ERR_DOWNLOAD:
				errMsg=getString(R.string.errLoadWords_ServerConnection);
				break;
			case WordsLoaderManager.MSG_LW_ERR_DBSAVE:
				errMsg=getString(R.string.errLoadWords_DataBaseSave);
				break;
			case WordsLoaderManager.MSG_LW_UPD_NONEED:
				errMsg=getString(R.string.errLoadWords_UpdateNoNeed);
				break;
			case WordsLoaderManager.MSG_LW_ERR_WORDS_CNT:
				errMsg=getString(R.string.errLoadWords_DifferentWordsCnt);
				break;
			case WordsLoaderManager.MSG_LW_USER_CANCELED:
				errMsg=getString(R.string.errLoadWords_UserCanceled);
				break;
			case WordsLoaderManager.MSG_LW_NO_INTERNET:
				errMsg=getString(R.string.errLoadWords_NoInternet);
				break;
			}
			showLoadWordsResultWindow(getString(R.string.winHeader_Error), errMsg, 1);
			return false;
		}
	};

}
