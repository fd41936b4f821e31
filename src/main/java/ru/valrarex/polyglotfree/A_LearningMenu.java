/*
 * Shows the learning menu for one player and routes to the learning screens. The player id comes
 * from the launching intent and is used to load the player so its name can be shown. Four buttons
 * each start a different learning screen, pass the same id on, and then finish this menu. When
 * ApplicationManager.isFree() is true, a banner is loaded into the ad block, and the pause, resume
 * and destroy hooks forward to it.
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
import ru.valrarex.polyglotfree.block_irreg_verbs.ActivityIrregVerbsLearningMenu;
import ru.valrarex.polyglotfree.dbobjects.Player;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.PlayerManager2;

public class A_LearningMenu extends Activity {

	
	private PlayerManager2 playerManager=null;
	/**
	 * Read from the "playerId" extra and 0 when the extra is absent; every button forwards it
	 * unchanged.
	 */
	private int playerId;
	private Player player=null;
	private TextView playerNameLabel;
	private Button buttonPolyglot;
	private Button buttonWords;
	private Button buttonManual;
    private Button buttonIverbs;
	/**
	 * Stays null unless the free check passes in onCreate, which is why each lifecycle hook tests
	 * it before use.
	 */
	private AdvtManager advtManager=null;
	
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
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_learning_menu);
        
		if (ApplicationManager.isFree()) {
			LinearLayout l=(LinearLayout)findViewById(R.id.advtBlockLayout);
			advtManager=new AdvtManager(this,null,0);
			advtManager.loadBanner(l);
		}
        
		// Must run before the label is filled, because it is what sets player.
		initData();
		playerNameLabel=(TextView)findViewById(R.id.wordsGroupsListStudentTextView);
		playerNameLabel.setText(player.name);
		buttonPolyglot=(Button)findViewById(R.id.learningMenuButtonPolyglot);
		buttonPolyglot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(A_LearningMenu.this, A_PolyglotLessonsList.class);
				intent.putExtra("playerId", playerId);
				startActivity(intent);
				// finish() closes this menu, so the opened screen replaces it instead of stacking
				// above it; the other three buttons do the same.
				finish();
			}
		});
		buttonWords=(Button)findViewById(R.id.learningMenuButtonWords);
		buttonWords.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(A_LearningMenu.this, A_LearningWordsMenu.class);
				intent.putExtra("playerId", playerId);
				startActivity(intent);
				finish();
				
			}
		});

        buttonIverbs=(Button)findViewById(R.id.learningMenuButtonIverbs);
        buttonIverbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(A_LearningMenu.this, ActivityIrregVerbsLearningMenu.class);
                intent.putExtra("playerId", playerId);
                startActivity(intent);
                finish();

            }
        });

		buttonManual=(Button)findViewById(R.id.learningMenuButtonManual);
		buttonManual.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(A_LearningMenu.this, A_HtmlView.class);
				// Besides the player id, A_HtmlView gets the FROM_LEARNINGMENU origin value and
				// the asset-relative path of the page to show.
				intent.putExtra("window", A_HtmlView.FROM_LEARNINGMENU);
				intent.putExtra("playerId", playerId);
				intent.putExtra("fileName","help/manual.html");
				startActivity(intent);
				finish();
				
			}
		});
		
    }
	
	private void initData() {
		playerId=getIntent().getIntExtra("playerId", 0);
		playerManager=new PlayerManager2(this);
		player=playerManager.getPlayerById(playerId, 0);
	}
	
	@Override
    public void onBackPressed() {
		backToMainMenu();
    }
	
    /**
     * Opens A_MainMenu without a playerId extra and closes this menu, so Back never returns to
     * whichever screen started this one.
     */
    private void backToMainMenu() {
		Intent intent=new Intent(this, A_MainMenu.class);
		startActivity(intent);
		finish();
	}
	
}
