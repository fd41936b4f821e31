/*
 * Shows the player's name and a spinner of that player's custom word groups, with buttons to learn
 * the chosen group or to manage the groups. onCreate loads an ad banner only when
 * ApplicationManager.isFree() is true, and then runs initData before initInterface. That order
 * matters because the label needs player and the spinner needs wordsManager and playerId. Each
 * navigation starts the next screen with playerId and finishes this one. advtManager stays null
 * without the banner, so the lifecycle methods check it before use.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.anewwords.A_ScreenWordsLearn;
import ru.valrarex.polyglotfree.dbobjects.Player;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.CustomWordsManager;
import ru.valrarex.polyglotfree.managers.PlayerManager2;
import ru.valrarex.polyglotfree.myadapters.UserWordsGroup;

public class A_CustomWordsMenu extends Activity
{
    /**
     * Read from the "playerId" extra, 0 when absent, and passed on to every screen started from
     * here.
     */
    private int             playerId;
    
    private PlayerManager2  playerManager=null;
    private Player          player=null;
    private CustomWordsManager wordsManager=null;
    /**
     * Starts empty in initData and is replaced in initInterface by the player's groups; it backs
     * the spinner, so spinner positions index into it.
     */
    private ArrayList<UserWordsGroup>    groupsList=null;
    private ArrayAdapter<UserWordsGroup>    adapter=null;
    private TextView        playerLabel;
    private Button          buttonLearn;
    private Button          buttonGroups;
    private Spinner         spinner=null;
    
    private AdvtManager             advtManager=null;

    
    private void initData()
    {
        playerId=getIntent().getIntExtra("playerId", 0);
        wordsManager=new CustomWordsManager(this);
        groupsList=new ArrayList<UserWordsGroup>();
        
        // игровая модель игрока
        playerManager=new PlayerManager2(this);
        player=playerManager.getPlayerById(playerId, 0);
    }
    
    private void initInterface()
    {
        playerLabel=(TextView)findViewById(R.id.customWordsMenuStudentTextView);
        playerLabel.setText(player.name);
        
        buttonLearn=(Button)findViewById(R.id.customWordsMenuButtonLearn);
        buttonLearn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The spinner's selected position picks the group from groupsList. A null entry
                // shows a toast and stays on this screen; otherwise the learning screen receives
                // the player, the caller constant and the group id.
                UserWordsGroup gw=groupsList.get(spinner.getSelectedItemPosition());
                if (gw==null)
                {
                    Toast.makeText(A_CustomWordsMenu.this, "\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd, \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd.", Toast.LENGTH_SHORT).show();
                    return;
                }
                else
                {
                    Intent intent=new Intent(A_CustomWordsMenu.this, A_ScreenWordsLearn.class);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("caller", A_ScreenWordsLearn.CALLER_USER_WORDS_LIST_SCREEN);
                    intent.putExtra("wordsGroupId", gw.id);
                    startActivity(intent);
                    finish();
                }
            }
        });
        
        buttonGroups=(Button)findViewById(R.id.customWordsMenuButtonGroups);
        buttonGroups.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The groups screen receives only playerId.
                Intent intent=new Intent(A_CustomWordsMenu.this, A_CustomWordsGroupsList.class);
                intent.putExtra("playerId", playerId);
                startActivity(intent);
                finish();
            }
        });
        
        spinner=(Spinner)findViewById(R.id.customWordsMenuGroupsSpinner);
        spinner.setPrompt(getString(R.string.spinnerHeader_select_dic)); 
        
        groupsList=wordsManager.getWordsGroupsList(playerId);
        adapter=new ArrayAdapter<UserWordsGroup>(this, android.R.layout.simple_spinner_item, groupsList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);     
        spinner.setAdapter(adapter);    
        
        // With no groups the Learn button is disabled, since there would be no spinner position to
        // read from groupsList.
        if (groupsList.size()==0)
            buttonLearn.setEnabled(false);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_custom_words_menu);
        
        if (ApplicationManager.isFree())
        {
            // вставим рекламу
            LinearLayout advtBlock=(LinearLayout)findViewById(R.id.advtBlockLayout);
            // The third argument is the current time in whole seconds, milliseconds divided by
            // 1000.
            advtManager=new AdvtManager(this, null, System.currentTimeMillis()/1000L);
            advtManager.loadBanner(advtBlock);
        }
        
        // This order is required: initInterface reads player and wordsManager, which initData
        // creates.
        initData();
        initInterface();
    }
    
    private void backToLearningWordsMenu()
    {
        Intent intent= new Intent(A_CustomWordsMenu.this, A_LearningWordsMenu.class);
        intent.putExtra("playerId", playerId);
        startActivity(intent);
        finish();
    }
    
    @Override
    public void onBackPressed()
    {
        // Back opens A_LearningWordsMenu for the same player and finishes this screen.
        backToLearningWordsMenu();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // advtManager is null when the banner was not loaded, so the resume and pause calls are
        // skipped.
        if (advtManager!=null) advtManager.resume();
    }

    @Override
    protected void onPause()
    {
        if (advtManager!=null) advtManager.pause();
        super.onPause();
    }
    
    @Override
    protected void onDestroy()
    {
        // Releases the manager created in initData, and frees the ad manager when one was created.
        wordsManager.release();
        if (advtManager!=null) advtManager.free();
        super.onDestroy();
    }
}
