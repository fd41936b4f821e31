/*
 * Shows the outcome of a finished lesson. It reads per-question correctness flags, answer times
 * and word counts from the launching intent, then builds one table row per question with its time,
 * grade, score and a tick or cross. It shows the averaged grade and summed score and hands both to
 * PlayerManager2.saveScores. The table is drawn during onCreate, and two seconds later the
 * ViewFlipper advances to its next child. In the free build an AdvtManager also loads a banner
 * after that flip, and an interstitial whose messages decide when back leaves for the lesson menu.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.dbobjects.Player;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.PlayerManager2;

public class A_PolyglotLessonResult extends Activity {
	
    /**
     * Pixel text size taken from an existing view in the layout, reused so every generated table
     * cell matches it.
     */
    private float commonTextSize;

	ViewFlipper viewFlipper = null;

	private PlayerManager2 playerManager = null;
	private Player player = null;
	private int playerId = 0;
	private int lessonNumber = 0;
	ArrayList<Integer> answersList = null;
	ArrayList<Integer> timesList = null;
	ArrayList<Integer> wordsCntList = null;
	/**
	 * Threshold on the 0 to 9 scale of calcGrade, passed with the average grade to saveScores;
	 * grade 5 prints as "4 ".
	 */
	public final static int PASS_GRADE = 5;
	/**
	 * Milliseconds added once to every band limit, so a one-word answer gets 1200 + 800 = 2000 ms
	 * for the top grade.
	 */
	public final static int TIME_ANSWER_OFFSET = 800;
	
	/**
	 * Per-word limits in milliseconds, slowest band first; each band's upper bound is wordsCnt
	 * times one of these plus TIME_ANSWER_OFFSET, and the trailing comment gives the mark that
	 * band prints as.
	 */
	public final static int TIME_PER_WORD_2 = 3600;  // 3
	public final static int TIME_PER_WORD_3 = 3200;  // 3+
	public final static int TIME_PER_WORD_4 = 2800;  // 4-
	public final static int TIME_PER_WORD_5 = 2400;  // 4
	public final static int TIME_PER_WORD_6 = 2000;  // 4+
	public final static int TIME_PER_WORD_7 = 1600;  // 5-
	public final static int TIME_PER_WORD_8 = 1400;  // 5
	public final static int TIME_PER_WORD_9 = 1200;  // 5+
	
	int useInternet = 0;
	private AdvtManager advtManager = null;
	private boolean advtWasLoaded = false;
	/**
	 * Created only in the free build around handlerCallback, so ad events posted to it are handled
	 * on the main thread.
	 */
	private Handler handler;
	/**
	 * Carries the single delayed flip; onDestroy clears it.
	 */
	private Handler flipHandler;
	/**
	 * Only attached in the free build. ADVT_CLOSED leaves for the lesson menu, and
	 * ADVT_LOAD_COMPLETED marks the interstitial as ready so that back shows it.
	 */
	private Handler.Callback handlerCallback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == AdvtManager.ADVT_CLOSED) {
				backToLessonMenu();
			} else if (msg.what == AdvtManager.ADVT_LOAD_COMPLETED) {
				advtWasLoaded = true;
			}
			// Returning false lets the Handler's own handleMessage run too, which for a plain
			// Handler does nothing.
			return false;
		}
	};
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_polyglot_lesson_result);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        
		if (ApplicationManager.isFree()) {
			
			handler = new Handler(handlerCallback);
			advtManager = new AdvtManager(this, handler, 0);
			advtWasLoaded = false;
			advtManager.loadInterstitialAd();
	
		}
		
		// The runnable runs on the main thread after onCreate has returned, so the table is
		// already built when the flip shows the next child, and the banner is requested only after
		// the flip.
		flipHandler = new Handler();
        flipHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	viewFlipper.showNext();
        		if (advtManager!=null) {
        			LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
        			advtManager.loadBanner(l);
        		}
            }
        }, 2000);
        
        // initData must come first because drawResultTable reads the three lists and the player it
        // loads.
        initData();
        drawResultTable();
		
    }
    
	/**
	 * Reopens the lesson menu for the same lesson and player and finishes this screen, so back
	 * from the menu does not return here.
	 */
	private void backToLessonMenu() {
	    Intent intent = new Intent(this, A_PolyglotLessonMenu.class);
	    intent.putExtra("lessonNumber", lessonNumber);
	    intent.putExtra("playerId", playerId);
	    startActivity(intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// Only true in the free build once ADVT_LOAD_COMPLETED has arrived. In that case leaving
		// waits for ADVT_CLOSED rather than happening here.
		if (advtWasLoaded) {
			advtManager.showInterstitialAd();
		} else {
			backToLessonMenu();
		}
	}
	
    @Override
    protected void onDestroy() {
    	if (playerManager!=null) {
    		playerManager.release();
    	}
		
    	answersList = null;
    	timesList = null;
    	wordsCntList = null;
    	
    	// Drops the pending flip if the activity is destroyed within the two-second delay.
    	flipHandler.removeCallbacksAndMessages(null);
    	if (advtManager!=null) {
    		advtManager.free();
    	}
    	
    	super.onDestroy();
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		// Ad lifecycle calls are forwarded only when a manager exists, which is the free build.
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

    
    
    /**
     * Takes milliseconds and returns seconds and hundredths, e.g. 12345 gives "12.34" and 75000
     * gives "75.00".
     */
    private String formatTime(int time){
		int shortTime = time/10;
		int ms = shortTime%100;
		int secTotal = shortTime/100;
		
		return String.format("%1$d.%2$02d", secTotal, ms);
    }
    
    /**
     * Only a correct answer inside the top grade band scores: 100 plus a fifth of the milliseconds
     * left under that band's limit. With 2 words the limit is 2*1200+800 = 3200 ms, so 2000 ms
     * scores 100 + 2*1200/10 = 340; a wrong or slower answer scores 0.
     */
    private int calcScore(int correct, int time, int wordsCnt){
    	int score = 0;
    	if (correct==1 && time<=wordsCnt*TIME_PER_WORD_9+TIME_ANSWER_OFFSET) {
    		score = 100 + (2*(wordsCnt*TIME_PER_WORD_9+TIME_ANSWER_OFFSET-time)/10);
    	}
    	return score;
    }
    
    /**
     * Maps a correct answer's time to 9 (fastest) down to 1 using bands whose upper bounds are
     * wordsCnt*TIME_PER_WORD_k+TIME_ANSWER_OFFSET; the bands touch without overlapping, so exactly
     * one matches. For 2 words and 4000 ms the 9 bound is 3200, the 8 bound 3600 and the 7 bound
     * 4000, giving 7, printed "5-". A wrong answer stays 0.
     */
    private int calcGrade(int correct, int time, int wordsCnt){
    	int grade = 0;
    	if (correct==1) {
    		if (time<=wordsCnt*TIME_PER_WORD_9+TIME_ANSWER_OFFSET) {
    			grade = 9;
    		}
    		if (time> wordsCnt*TIME_PER_WORD_9+TIME_ANSWER_OFFSET && time<=wordsCnt*TIME_PER_WORD_8+TIME_ANSWER_OFFSET) {
    			grade = 8;
    		}
    		if (time> wordsCnt*TIME_PER_WORD_8+TIME_ANSWER_OFFSET && time<=wordsCnt*TIME_PER_WORD_7+TIME_ANSWER_OFFSET) {
    			grade = 7;
    		}
    		if (time> wordsCnt*TIME_PER_WORD_7+TIME_ANSWER_OFFSET && time<=wordsCnt*TIME_PER_WORD_6+TIME_ANSWER_OFFSET) {
    			grade = 6;
    		}
    		if (time> wordsCnt*TIME_PER_WORD_6+TIME_ANSWER_OFFSET && time<=wordsCnt*TIME_PER_WORD_5+TIME_ANSWER_OFFSET) {
    			grade = 5;
    		}
    		if (time> wordsCnt*TIME_PER_WORD_5+TIME_ANSWER_OFFSET && time<=wordsCnt*TIME_PER_WORD_4+TIME_ANSWER_OFFSET) {
    			grade = 4;
    		}
    		if (time> wordsCnt*TIME_PER_WORD_4+TIME_ANSWER_OFFSET && time<=wordsCnt*TIME_PER_WORD_3+TIME_ANSWER_OFFSET) {
    			grade = 3;
    		}
    		if (time> wordsCnt*TIME_PER_WORD_3+TIME_ANSWER_OFFSET && time<=wordsCnt*TIME_PER_WORD_2+TIME_ANSWER_OFFSET) {
    			grade = 2;
    		}
    		if (time> wordsCnt*TIME_PER_WORD_2+TIME_ANSWER_OFFSET ) {
    			grade = 1;
    		}
    	}
    	return grade;
    }

    /**
     * Reads the lesson, player and three parallel lists from the intent and loads the player;
     * lessonNumber defaults to 1 and playerId to 0 when absent.
     */
    private void initData() {	
	    Intent intent = getIntent();
	    lessonNumber = intent.getIntExtra("lessonNumber", 1);
	    playerId = intent.getIntExtra("playerId", 0);
	    answersList = intent.getIntegerArrayListExtra("answersList");
	    timesList = intent.getIntegerArrayListExtra("timesList");
	    wordsCntList = intent.getIntegerArrayListExtra("wordsCountList");
	    
		playerManager = new PlayerManager2(this);
		player = playerManager.getPlayerById(playerId, lessonNumber);
    	
    }
    
    // Отображение таблицы с результатами
    public void drawResultTable() {
	    TableLayout table = (TableLayout)findViewById(R.id.les01WinResultTable);
	    
	    TableRow.LayoutParams loP = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT);
	
	    int answer;
	    int time;
	    int words;
	    int curNumber = 1;
	    int currentGrade;
	    int totalGrade = 0;
	    int currentScore;
	    int totalScore = 0;
	    
        final TextView tempTextView = (TextView)findViewById(R.id.windowVoiceVarsVar1);
        commonTextSize = tempTextView.getTextSize();
        
	    // The three lists are parallel. Each pass takes the head of timesList and wordsCntList
	    // with remove(0), so those lists are emptied as rows are built and this method must run
	    // only once per intent.
	    for (int element:answersList) {
		    answer = element;
		    time = timesList.remove(0);
		    words = wordsCntList.remove(0);
	        
	        TableRow row = new TableRow(this);
	        row.setBackgroundResource(R.color.back_ground_bright_color);
	
	        
	        TextView tv;
	
	        tv = new TextView(this);
	        tv.setText("" + curNumber);
	        // COMPLEX_UNIT_PX because getTextSize returned pixels; passing the value as sp would
	        // scale it again.
	        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
	        tv.setLayoutParams(loP);
	        tv.setGravity(Gravity.RIGHT);
	        row.addView(tv);
	
	        tv = new TextView(this);
	        tv.setText(formatTime(time));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
	        tv.setLayoutParams(loP);
	        tv.setGravity(Gravity.RIGHT);
	        row.addView(tv);

	        currentGrade = calcGrade(answer, time, words);
	        totalGrade+=currentGrade;
	        
	        tv = new TextView(this);
	        tv.setText(A_Tools.printGrade(currentGrade));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
	        tv.setLayoutParams(loP);
	        tv.setGravity(Gravity.RIGHT);
	        row.addView(tv);
	
	        currentScore = calcScore(answer, time, words);
	        totalScore+=currentScore;
	        
	        tv = new TextView(this);
	        tv.setText("" + currentScore);
	        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
	        tv.setLayoutParams(loP);
	    	tv.setGravity(Gravity.RIGHT);
	        row.addView(tv);
	        
	        if (answer==1) {
	        	ImageView correctPicture = new ImageView(this);
	        	correctPicture.setImageResource(R.drawable.check_48);
	        	correctPicture.setLayoutParams(loP);
	        	row.addView(correctPicture);
	        } else {
	        	ImageView wrongPicture = new ImageView(this);
	        	wrongPicture.setImageResource(R.drawable.cross_48);
	        	wrongPicture.setLayoutParams(loP);
	        	row.addView(wrongPicture);
	        }
	        
	        table.addView(row);
	        curNumber++;
	    }
	    
	    // Averages grades with wrong answers counted as 0 and rounds: grades 9, 7 and 0 give 16/3
	    // = 5.33, which rounds to 5.
	    int avGrade = (int) Math.round(1d*totalGrade/(answersList.size()));
	    
	    TextView lbl = (TextView)findViewById(R.id.les01WinResultGradeLabel);
	    lbl.setText(A_Tools.printGrade(avGrade));
	    
	    lbl = (TextView)findViewById(R.id.les01WinResultScoreLabel);
	    lbl.setText(""+totalScore);
	    
	    // Uses the id of the player loaded in initData, together with PASS_GRADE.
	    playerManager.saveScores(player.id, lessonNumber, avGrade, totalScore, PASS_GRADE);
	    
    }
    
}
