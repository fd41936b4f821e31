/*
 * Shows the words submenu for one player and sends the player to one of four word screens.
 * onCreate first loads an optional banner, then initData reads the player id and loads the player.
 * Only after that does initInterface fill the name label and wire the buttons. Each button passes
 * the same player id on and finishes this screen. Back rebuilds A_LearningMenu with the id, and
 * the ad manager, when present, follows pause, resume and destroy.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.anewwords.A_ScreenWordsLearnOptions2;
import ru.valrarex.polyglotfree.dbobjects.Player;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.PlayerManager2;

public class A_LearningWordsMenu extends Activity {
	
	private PlayerManager2 playerManager=null;
	private Player player=null;
	private int playerId;
	private Button buttonLearnByPos;
	private Button buttonLearnByThemes;
	private Button buttonLearnBySelfDictionary;
	private Button buttonOptions;
	private AdvtManager advtManager=null;
	
	
	private void initData() {
		// 0 when the "playerId" extra is missing; the value is passed on by every button and by
		// Back.
		playerId=getIntent().getIntExtra("playerId", 0);
		playerManager=new PlayerManager2(this);
		player=playerManager.getPlayerById(playerId, 0);
	}
	
	private void initInterface() {
		
		TextView tv=(TextView)findViewById(R.id.playerNameTextView);
		tv.setText(player.name);
		
		buttonLearnByPos=(Button)findViewById(R.id.learnByPosButton);
		buttonLearnByPos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(A_LearningWordsMenu.this,A_ListWordsGroups.class);
				intent.putExtra("playerId", playerId);
				// groupTypeId picks which groups A_ListWordsGroups lists: 1 here for parts of
				// speech, 2 for themes in the next button. That screen filters rows by grtype with
				// this value and picks its caller constant from it.
				intent.putExtra("groupTypeId", 1);
				startActivity(intent);
				finish();
			}
		});
		
		buttonLearnByThemes=(Button)findViewById(R.id.learnByThemesButton);
		buttonLearnByThemes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(A_LearningWordsMenu.this,A_ListWordsGroups.class);
				intent.putExtra("playerId", playerId);
				intent.putExtra("groupTypeId", 2);
				startActivity(intent);
				finish();
			}
		});
		
		buttonLearnBySelfDictionary=(Button)findViewById(R.id.learnBySelfDictionaryButton);
		buttonLearnBySelfDictionary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(A_LearningWordsMenu.this,A_CustomWordsMenu.class);
				intent.putExtra("playerId", playerId);
				startActivity(intent);
				finish();
			}
		});
		
		buttonOptions=(Button)findViewById(R.id.wordsLearnOptions);
		buttonOptions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(A_LearningWordsMenu.this,A_ScreenWordsLearnOptions2.class);
				intent.putExtra("playerId", playerId);
				startActivity(intent);
				finish();
			}
		});
		
	}
	
	/**
	 * The id must go back because A_LearningMenu reloads its player from the "playerId" extra and
	 * would otherwise fall back to 0.
	 */
	private void backToLearningMenu() {
		Intent intent=new Intent(this, A_LearningMenu.class);
		intent.putExtra("playerId", playerId);
		startActivity(intent);
		finish();
	}
	
    @Override
    public void onBackPressed() {
    	backToLearningMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_learning_words_menu);
        
        if (ApplicationManager.isFree()) {
			LinearLayout l=(LinearLayout)findViewById(R.id.advtBlockLayout);
			// Unlike A_LearningMenu, which passes 0, this passes the current time in whole seconds
			// (milliseconds divided by 1000).
			advtManager=new AdvtManager(this,null,System.currentTimeMillis()/1000);
			advtManager.loadBanner(l);
		}
        
        // The order matters because initInterface reads player.name, which only initData sets.
        initData();
        initInterface();
    }

    @Override
    protected void onDestroy() {
		if (advtManager!=null) advtManager.free(); 
        super.onDestroy();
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

}
