/*
 * Runs one sentence-building lesson screen. A Russian sentence is shown, and the user assembles
 * its English translation by tapping words laid out in four group tables, with optional hints,
 * undo, spoken answers that are scored, and audio playback. onCreate loads the lesson's sentences
 * behind a blocking progress dialog, and the load-complete message starts the loop in
 * initNextTask, which generates a sentence, fills the tables and starts input. Each tap goes
 * through inputProcessing, which updates the typed line and, once the answer is matched or enough
 * words are chosen, scores it and schedules the next initNextTask. In test mode a screen timer
 * runs for each question and, after the last one, the score lists go to the result screen; leaving
 * early goes through a confirmation dialog that may first show an interstitial ad.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.ext.TableLayoutEx;
import ru.valrarex.polyglotfree.ext.TextViewEx;
import ru.valrarex.polyglotfree.logic.SpeechAnalyzer;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.ScoreManager;
import ru.valrarex.polyglotfree.managers.SpeechInputManager;
import ru.valrarex.polyglotfree.managers.WordsSoundManager;
import ru.valrarex.polyglotfree.newengine.GroupsManager;
import ru.valrarex.polyglotfree.newengine.InputManager;
import ru.valrarex.polyglotfree.newengine.PremadeSentence;
import ru.valrarex.polyglotfree.newengine.SentencesStore;
import ru.valrarex.polyglotfree.newengine.WordGroup;

/**
 * The fields below are shared by the UI callbacks, handler messages and delayed runnables, all on
 * the UI thread. The Timer thread touches them only by posting Timer_Tick through runOnUiThread.
 */
public class A_PolyglotPractice2 extends Activity {
	
	private int playerId = 0;
	private int lessonNumber = 0;
	/**
	 * Read from the intent with LESSON_PRACTICE as the default and handed to ScoreManager. Later
	 * code asks scoreManager.getMode() instead of reading this field.
	 */
	private int lessonMode = 0;
	
	private Timer timer = null;
	/**
	 * Uptime when the current test question began; Timer_Tick subtracts it to get the elapsed time
	 * shown on screen.
	 */
	private long startTime = 0;
	/**
	 * Keeps startScreenTimer from creating a second Timer while one is running; stopScreenTimer
	 * clears it so the next question can start a fresh one.
	 */
	private boolean timerStarted;

	private TextView rusSentenceTextView = null; 
	/**
	 * A pixel size, set in initInterface to 1.1 times the Russian sentence's text size, and
	 * applied to every word label with COMPLEX_UNIT_PX.
	 */
	private float commonTextSize; 
	private EditText engSentenceEditText = null;
	/**
	 * The English sentence captured in initNextTask. Sound playback and the wrong-voice-answer
	 * dialog use it.
	 */
	private String engSentenceText;
	private ImageButton infoButton = null;
	private ImageButton deleteButton = null;
	private ImageButton voiceButton = null;
	
	private ImageView clockImageView = null;
	private TextView timerTextView = null;
	private ImageView stepImageView = null;
	private TextView currentQuestionTextView = null;
	
	private TextView correctAnswerCntTextView = null;
	private TextView wrongAnswerCntTextView = null;
	private AdvtManager advtManager = null;
	/**
	 * Set only by ADVT_LOAD_COMPLETED. The exit dialog uses it to choose between showing the
	 * interstitial and leaving at once.
	 */
	private boolean advtWasLoaded = false;
	
	/**
	 * Always four tables; each one's group number equals its index, which is how a tapped label
	 * finds out which group it belongs to.
	 */
	private TableLayoutEx groupsTableLayout[] = null;
	private SentencesStore sentStore = null;
	private PremadeSentence sentence = null;
	private ScoreManager scoreManager = null;
	private GroupsManager groupManager = null;
	private InputManager inputManager = null;
	private SpeechInputManager speechInputManager = null;
	private WordsSoundManager soundManager = null;
	private SpeechAnalyzer speechAnalyzer = null;
	
	private ProgressDialog pdLoadSentences;
	/**
	 * True when the current sentence uses the single-group layout from drawSingle. It changes how
	 * inputProcessing reads the group and word numbers of a tap.
	 */
	private boolean isSingleGroup;
	
	private ConnectivityManager connectManager = null;
	private AlertDialog dialogVoiceInput;
	private AlertDialog dialogVoiceResult;
	
	/**
	 * These flags come from loadOptions. useVoice ends up true only when useInternet is also true.
	 */
	private boolean useInternet = false;
	private boolean useSound = false;
	private boolean useVoice = false;
	private boolean useStrictVoice = false;
	
	/**
	 * Messages come from the sentence store, from speech input and from the ad manager. All of
	 * them arrive on the main thread, so the UI can be touched directly here.
	 */
	private Handler.Callback handlerCallback = new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			// sentences loaded
			if (msg.what == SentencesStore.MSG_SENTENCES_LOAD_COMPLETE) {
				pdLoadSentences.cancel(); 
				initNextTask();
			}
			
			// speech input ready
			if (msg.what == SpeechInputManager.MSG_STT_COMPLETE) {
				dialogVoiceInput.cancel();
				double result = speechAnalyzer.comparePhrases(sentence.getEngSentence(), speechInputManager.getResults());
				
				showWindowSpeechResult(result);
			}
			
			// interstitial ad closed
			if (msg.what == AdvtManager.ADVT_CLOSED) {
				backToLessonMenu();
			}
			
			// interstitial ad loaded
			if (msg.what == AdvtManager.ADVT_LOAD_COMPLETED) {
				advtWasLoaded = true;
			}
			// Returning false lets the Handler go on to its own handleMessage, which a plain
			// Handler leaves empty.
			return false;
		}
	};
	
    /**
     * Created in initData before the sentence store, speech manager and ad manager, which all
     * receive it.
     */
    private Handler handler; 
	
   	private Runnable Timer_Tick = new Runnable() {
		 public void run() {
			 // Example: 3725000 ms elapsed gives 3725 s, so hours = 1 and 125 s remain, which is 2
			 // minutes and 5 seconds, shown as "1:02:05".
			 long millis = SystemClock.uptimeMillis() - startTime; 
			 int seconds = (int) (millis / 1000);
			 
			 int hours = seconds / 3600; 
			 int leftseconds = seconds % 3600;
			 
			 int minutes = leftseconds / 60; 
			 leftseconds = leftseconds % 60;
			 
			 // Hours are not padded, while minutes and seconds are always two digits.
			 timerTextView.setText(String.format("%1$01d:%2$02d:%3$02d",hours,minutes,leftseconds));
		}
	};
	
	@Override
	protected void onResume() {
 		super.onResume();
 		// advtManager exists only when ApplicationManager.isFree() was true in onCreate, hence the
 		// null checks here and in onPause and onDestroy.
 		if (advtManager != null)
 			advtManager.resume();
	}

	@Override
	protected void onPause() {
 		if (advtManager != null)
 			advtManager.pause();
		super.onPause(); 
	}
	
	@Override
	protected void onDestroy() { 
		// soundManager and speechInputManager exist only when their options were on, and timer
		// only after a test question started, so each one is released only if it was created.
		if (speechInputManager != null)
			speechInputManager.release();
		if (soundManager != null)
			soundManager.release();
		if (advtManager != null)
			advtManager.free();
		if (timer != null)
			timer.cancel();
	    super.onDestroy();
	}
	
    @Override
    public void onBackPressed() { 
		// Back never leaves directly; it always asks for confirmation first.
		ExitLesson();
    }
    
	/**
	 * Asks for confirmation before leaving. The title shows the study text in LESSON_PRACTICE and
	 * the test text otherwise.
	 */
	private void ExitLesson() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle(
				scoreManager.getMode() == ScoreManager.LESSON_PRACTICE ? 
				getString(R.string.winHeader_FinishStudy) :
				getString(R.string.winHeader_FinishTest)
				);
		builder.setIcon(R.drawable._question_48);
		builder.setMessage(R.string.winMsg_ConfirmExit);
		builder.setNegativeButton(R.string.winButton_No, null);
		builder.setPositiveButton(R.string.winButton_Yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				// When an interstitial has loaded, leaving waits for it to close; ADVT_CLOSED
				// then calls backToLessonMenu.
				if (advtWasLoaded)
					advtManager.showInterstitialAd();
				else
					backToLessonMenu();
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Returns to the lesson menu with the same lesson and player, and finishes this screen so it
	 * is not left on the back stack.
	 */
	private void backToLessonMenu() {
		Intent intent = new Intent(A_PolyglotPractice2.this, A_PolyglotLessonMenu.class);
		intent.putExtra("lessonNumber", lessonNumber);
		intent.putExtra("playerId", playerId);
		startActivity(intent);
		finish();
	}
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.a_polyglot_practice);
		
	    // This dialog cannot be dismissed by the user. It blocks input until
	    // MSG_SENTENCES_LOAD_COMPLETE reports that the sentences are loaded.
	    pdLoadSentences = new ProgressDialog(this);
	    pdLoadSentences.setTitle(getString(R.string.winHeader_ReadWords));
	    pdLoadSentences.setMessage(getString(R.string.winMsg_PleaseWait));
	    pdLoadSentences.setIndeterminate(true);
	    pdLoadSentences.setCanceledOnTouchOutside(false);
	    pdLoadSentences.setCancelable(false);
	    pdLoadSentences.show();
		
		// The order matters: initData creates the handler and scoreManager, which initInterface
		// (getMode) and loadOptions (SpeechInputManager) use, and loadOptions disables
		// voiceButton, which initInterface looks up.
		initData();
		initInterface();
		loadOptions();
		
		if (ApplicationManager.isFree()) {
			// Receives the handler so ADVT_LOAD_COMPLETED and ADVT_CLOSED reach handlerCallback.
			// The banner is loaded only in practice mode, while the interstitial is loaded in both
			// modes.
			advtManager = new AdvtManager(this, handler, 0);
			advtWasLoaded = false;
			advtManager.loadInterstitialAd();
			
			if (scoreManager.getMode() == ScoreManager.LESSON_PRACTICE) {
				LinearLayout advtBlockLayout = (LinearLayout)findViewById(R.id.advtBlockLayout);
				advtManager.loadBanner(advtBlockLayout);
			}
		}
	}
    
	private void initData() {
		Intent intent = getIntent();
		// A missing extra falls back to lesson 1 and player 1.
		lessonNumber = intent.getIntExtra("lessonNumber", 1);
		playerId = intent.getIntExtra("playerId", 1);
		lessonMode = intent.getIntExtra("lessonMode", ScoreManager.LESSON_PRACTICE);
		
		// The handler must exist before the store, because the store posts
		// MSG_SENTENCES_LOAD_COMPLETE through it.
		handler = new Handler(handlerCallback);
		sentStore = new SentencesStore(getAssets(), handler);

		// Example: lessonNumber 3 reads "dictionaries/sentences/les3.xml" from the app's assets.
		String fileName = "dictionaries/sentences/les"+lessonNumber+".xml";
		sentStore.loadSentences(fileName);
		
		sentence = new PremadeSentence();
		groupManager = new GroupsManager();
		inputManager = new InputManager();
		scoreManager = new ScoreManager(lessonMode);
		connectManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	}
	
	private void initInterface() {
		clockImageView = (ImageView)findViewById(R.id.winPracticeClockImageView);
		stepImageView = (ImageView)findViewById(R.id.winPracticeStepImageView);
		
		rusSentenceTextView = (TextView)findViewById(R.id.winPracticeRusSentenceTextView);
		engSentenceEditText = (EditText)findViewById(R.id.winPracticeEngSentenceEditText);
		
		clockImageView = (ImageView)findViewById(R.id.winPracticeClockImageView);
		stepImageView = (ImageView)findViewById(R.id.winPracticeStepImageView);
		
		timerTextView = (TextView)findViewById(R.id.winPracticeTimerTextView);
		currentQuestionTextView = (TextView)findViewById(R.id.winPracticeCurStepTextView);
		correctAnswerCntTextView  = (TextView)findViewById(R.id.winPracticeCorrectAnswerCntTextView);
		wrongAnswerCntTextView = (TextView)findViewById(R.id.winPracticeWrongAnswerCntTextView);
		
		infoButton = (ImageButton)findViewById(R.id.imageButtonInfo);
		infoButton.setOnClickListener(hintButtonListener);
		deleteButton = (ImageButton)findViewById(R.id.imageButtonDelete);
		deleteButton.setOnClickListener(deleteButtonListener);
		voiceButton = (ImageButton)findViewById(R.id.imageButtonVoiceInput);
		voiceButton.setOnClickListener(voiceButtonListener);
		
		LinearLayout groupsLayout = (LinearLayout)findViewById(R.id.winPracticeGroupsLinearLayout);
		
		// All four tables share these params, and their weight of 1 gives each an equal share of
		// the group layout.
		LinearLayout.LayoutParams groupLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				1
			);
		groupLayoutParams.setMargins(0, 3, 0, 3);
		
		// The count of four is fixed here; redrawGroups and drawSingle index these tables
		// directly.
		groupsTableLayout = new TableLayoutEx[4];
		for (int i = 0; i < 4; i++) {
			groupsTableLayout[i] = new TableLayoutEx(this);
			groupsTableLayout[i].setBackgroundColor(getResources().getColor(R.color.back_ground_bright_color));  
			groupsTableLayout[i].setLayoutParams(groupLayoutParams);
			groupsTableLayout[i].setGroupNum(i);
			groupsTableLayout[i].setPadding(0, 3, 0, 3);
			groupsLayout.addView(groupsTableLayout[i]);
		}

		// In practice mode the hint is available and the clock and step counter are hidden. In
		// test mode the hint is disabled and they are shown.
		if (scoreManager.getMode() == ScoreManager.LESSON_PRACTICE) {
			infoButton.setEnabled(true);
			clockImageView.setVisibility(View.INVISIBLE);
			timerTextView.setVisibility(View.INVISIBLE);
			stepImageView.setVisibility(View.INVISIBLE);
			currentQuestionTextView.setVisibility(View.INVISIBLE);
		}
		else { 
			// test mode
			infoButton.setEnabled(false);
			clockImageView.setVisibility(View.VISIBLE);
			timerTextView.setVisibility(View.VISIBLE);
			stepImageView.setVisibility(View.VISIBLE);
			currentQuestionTextView.setVisibility(View.VISIBLE);
		}
		// getTextSize returns pixels, so for example 20 px becomes 22 px for the word labels.
		commonTextSize = rusSentenceTextView.getTextSize() * 1.1f; 
	}
	
	private void loadOptions() {
	    // Options are stored as values whose string form must parse as an integer, and 1 means on.
	    // Missing useInternet or useSound are set to false, while missing voice keys keep the
	    // field's default of false.
	    SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
	    Map<String, ?> keys = savedOptions.getAll();

	    if (keys.containsKey("useInternet")) {
	    	useInternet = Integer.parseInt(keys.get("useInternet").toString()) == 1;
	    }
	    else
	    	useInternet = false;

	    if (keys.containsKey("useSound")) {
	    	useSound = Integer.parseInt(keys.get("useSound").toString()) == 1;
	    }
	    else
	    	useSound = false;
	
	    if (keys.containsKey("useVoice")) {
	    	useVoice = Integer.parseInt(keys.get("useVoice").toString()) == 1;
	    }

	    if (keys.containsKey("useStrictVoice")) {
	    	useStrictVoice = Integer.parseInt(keys.get("useStrictVoice").toString()) == 1;
	    }
	    

	    // Voice input needs the internet option as well, so useVoice survives only when both are
	    // on.
	    if (useInternet && useVoice)
	    	useVoice = true;
	    else
	    	useVoice = false;

	    if (useSound) {
	    	soundManager = new WordsSoundManager(this);
	    	// Lets the hardware volume keys control the media stream used for phrase playback.
	    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    }
	    if (useVoice) {
	    	speechInputManager = new SpeechInputManager(this, handler);
	    	speechAnalyzer = new SpeechAnalyzer(); 
	    }
	    else {
	    	// With voice off, speechInputManager and speechAnalyzer stay null, and the voice
	    	// button listener also checks useVoice before using them.
	    	voiceButton.setEnabled(false);
	    }
	}
	
	private void stopScreenTimer() {
        // A cancelled java.util.Timer cannot be scheduled again, so resetting the flag makes
        // startScreenTimer build a new one.
        timer.cancel();
        timerStarted = false;
	}
	
	private void UpdateTimer() {
		// The TimerTask runs on the Timer's own thread, so the view update is posted to the UI
		// thread.
		runOnUiThread(Timer_Tick);
	}
	
	private void startScreenTimer() {
	    if (!timerStarted) {
	    	timerStarted = true;
			timer = new Timer();
            startTime = SystemClock.uptimeMillis();
            // The first tick comes after 200 ms, then one every 500 ms, so the displayed second
            // lags by at most half a second.
            timer.scheduleAtFixedRate(new TimerTask() {    
                public void run() {
                	UpdateTimer();
                }
            }, 200, 500);
	    }
	}
	
	private void initNextTask() {
		// The score is printed before the end check, so the counters also show the last answer.
		scoreManager.printScoreOnUI(correctAnswerCntTextView, wrongAnswerCntTextView, currentQuestionTextView);
		
		// The test ends once the step count reaches NUM_OF_QUESTIONS. Practice mode never takes
		// this branch and keeps generating sentences.
		if (scoreManager.getMode() == ScoreManager.LESSON_TEST && scoreManager.getCurrentStep() == ScoreManager.NUM_OF_QUESTIONS) {
			
			Handler handler = new Handler();
			// The 300 ms delay leaves the final scores visible briefly before the result screen
			// opens with the answers, times and word-count lists.
			handler.postDelayed(new Runnable() {
				public void run() {
					Intent intent = new Intent(A_PolyglotPractice2.this, A_PolyglotLessonResult.class);
					intent.putExtra("lessonNumber", lessonNumber);
					intent.putExtra("playerId", playerId);
					intent.putIntegerArrayListExtra("answersList", scoreManager.getAnswersList());
					intent.putIntegerArrayListExtra("timesList", scoreManager.getTimesList());
					intent.putIntegerArrayListExtra("wordsCountList", scoreManager.getWordsCountList());
					startActivity(intent);
					finish();
				}
			}, 300);
		}
		else {
			// A random sentence resource from the store becomes the new task, and the store's
			// extra groups are added to its word choices.
			sentence.generateSentence(sentStore.getRandomSenResource());
			sentence.addExtraGroups(sentStore.exGroups);
			
			engSentenceText = sentence.getEngSentence();
			rusSentenceTextView.setText(sentence.getRusSentence());
			engSentenceEditText.setText("");
			if (useSound)
				soundManager.loadPhrase(engSentenceText);
			
			// groupManager is reset with the new sentence's groups before redrawGroups, which
			// reads its current groups and last changed position.
			groupManager.setGroupList(sentence.getGroups());
			groupManager.init();
			
			redrawGroups();
			inputManager.startInput();
			
			// In test mode the timer restarts at zero for each question, because stopScreenTimer
			// cleared the flag after the previous answer.
			if (scoreManager.getMode() == ScoreManager.LESSON_TEST) {
				startScreenTimer();
				scoreManager.startTimeSave();
			}
		}
	}

	private void redrawGroups() {
		
		// A last changed position of 0 redraws every table; any other position redraws only that
		// table.
		int lastChangePos = groupManager.getLastChangedPosition();
		
		if (lastChangePos == 0) {
			WordGroup curGroups[] = groupManager.getCurrentGroups();
			
			// A first group with drawTypeId 1 switches to the single-group layout; otherwise all
			// four slots are drawn, with null groups becoming placeholders.
			if (curGroups[0] == null || curGroups[0].drawTypeId != 1) {
				isSingleGroup = false;
				for (int i = 0; i < 4; i++) {
					drawGroup(curGroups[i], groupsTableLayout[i]);
				}
			}
			else {
				isSingleGroup = true;
				drawSingle(curGroups[0]);
			}
		}
		else {
			WordGroup curGroup = groupManager.getCurrentGroups()[lastChangePos];
			drawGroup(curGroup, groupsTableLayout[lastChangePos]);
		}
	}
	
	//вызывается при наличии только одной группы
	private void drawSingle(WordGroup group) {

		TextViewEx label;
		TableLayout.LayoutParams rowLayoutParams = 
				new TableLayout.LayoutParams(
						TableLayout.LayoutParams.FILL_PARENT,
						TableLayout.LayoutParams.FILL_PARENT,
						1
				);
		
		TableRow.LayoutParams cellLayoutParams =
				new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						TableRow.LayoutParams.FILL_PARENT,
						1
				);
		
		int i = 0;
		
		TableRow row = null;
		for (String item : group.wordsList) {
			
			row = new TableRow(this);
			row.setLayoutParams(rowLayoutParams);
			
			label = new TextViewEx(this);
			label.setText(item);
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
			label.setTextColor(defineColor(group.typeId));
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
			label.setLayoutParams(cellLayoutParams);
			label.setGravity(Gravity.CENTER);
			label.setOnClickListener(groupButtonClickListener);
			label.setOnTouchListener(groupButtonTouchListener);
			// Every label gets column 0, so in this layout a tap reports the slot index as its
			// group number, and inputProcessing reads it as the word index.
			label.setColumnNum(0);
			
			row.addView(label);
			
			// Slot i is cleared just before its row is added, so only as many slots are rewritten
			// as the group has words.
			groupsTableLayout[i].removeAllViews();
			groupsTableLayout[i].addView(row);
			
			i++;
		}
	}
	
	/**
	 * Draws one group as a single row, with one label per word whose column number is its position
	 * in wordsList. A null group becomes a blank placeholder row.
	 */
	private void drawGroup(WordGroup group, TableLayoutEx table) {
		int i = 0;
	
		TextViewEx label;
		table.removeAllViews();
		
		if (group != null) {
			TableLayout.LayoutParams rowLayoutParams = 
					new TableLayout.LayoutParams(
							TableLayout.LayoutParams.FILL_PARENT,
							TableLayout.LayoutParams.FILL_PARENT,
							1
					);
			
			TableRow.LayoutParams cellLayoutParams =
					new TableRow.LayoutParams(
							TableRow.LayoutParams.FILL_PARENT,
							TableRow.LayoutParams.FILL_PARENT,
							1
					);
			
			TableRow row = new TableRow(this);
			row.setLayoutParams(rowLayoutParams);
			
			for (String item : group.wordsList) {
				label = new TextViewEx(this);
				label.setText(item);
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
				label.setTextColor(defineColor(group.typeId));
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
				label.setLayoutParams(cellLayoutParams);
				label.setGravity(Gravity.CENTER);
				label.setOnClickListener(groupButtonClickListener);
				label.setOnTouchListener(groupButtonTouchListener);
				label.setColumnNum(i++);
				
				row.addView(label);
			}
			table.addView(row);
		}
		else {
			table.addView(makeEmptyGroup());
		}
	}
	
	/**
	 * Maps a group's typeId to a word color. Ids 7 and 22 share the noun color, and any id not
	 * listed is drawn in white.
	 */
	private int defineColor(int grType) {
		int color;
		
		switch (grType) {
		case 7:
			color = getResources().getColor(R.color.noun_color);
			break;
		case 22:
			color = getResources().getColor(R.color.noun_color);
			break;
		case 1:
			color = getResources().getColor(R.color.pronoun_color);
			break;
		case 9:
			color = getResources().getColor(R.color.verb_color);
			break;
		case 2:
			color = getResources().getColor(R.color.specverb_color);
			break;
		case 3:
			color = getResources().getColor(R.color.tobe_color);
			break;
		case 13:
			color = getResources().getColor(R.color.preposition_color);
			break;
		default:
			color = Color.WHITE;
			break;
		}
		
		return color;
	}
	/**
	 * Builds a row whose "x" label is painted in the table's background color, so an empty slot
	 * keeps its height but looks blank. It has no listeners, so taps on it do nothing.
	 */
	private TableRow makeEmptyGroup() {
		TextViewEx label;
		TableLayout.LayoutParams rowLayoutParams = 
				new TableLayout.LayoutParams(
						TableLayout.LayoutParams.FILL_PARENT,
						TableLayout.LayoutParams.FILL_PARENT,
						1
				);
		
		TableRow.LayoutParams cellLayoutParams =
				new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						TableRow.LayoutParams.FILL_PARENT,
						1
				);
		TableRow emptyGroup = new TableRow(this);
		emptyGroup.setLayoutParams(rowLayoutParams);
		
		label = new TextViewEx(this);
		label.setText("x");
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
		label.setTextColor(getResources().getColor(R.color.back_ground_bright_color));
		label.setLayoutParams(cellLayoutParams);
		label.setGravity(Gravity.CENTER);
		emptyGroup.addView(label);
		
		return emptyGroup;
	}
	
	private View.OnClickListener groupButtonClickListener = new View.OnClickListener()
	{
		// Taps are ignored once input has stopped, which blocks extra words while the next task is
		// pending.
		public void onClick(View v) {
			if (inputManager.isInputFinished())
				return;
			
			TextViewEx curLabel = (TextViewEx)v;
			int wordNum = curLabel.getColumnNum(); 
			// The group number comes from the table two levels up, since each label sits in a
			// TableRow inside a TableLayoutEx.
			TableRow curRow = (TableRow)curLabel.getParent();
			TableLayoutEx curTableGroup = (TableLayoutEx)curRow.getParent(); 
			int grNum = curTableGroup.getGroupNum(); //group number in layout
			inputProcessing(grNum, wordNum);
		}
	};
	
	/**
	 * Records one chosen word, given by its group slot and column. In single-group layout the slot
	 * index is the word index within group 0.
	 */
	public  void inputProcessing(int grNum, int wordNum) {
		if (isSingleGroup) {
			groupManager.getInput(0);
			inputManager.addWord(groupManager.getChoosenWord(grNum));
		}
		else {
			groupManager.getInput(grNum); 
			inputManager.addWord(groupManager.getChoosenWord(wordNum));
		}
		
		engSentenceEditText.setText(inputManager.printUserInput());
		// The first check runs after every word. When it succeeds, the answer is accepted at once
		// and the next task is scheduled without redrawing the groups.
		if (inputManager.checkExtraAnswer(sentence)) {
			
			inputManager.stopInput();
			
			if (scoreManager.getMode() == ScoreManager.LESSON_TEST) {
				scoreManager.finishTimeSave();
				stopScreenTimer();
			}
			
			Toast.makeText(getApplicationContext(), getString(R.string.toastMsg_AllRight), Toast.LENGTH_SHORT).show();

			if (useSound)
				soundManager.playPhrase(engSentenceText);
			
			// The wait scales with sentence length and is never under 1800 ms. Example: 3 words
			// give 1500, raised to 1800; 6 words give 2400.
			int sentSize = sentence.getEngWords().size();
			int soundDuration;
			if (sentSize < 5)
				soundDuration = sentSize * 500;
			else
				soundDuration = sentSize * 400;
			
			if (soundDuration < 1800)
				soundDuration = 1800;
				
			scoreManager.incCorrectAnswers();
			scoreManager.setWordsCountInSentence(sentSize);
			
			// The sentence's closing sign is added only to the accepted line, not to the stored
			// input.
			engSentenceEditText.setText(inputManager.printUserInput() + sentence.getSenSign());
			engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border_right);
			
			Handler handler = new Handler();
			// The next task starts after the phrase has had time to play, or after 1800 ms without
			// sound; the green border is reset first.
			handler.postDelayed(new Runnable() {
				public void run() {
					engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border);
					initNextTask();
				}
			}, useSound ? soundDuration : 1800);
		}
		else {
			// Otherwise the answer is judged only once the user has picked as many words as the
			// sentence has. With fewer words, input simply continues.
			if (inputManager.getUserInput().size() >= (sentence.getEngWords().size())) {
				
				inputManager.stopInput();
				
				if (scoreManager.getMode() == ScoreManager.LESSON_TEST) {
					scoreManager.finishTimeSave();
					stopScreenTimer();
				}
					
				if (inputManager.checkInput(sentence)) {
					Toast.makeText(getApplicationContext(), getString(R.string.toastMsg_AllRight), Toast.LENGTH_SHORT).show();
					
					if (useSound)
						soundManager.playPhrase(engSentenceText);
					
					int sentSize = sentence.getEngWords().size();
					int soundDuration;
					if (sentSize < 5)
						soundDuration = sentSize * 500;
					else
						soundDuration = sentSize * 400;
					
					if (soundDuration < 1800)
						soundDuration = 1800;
						
					scoreManager.incCorrectAnswers();
					scoreManager.setWordsCountInSentence(sentSize);
					
					engSentenceEditText.setText(inputManager.printUserInput() + sentence.getSenSign());
					engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border_right);
					
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border);
							initNextTask();
						}
					}, useSound ? soundDuration : 1800);
				}
				else {
					// A wrong answer counts the sentence's word count too, and the error dialog's
					// OK button moves on to the next task.
					scoreManager.incWrongAnswers();
					scoreManager.setWordsCountInSentence(sentence.getEngWords().size());
					engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border_wrong);
					
					showErrorModalWindow(sentence.getEngSentence());
				}
			}
			// The groups are redrawn after every tap that does not end in the first check's
			// success, so the chosen word's table shows its next state.
			redrawGroups();
		}
	}
	
	/**
	 * The dialog cannot be cancelled, so its OK button is the only way forward to the next task.
	 */
	private void showErrorModalWindow(String correctSentence) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(getLayoutInflater().inflate(R.layout.a_window_message_box, null));
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener()  {
			public void onClick(DialogInterface dialog, int which) {
			    engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border);
				initNextTask();
			}
		});
		
		AlertDialog dialog = builder.create();
		dialog.show();
		// The inflated views are reached through the dialog only after show(), when its content
		// has been set up.
		TextView messageTextView = (TextView)dialog.findViewById(R.id.winMessageSentenceTextView);
		messageTextView.setText(correctSentence);
	}
	
	/**
	 * Undoes the last pick both in the group state and in the typed words, keeping the two in
	 * step.
	 */
	private View.OnClickListener deleteButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (inputManager.isInputFinished())
				return;
			
			groupManager.undoLastInput();
			inputManager.removeWord();
			engSentenceEditText.setText(inputManager.printUserInput());
			redrawGroups();
		}
	};
	
	/**
	 * Hint: in the single-group layout the correct column is found from the whole sentence and
	 * tapped for the user. In the multi-group layout the next correct word is found and tapped.
	 */
	private View.OnClickListener hintButtonListener = new View.OnClickListener()
	{
		public void onClick(View v) {
			if (inputManager.isInputFinished())
				return;
			
			if (isSingleGroup) { 
				groupManager.findGroupAndColumn(sentence.getEngSentence());
				inputProcessing(groupManager.getCorrectColumn(), 0); 
			}
			else {
				// When checkCurrentState rejects the words chosen so far, the hint removes the
				// last word, the same way the delete button does, instead of adding one.
				if (inputManager.checkCurrentState(sentence.getEngWords())) {
					String correctWord = inputManager.getNextCorrectWord(sentence.getEngWords());
					groupManager.findGroupAndColumn(correctWord);
					inputProcessing(groupManager.getCorrectGroup(), groupManager.getCorrectColumn()); 
				}
				else {
					groupManager.undoLastInput();
					inputManager.removeWord();
					engSentenceEditText.setText(inputManager.printUserInput());
					redrawGroups();
				}
			}
		}
	};
	
	
	
//	Listener for voice button
	private View.OnClickListener voiceButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Voice is ignored after input has finished or when the option is off, which also
			// covers speechInputManager being null.
			if (inputManager.isInputFinished() || useVoice == false)
				return;
			
			showVoiceModalWindow();
			
		}
	};
	
	/**
	 * Gives tap feedback: the label is highlighted on press and reset 200 ms after release.
	 * Returning false lets the click listener still receive the tap.
	 */
	private View.OnTouchListener groupButtonTouchListener = new View.OnTouchListener() {
		@Override
        public boolean onTouch(final View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				
				Handler handler= new Handler();
		        handler.postDelayed(new Runnable() {

		            @Override
		            public void run() {
		            	v.setBackgroundColor(getResources().getColor(R.color.back_ground_bright_color));
		            }
		        }, 200);
			}

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundColor(0xFFFE9A2E);
			}
			
			return false;
        }
	};
	
	/**
	 * Starts speech recognition and shows a listening dialog. MSG_STT_COMPLETE later closes it and
	 * scores the speech against the English sentence.
	 */
	private void showVoiceModalWindow() {
		//prevent ability to call a few dialogues at the same time
		if (dialogVoiceInput != null && dialogVoiceInput.isShowing())
			return;

		// Recognition is started only with an active, connected network; otherwise a toast is
		// shown instead.
		NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected())  { 
			speechInputManager.beginSpeechForSentence();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(getLayoutInflater().inflate(R.layout.a_window_voice_listen, null));
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.winButton_Cancel, new DialogInterface.OnClickListener()  {
				public void onClick(DialogInterface dialog, int which) {
					// When recognition finishes instead, MSG_STT_COMPLETE closes this dialog and shows
					// the result.
					speechInputManager.stopRecognize();
				}
			});
			
			dialogVoiceInput = builder.create();
			dialogVoiceInput.show();
		} 
		else {
			Toast.makeText(this, R.string.toastMsg_NoInternetConnection, Toast.LENGTH_SHORT).show();
		}
	}

	//shows the result of voice recognition
	boolean voicePassed = false;
	private void showWindowSpeechResult(double result) {
		double delta;
		// Strict mode raises every grade threshold by 0.05 and also requires grade 5 to pass.
		if (useStrictVoice)
			delta = 0.05;
		else 
			delta = 0.0;
		
		
		String msg = null;
		int picRes = 0;
		int color = 0;
		int grade = 0;
		// Example: a result of 0.92 gives grade 5 normally, which passes. In strict mode the
		// thresholds become 0.95, 0.8 and 0.65, so 0.92 gives grade 4, which fails.
		if (result >= 0.9+delta) {
			picRes = R.drawable.voice_result_5;
			msg = "Великолепно!";
			color = R.color.blue_correct_color;
			grade = 5;
		}
		if (result >= 0.75+delta && result < 0.9+delta) {
			picRes = R.drawable.voice_result_4;
			msg = "Очень хорошо!";
			color = R.color.selected_item_color;
			grade = 4;
		}
		if (result >= 0.6+delta && result < 0.75+delta) {
			picRes = R.drawable.voice_result_3;
			msg = "Что-то похожее!";
			color = R.color.purple_error_color;
			grade = 3;
		}
		if (result < 0.6+delta) {
			picRes = R.drawable.voice_result_2;
			msg = "Ничего не понятно!";
			color = R.color.red_error_color;
			grade = 2;
		}
		
		voicePassed = false;
		
		if (useStrictVoice) {
			if (grade >= 5)
				voicePassed = true;
		}
		else {
			if (grade >= 4)
				voicePassed = true;
		}
	
		// Confirm applies the pass or fail decision. The negative button reopens the listening
		// dialog to try again, without scoring anything.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(getLayoutInflater().inflate(R.layout.a_window_voice_phrase_result, null));
		builder.setCancelable(false);
		
		builder.setPositiveButton(R.string.winButton_Confirm, new DialogInterface.OnClickListener()  {
			public void onClick(DialogInterface dialog, int which) {
				if (voicePassed)
					setSpeechInput_Correct();
				else 
					setSpeechInput_Wrong();
			}
		});
		
		builder.setNegativeButton(R.string.winButton_OneMoreTime, new DialogInterface.OnClickListener()  {
			public void onClick(DialogInterface dialog, int which) {
				showVoiceModalWindow();
			}
		});
		
		dialogVoiceResult = builder.create();
		dialogVoiceResult.show();
		TextView messageTextView = (TextView)dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultTextView);
		messageTextView.setText(msg);
		messageTextView.setTextColor(getResources().getColor(color));
		
		TextView senTextView = (TextView)dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultSentence);
		// Shows the recognized variant that speechAnalyzer picked while comparing the phrases.
		senTextView.setText(speechAnalyzer.getBestVariant());
		
		ImageView resultPicture = (ImageView)dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultImageView);
		resultPicture.setImageResource(picRes);
	}

	/**
	 * Accepts a passed spoken answer the same way as a correct tapped one: it stops input and the
	 * timer, counts the answer and word count, then schedules the next task.
	 */
	private void setSpeechInput_Correct() {
		inputManager.stopInput();
		
		if (scoreManager.getMode() == ScoreManager.LESSON_TEST) {
			scoreManager.finishTimeSave();
			stopScreenTimer();
		}

		Toast.makeText(this, R.string.toastMsg_AllRight, Toast.LENGTH_SHORT).show();
		scoreManager.incCorrectAnswers();
		
		int sentSize = sentence.getEngWords().size();
		int soundDuration;
		if (sentSize < 5)
			soundDuration = sentSize * 500;
		else
			soundDuration = sentSize * 400;
		
		if (soundDuration < 1800)
			soundDuration = 1800;
		
		scoreManager.setWordsCountInSentence(sentSize);
		
		// The full English sentence is shown, since no words were tapped for this answer.
		engSentenceEditText.setText(sentence.getEngSentence());
		engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border_right);
		
		if (useSound)
			soundManager.playPhrase(engSentenceText);
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border);
				initNextTask();
			}
		}, useSound ? soundDuration : 1800);
	}

	/**
	 * A failed spoken answer is counted as wrong. The error dialog shows the correct sentence, and
	 * its OK button starts the next task.
	 */
	private void setSpeechInput_Wrong() {
		if (scoreManager.getMode() == ScoreManager.LESSON_TEST) {
			scoreManager.finishTimeSave();
			stopScreenTimer();
		}
		
		scoreManager.incWrongAnswers();
		scoreManager.setWordsCountInSentence(sentence.getEngWords().size());
		showErrorModalWindow(engSentenceText);
	}
	
}
