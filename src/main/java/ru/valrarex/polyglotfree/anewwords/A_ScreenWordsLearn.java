/*
 * Runs one word-learning lesson. A WordsManager supplies the words of a group or user dictionary,
 * and the screen shows them one at a time until none remain. onCreate runs initInterface,
 * initData, loadOptions and initLearning in that order; initLearning calls nextStep, which draws
 * either letter buttons or answer variants for a random word. Every answer, whether typed, tapped
 * or spoken, goes through checkInput. checkInput grades the word and either posts a delayed
 * nextStep or shows an error dialog whose OK calls nextStep. flagStopInput blocks all input while
 * an answer is on screen. handlerCallback receives speech-recognition and ad events; each exit
 * shows a loaded interstitial, whose close message then returns to the calling list.
 */
package ru.valrarex.polyglotfree.anewwords;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import ru.valrarex.polyglotfree.A_CustomWordsMenu;
import ru.valrarex.polyglotfree.A_ListWordsGroups;
import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.logic.SpeechAnalyzer;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.SpeechInputManager;
import ru.valrarex.polyglotfree.managers.WordsSoundManager;

public class A_ScreenWordsLearn extends Activity {
	
	/**
	 * Caller ids are ordered so that callerId < CALLER_USER_WORDS_LIST_SCREEN picks out the two
	 * built-in list screens. That test gates the start hint and the known-word window, and
	 * backToGroupsList uses the id to choose the return screen.
	 */
	public static final int CALLER_POS_LIST_SCREEN = 1;
	public static final int CALLER_THEME_LIST_SCREEN = 2;
	public static final int CALLER_USER_WORDS_LIST_SCREEN = 3;

	private EditText editUserInput;
	private TextView labelTranslatedWord;
	private LinearLayout hintBlockLinearLayout;
	private TextView labelLearnedWordsCnt;
	private TextView labelTotalWordsCnt;
	private TextView labelWordsGroupName;
	private ImageButton buttonNextWord;
	private ImageButton buttonDelLetter;
	private ImageButton buttonListenSpeech;
	private ImageButton buttonWordInfo;
	private TableLayout lettersTable;
	private TextView hintTextView;
	private ImageView wordStatusImage;
	/**
	 * Owns the lesson state (current word, word lists, input type, translation direction); every
	 * step of this screen reads or updates it.
	 */
	private WordsManager wordManager;
	private SpeechInputManager speechInputManager;
	private AlertDialog dialogVoiceInput;
	private AlertDialog dialogVoiceResult;
	private SpeechAnalyzer speechAnalyzer;
	private Handler handler;
	/**
	 * playerId, callerId and wordsGroupId come from intent extras in initData and are passed back
	 * when leaving the lesson.
	 */
	private int playerId;
	private int callerId;
	private ConnectivityManager connectManager;
	private int wordsGroupId;
	private WordsSoundManager soundManager;
	/**
	 * Stays 0 until initLearning copies the pixel text size of the word label; letter and variant
	 * buttons are then drawn at that same size.
	 */
	private float variantsTextSize = 0;
	/**
	 * Written by showWindowSpeechResult and read later by its Confirm button, so it must be a
	 * field rather than a local.
	 */
	boolean voicePassed=false;
	
	// options
	private boolean useInternet;
	/**
	 * useSound decides both whether soundManager is created and whether it is used or released;
	 * the flag and the object must stay in step.
	 */
	private boolean useSound;
	/**
	 * useVoice is on only when the option is set and useInternet is also on; otherwise
	 * speechInputManager and speechAnalyzer are never created.
	 */
	private boolean useVoice=false;
	private boolean useStrictVoice=false;
	private int numDaysForRepeat=0;

	/**
	 * Set true by checkInput and cleared by nextStep. Every input listener checks it, so a second
	 * answer cannot be submitted while the first is being graded.
	 */
	private boolean flagStopInput=false;
	/**
	 * Set when the word card is opened for the current word and cleared by nextStep; while true, a
	 * correct answer does not raise the word's status.
	 */
	private boolean hintUsed=false;
	
	private AdvtManager advtManager=null;
	/**
	 * Becomes true only through the ADVT_LOAD_COMPLETED message; every exit dialog checks it to
	 * choose between the interstitial and a direct return.
	 */
	private boolean advtWasLoaded=false;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Ads exist only in the free build, hence the null checks in these lifecycle forwards.
		if(advtManager!=null) advtManager.resume();
	}
	
	@Override
	protected void onPause() {
		if(advtManager!=null) advtManager.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases the word manager and, when it was created, the sound manager; ads are freed
		// last before the base class.
		wordManager.release();
		if(useSound) soundManager.release();
		if(advtManager!=null) advtManager.free();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back does not close the screen directly; it saves statistics and asks for confirmation
		// first.
		ExitLesson();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_screen_word_learn);
		
		// initData must run before loadOptions, because the handler it creates is passed to
		// SpeechInputManager. initInterface must also run first, because loadOptions may disable
		// the speech button.
		this.initInterface();
		this.initData();
		this.loadOptions();		
		// Only lessons opened from the part-of-speech or theme lists show the start hint. User
		// dictionaries do not.
		if(callerId<CALLER_USER_WORDS_LIST_SCREEN) this.showHint();
		this.initLearning();
		
		// настройка рекламы
		if(ApplicationManager.isFree()){
			LinearLayout advtBlock = (LinearLayout) this.findViewById(R.id.advtBlockLayout);
			// The same handler receives the ad load and close messages handled in handlerCallback.
			advtManager = new AdvtManager(this, handler, 0L);
			advtManager.loadBanner(advtBlock);
			// Starts false; the interstitial is shown on exit only after the loaded message
			// arrives.
			advtWasLoaded=false;
			advtManager.loadInterstitialAd();
		}
	}

	/**
	 * Returns to the list that opened the lesson. User dictionaries go to A_CustomWordsMenu; the
	 * part-of-speech and theme callers go to A_ListWordsGroups with groupTypeId 1 or 2. finish()
	 * keeps the lesson off the back stack.
	 */
	private void backToGroupsList() {
		if(this.callerId==CALLER_USER_WORDS_LIST_SCREEN){
			Intent intent = new Intent(this,A_CustomWordsMenu.class);
			intent.putExtra("playerId", this.playerId);
			this.startActivity(intent);
			this.finish();
		} else {
			Intent intent = new Intent(this,A_ListWordsGroups.class);
			intent.putExtra("playerId", this.playerId);
			if(this.callerId==CALLER_POS_LIST_SCREEN) intent.putExtra("groupTypeId", 1);
			if(this.callerId==CALLER_THEME_LIST_SCREEN) intent.putExtra("groupTypeId", 2);
			this.startActivity(intent);
			this.finish();
		}
	}

	private void ExitLesson() {
		// Statistics are saved before the dialog appears, so they are kept even if the user
		// answers No and stays.
		wordManager.saveLearnedStat();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String title = this.getString(R.string.winHeader_FinishStudy);
		builder.setTitle(title);
		builder.setIcon(R.drawable._question_48);
		builder.setMessage(R.string.winMsg_ConfirmExit);
		builder.setNegativeButton(this.getString(R.string.winButton_No), null);
		builder.setPositiveButton(this.getString(R.string.winButton_Yes), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// When an interstitial is ready it is shown, and its ADVT_CLOSED message later
				// calls backToGroupsList; otherwise the return happens at once.
				if(advtWasLoaded) advtManager.showInterstitialAd();
				else backToGroupsList();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public void finishLearning() {
		// Saves per-word progress, then starts an asynchronous update of the group's statistics.
		wordManager.saveLearnedStat();
		wordManager.updateGroupStatAsync();
		
		String msg;
		// A nonzero dictionary id marks a user-dictionary lesson; its words' flags are reset so
		// the dictionary can be studied again.
		if(this.wordManager.getDicId()!=0){
			// режим обучения словам из пользовательского словаря
			// нужно сбросить флаг у всех слов в словаре
			msg = getString(R.string.winMsg_001_custom);
			this.wordManager.dropUserDicStatus(this.wordManager.getDicId());
		} else {
			msg=getString(R.string.winMsg_001);
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(this.getString(R.string.winHeader_LearningFinish));
		builder.setIcon(R.drawable.check_64); 
		builder.setMessage(msg);
		builder.setPositiveButton(this.getString(R.string.winButton_Ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(advtWasLoaded) advtManager.showInterstitialAd();
				else backToGroupsList();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Shown when a user dictionary has no words to study; its OK button exits just as the other
	 * finish dialogs do.
	 */
	public void finishNoWordsInDic(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.winHeader_Error);
		builder.setIcon(R.drawable.warning_64); 
		builder.setMessage(R.string.winMsg_002);
		builder.setPositiveButton(this.getString(R.string.winButton_Ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(advtWasLoaded) advtManager.showInterstitialAd();
				else backToGroupsList();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	private void loadOptions(){
		// Options are stored as values whose string form is an integer, and 1 means enabled. A
		// value that is not an integer makes Integer.parseInt throw.
		SharedPreferences savedOptions = this.getSharedPreferences("options", MODE_PRIVATE);
		
		Map<String,?> keys = savedOptions.getAll();
		
		// A missing key turns the option off. useVoice and useStrictVoice instead keep their field
		// defaults (false) when absent.
		if(keys.containsKey("useInternet")) useInternet = Integer.parseInt(keys.get("useInternet").toString())==1;
		else useInternet=false;
		
		if(keys.containsKey("useSound"))	useSound = Integer.parseInt(keys.get("useSound").toString())==1;
		else useSound=false;
		
		if(keys.containsKey("useVoice"))	useVoice = Integer.parseInt(keys.get("useVoice").toString())==1;
		
		if(keys.containsKey("useStrictVoice"))	useStrictVoice = Integer.parseInt(keys.get("useStrictVoice").toString())==1;

		// Voice input needs both flags; for example, useVoice=1 with useInternet=0 ends with
		// useVoice false.
		if(useInternet && useVoice) useVoice=true;
		else useVoice=false;
		
		// для голосового режима нужен интернет и разрешенная опция голосового ввода
		if(useVoice){
			speechInputManager = new SpeechInputManager(this, handler);
			speechAnalyzer = new SpeechAnalyzer();
		} else {
			// With voice off the speech objects stay null, so the disabled button keeps the voice
			// paths from being reached.
			this.buttonListenSpeech.setEnabled(false);
		}
		
		// learnedWordAction 1 sets numDaysForRepeat to 0. Any other value uses learnedWordDays, or
		// 30 when that key is absent; for example, action 2 with no days key gives 30.
		int repeatWordsAction = 1;
		
		if(keys.containsKey("learnedWordAction"))	repeatWordsAction = Integer.parseInt(keys.get("learnedWordAction").toString());
		
		if(repeatWordsAction==1) numDaysForRepeat = 0; // break
		else {
			if(keys.containsKey("learnedWordDays")) numDaysForRepeat = Integer.parseInt(keys.get("learnedWordDays").toString()); // actual
			else numDaysForRepeat=30; // default
		}
		
	}
	
	/**
	 * Binds views and listeners only; no lesson data is touched here.
	 */
	protected void initInterface(){
		this.labelTranslatedWord = (TextView) this.findViewById(R.id.wordForTranslateTextView);
		this.labelTranslatedWord.setOnClickListener(wordLabelClickListener);
		this.editUserInput = (EditText) this.findViewById(R.id.userInputEditText);
		this.buttonNextWord = (ImageButton) this.findViewById(R.id.buttonNextWord);
		this.buttonNextWord.setOnClickListener(checkWordButtonClicklListener);
		this.buttonDelLetter = (ImageButton) this.findViewById(R.id.deleteLetterImageButton);
		this.buttonDelLetter.setOnClickListener(deleteLetterButtonClicklListener);
		this.buttonListenSpeech = (ImageButton) this.findViewById(R.id.listenSpeechImageButton);
		this.buttonListenSpeech.setOnClickListener(listenSpeechButtonClickListener);
		this.buttonWordInfo = (ImageButton)this.findViewById(R.id.wordInfoImageButton);
		this.buttonWordInfo.setOnClickListener(wordInfoButtonClicklListener);
		this.lettersTable = (TableLayout) this.findViewById(R.id.lettersTable);
		this.labelWordsGroupName = (TextView) this.findViewById(R.id.wordsGroupNameTextView);
		this.labelLearnedWordsCnt = (TextView) this.findViewById(R.id.learnedWordsCnt);
		this.labelTotalWordsCnt = (TextView) this.findViewById(R.id.totalWordsCnt);
		// all components of block hint
		this.hintBlockLinearLayout = (LinearLayout) this.findViewById(R.id.hintBlockLinearLayout);
		this.hintTextView = (TextView) this.findViewById(R.id.hintTextView);
		this.wordStatusImage = (ImageView) this.findViewById(R.id.wordStatusImageView);
	}
	
	protected void initData(){
		// Missing extras fall back to player 1, group 1 and the part-of-speech caller.
		this.playerId = this.getIntent().getIntExtra("playerId",1);
		this.wordsGroupId = this.getIntent().getIntExtra("wordsGroupId",1);
		this.callerId = this.getIntent().getIntExtra("caller", CALLER_POS_LIST_SCREEN);
		// All messages from speech input and ads are routed to handlerCallback on the thread that
		// created this handler.
		this.handler = new Handler(handlerCallback);
		connectManager = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
	}
	
	private void showHint(){
		Toast.makeText(this, R.string.app_hint_001, Toast.LENGTH_LONG).show();
	}

	/**
	 * Builds the sound and word managers, loads the words for the caller type, generates the study
	 * list and shows the first word.
	 */
	public void initLearning() {
		if(useSound){
			soundManager = new WordsSoundManager(this);
			// включаем управление звуком телефона
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		}
		
		// инициализация параметров обучения
		wordManager = new WordsManager(this,playerId);

		// загрузить данные
		if(this.callerId==CALLER_USER_WORDS_LIST_SCREEN){
			// загрузка личного словаря
			if(wordManager.loadUserWords(wordsGroupId)==1){
				this.finishNoWordsInDic();
				return;
			}
		} else {
			wordManager.loadWords(wordsGroupId);
		}
		// ...generate words chain
		wordManager.generateCurrentList();
		
		// Captured after setContentView so the drawn buttons match the word label's text size.
		this.variantsTextSize = this.labelTranslatedWord.getTextSize();
		
		labelWordsGroupName.setText(wordManager.getGroupName());
		
		nextStep();
	}
	
	public void nextStep(){
		// The first counter shows the remaining words; for example, 20 total and 7 learned shows
		// 13.
		this.labelTotalWordsCnt.setText(""+(wordManager.getTotalWordsCnt()-wordManager.getLearnedWordsCnt()));
		this.labelLearnedWordsCnt.setText(""+wordManager.getLearnedWordsCnt());
		// When no current words are left, the lesson ends here instead of picking another word.
		if(wordManager.getCurWordsCnt()==0) this.finishLearning();
		else {
			// getRandomWord sets the manager's current word, which getWordText, getAnswerText and
			// getCurrentWord then refer to.
			Word word = wordManager.getRandomWord();
			if(useSound) {
				// Preloads the pronunciation so that checkInput can play it as soon as the answer
				// is right.
				soundManager.LoadToCach(word.eng);
			}
			
			labelTranslatedWord.setText(wordManager.getWordText());
				
			editUserInput.setText("");
			
			// define hint
			if(word.hint != null){
				this.hintTextView.setText("("+word.hint+")");
				this.hintBlockLinearLayout.setVisibility(View.VISIBLE);
			}
			else{
				this.hintTextView.setText("");
				this.hintBlockLinearLayout.setVisibility(View.GONE);
			}
			
			// Status above 10 shows the repeat icon; the known-word window's status 15 falls in
			// that range.
			if(word.status>10) this.wordStatusImage.setImageResource(R.drawable.word_repeat_32);
			else this.wordStatusImage.setImageResource(R.drawable.word_learn_32);
			
			if(wordManager.getInputType()==WordsManager.FLAG_INPUT_BY_CHARS){
				// режим ввода по буквам
				wordManager.generateLettersSet(word);
				// Letter rows only wrap their content, while the variants table fills the space so
				// each variant row can stretch by its weight.
				this.lettersTable.setLayoutParams(new TableLayout.LayoutParams(
			              TableLayout.LayoutParams.MATCH_PARENT,
			              TableLayout.LayoutParams.WRAP_CONTENT));
				this.drawLettersButtons();
				
			} else {
				// режим ввода по вариантам ответа
				wordManager.generateVarsList();
				this.lettersTable.setLayoutParams(new TableLayout.LayoutParams(
			              TableLayout.LayoutParams.MATCH_PARENT,
			              TableLayout.LayoutParams.MATCH_PARENT));
				this.drawVariantsButtons();
				
			}
			
			// Input is unblocked only after the new word and its buttons are on screen.
			this.flagStopInput=false;
			this.hintUsed=false;
		}
	}

	/**
	 * Lays out one button per letter from getLettersList, five to a row; for example, 12 letters
	 * give rows of 5, 5 and 2.
	 */
	public void drawLettersButtons(){
		ArrayList<String> letters = wordManager.getLettersList();
		
		TableRow row = null;
		// Each row has weight 1 so the rows share the table height; cells have weight 0 and keep
		// their own width.
		TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(     
	              TableLayout.LayoutParams.MATCH_PARENT,
	              TableLayout.LayoutParams.MATCH_PARENT, 1.0f);
		TableRow.LayoutParams cellParams = new TableRow.LayoutParams(
				   TableRow.LayoutParams.MATCH_PARENT,
	               TableRow.LayoutParams.MATCH_PARENT,
	               0.0f);
		
		// Removes the previous word's buttons before drawing new ones.
		lettersTable.removeAllViews();
		
		int lettersInRow=0;
		for(String letter : letters){
			if(lettersInRow==0) {
				row = new TableRow(this);
				row.setLayoutParams(rowParams);
			}
			Button newButton = new Button(this);
			
			// The letter is shown in lower case, and that shown text is what
			// letterButtonClicklListener appends to the input.
			newButton.setText(letter.toLowerCase());
			newButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, variantsTextSize);
			newButton.setLayoutParams(cellParams);
			newButton.setOnClickListener(letterButtonClicklListener);
			row.addView(newButton);
			lettersInRow++;
			
			// A full row is added to the table and a new one is started on the next letter.
			if(lettersInRow==5){
				lettersTable.addView(row);
				lettersInRow=0;
			}
		}
		// Adds the last, partly filled row; with 10 letters lettersInRow is 0 here and nothing
		// extra is added.
		if(lettersInRow>0) {
			lettersTable.addView(row);
		}
	}
	
	/**
	 * Draws one full-width row per answer variant; each row and cell has weight 1, so the variants
	 * share the table's height equally.
	 */
	public void drawVariantsButtons(){
		ArrayList<Word> words = wordManager.getVariantsList();
		int transDirection = wordManager.getTranslateDirection();
		
		TableRow row = null;
		TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(     
	              TableLayout.LayoutParams.MATCH_PARENT,
	              TableLayout.LayoutParams.MATCH_PARENT, 1.0f);
		TableRow.LayoutParams cellParams = new TableRow.LayoutParams(
				   TableRow.LayoutParams.MATCH_PARENT,
	               TableRow.LayoutParams.MATCH_PARENT,
	               1.0f);
		
		lettersTable.removeAllViews();
		
		// add all vars to screen
		for(Word word : words){
			row = new TableRow(this);
			row.setLayoutParams(rowParams);
			
			TextView label = new TextView(this);
			// Shows the variant in the answer language: English when translating from Russian,
			// Russian otherwise. The tapped label's text is what checkInput grades.
			label.setText(transDirection==WordsManager.FLAG_RUS_ENG?word.eng:word.rus);
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, variantsTextSize);
			label.setTextColor(Color.rgb(255, 255, 200));
			label.setLayoutParams(cellParams);
			label.setGravity(Gravity.CENTER_HORIZONTAL+Gravity.CENTER_VERTICAL);
			label.setOnClickListener(variantClicklListener);
			// The touch listener only changes the background; the click listener submits the
			// answer.
			label.setOnTouchListener(variantTouchListener);
			row.addView(label);
						
			lettersTable.addView(row);
		}
	}
	
	private void showVoiceModalWindow(){
		// Without an active, connected network only a toast is shown and no recognition starts.
		NetworkInfo nInfo = connectManager.getActiveNetworkInfo();
		if(nInfo==null || !nInfo.isConnected()){
			Toast.makeText(this, R.string.toastMsg_NoInternetConnection, Toast.LENGTH_SHORT).show();
		} else {
			// не открываем окно повторно, пока оно показано или ввод заблокирован
			if((dialogVoiceInput==null || dialogVoiceInput.isShowing()==false) && flagStopInput==false){
				// The recognition call depends on the translation direction, since the expected
				// answer is English for Russian-to-English and Russian otherwise.
				if(wordManager.getTranslateDirection()==WordsManager.FLAG_RUS_ENG) speechInputManager.beginSpeechForWord();
				else speechInputManager.beginSpeechForWordRus();
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setView(getLayoutInflater().inflate(R.layout.a_window_voice_listen, null));
				// Not cancelable, so it closes either through Cancel, which stops recognition, or
				// through the MSG_STT_COMPLETE handler.
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.winButton_Cancel, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						speechInputManager.stopRecognize();
					}
				});
				// Kept in a field so handlerCallback can dismiss it when recognition completes.
				dialogVoiceInput = builder.create();
				dialogVoiceInput.show();
			}
		}
	}
	
	/**
	 * Failure window for variants mode, used when the speech matched no variant. It shows an error
	 * message, hides the recognition info block and offers a retry.
	 */
	private void showRecognitionResultWindow(int points){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(getLayoutInflater().inflate(R.layout.a_window_voice_phrase_result, null));
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.winButton_OneMoreTime, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Retry is offered only when voice input is enabled.
				if(useVoice) showVoiceModalWindow();
			}
		});
		builder.setNegativeButton(R.string.winButton_Cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		dialogVoiceResult = builder.create();
		dialogVoiceResult.show();
		// Views of the inflated layout are looked up after show(), once the dialog content is in
		// place.
		TextView messageTextView = (TextView) dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultTextView);
		messageTextView.setText(R.string.winMsg_004);
		messageTextView.setTextColor(this.getResources().getColor(R.color.red_error_color));
		LinearLayout infoLinearLayout = (LinearLayout) dialogVoiceResult.findViewById(R.id.recogInfoLinearLayout);
		infoLinearLayout.setVisibility(View.GONE);
		ImageView finishImg = (ImageView) dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultImageView);
		finishImg.setImageResource(R.drawable.voice_result_2);
	}
	
	/**
	 * Shows the best recognized phrase and lets the user confirm it or retry. The match score
	 * decides what Confirm submits.
	 */
	private void showWindowSpeechResult(double result){
		// если процент совпадения достаточно высок, то считаем что фраза произнесена верно и показываем фразу
		voicePassed=false;
		// The score must exceed 0.90; for example, 0.95 submits the expected answer itself, while
		// 0.80 submits the best recognized variant, which checkInput may then reject.
		if(result>0.90) {
			voicePassed=true;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(getLayoutInflater().inflate(R.layout.a_window_voice_phrase_result, null));
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.winButton_Confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(voicePassed){
					checkInput(wordManager.getAnswerText());
				} else {
					checkInput(speechAnalyzer.getBestVariant());					
				}
			}
		});
		builder.setNegativeButton(R.string.winButton_OneMoreTime, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(useVoice) showVoiceModalWindow();
			}
		});
		dialogVoiceResult = builder.create();
		dialogVoiceResult.show();
		TextView messageTextView = (TextView) dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultTextView);
		messageTextView.setText(R.string.winMsg_003);
		messageTextView.setTextColor(this.getResources().getColor(R.color.selected_item_color));
		TextView senTextView = (TextView) dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultSentence);
		// The best variant is shown whether or not the score passed.
		senTextView.setText(speechAnalyzer.getBestVariant());
		
		ImageView finishImg = (ImageView) dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultImageView);
		finishImg.setImageResource(R.drawable.speech_done_64);
	}
	
	/**
	 * Lets the user mark the current word as known. Cancel keeps it, ToRepeat sets status 15,
	 * Exclude sets status 21, and both of the last two move to the next word without grading.
	 */
	public void showKnowWordWindow(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(this.getString(R.string.winHeader_KnownWord));
		builder.setIcon(R.drawable.warning_64); 
		builder.setMessage(R.string.winMsg_005);
				
		builder.setPositiveButton(R.string.winButton_Cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// do nothing
			}
		});
		
		builder.setNeutralButton(R.string.winButton_ToRepeat, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// словарная статья зачислена в список для повторения
						wordManager.setWordStatus(15);
						nextStep();
					}
				});
		
		builder.setNegativeButton(R.string.winButton_Exclude, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// словарная статья зачислена как выученная
				wordManager.setWordStatus(21);
				nextStep();
			}
		});
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Shows the correct answer after a wrong one; the lesson waits on this non-cancelable dialog
	 * until OK resets the input border and advances.
	 */
	private void showErrorModalWindow(String correct){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(getLayoutInflater().inflate(R.layout.a_window_message_box, null));
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// load next word on screen
				editUserInput.setBackgroundResource(R.drawable.edit_text_border);
				nextStep();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
		TextView messageTextView = (TextView) dialog.findViewById(R.id.winMessageSentenceTextView);
		messageTextView.setText(correct);
	}

	private void checkInput(String input){
		// Input is blocked first, so taps during the delay or while the error dialog is open are
		// ignored until nextStep.
		this.flagStopInput=true;
		// Writes the submitted text into the field, so a tapped variant or spoken answer is shown
		// as if typed.
		this.editUserInput.setText(input);
		if(this.wordManager.checkInput(input)){
			if(useSound) {
				// The word's English sound plays only for a correct answer.
				soundManager.play(wordManager.getCurrentWord().eng);
			}
			if(!this.hintUsed) this.wordManager.incWordStatus(); // если пользователь использовал подсказку, то слово не будет зачислено как правильно изученное
			// The green border is later reset by the delayed task, and the next word follows 1750
			// ms after the answer.
			this.editUserInput.setBackgroundResource(R.drawable.edit_text_border_right);
			
			Handler handler = new Handler();
			Runnable nextWordTask = new Runnable() {
				@Override
				public void run() {
					// Not after the lesson was left during the pause.
					if (isFinishing()) return;
					editUserInput.setBackgroundResource(R.drawable.edit_text_border);
					nextStep();
				}
			};
			if(useSound){
			}
			handler.postDelayed(nextWordTask, 1750);
		} else {
			// A wrong answer advances only when the user presses OK in the error dialog.
			this.wordManager.decWordStatus(); // при ошибке статус слова понижается
			this.editUserInput.setBackgroundResource(R.drawable.edit_text_border_wrong);
			this.showErrorModalWindow(wordManager.getAnswerText());
		}
	}
	
	/**
	 * Submits the tapped variant's text unless input is blocked.
	 */
	private OnClickListener variantClicklListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(flagStopInput==false){
				TextView tv = (TextView) v;
				String userInput = tv.getText().toString();
				checkInput(userInput);
			}	
		}
	};
	
	/**
	 * ACTION_DOWN highlights the variant, and ACTION_UP restores black after 200 ms so the
	 * highlight is briefly visible. Returning false lets the click listener still receive the tap.
	 */
	private OnTouchListener variantTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(final View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_UP){
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable(){
					@Override
					public void run() {
						v.setBackgroundColor(Color.BLACK);
					}
				}, 200);
			}
			if(event.getAction()==MotionEvent.ACTION_DOWN) v.setBackgroundColor(0xFFFE9A2E);
			return false;
		}
	}; 
	
	private OnClickListener wordLabelClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// окно "знакомое слово" доступно только при изучении из базы слов, не для личных словарей
			// Not while an answer is being shown, whose word is already graded.
			if(callerId<CALLER_USER_WORDS_LIST_SCREEN && flagStopInput==false) showKnowWordWindow();
		}
	};
	
	/**
	 * Appends the tapped letter to the end of the current input.
	 */
	private OnClickListener letterButtonClicklListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(flagStopInput==false){
				Button b = (Button)v;
				String newText = b.getText().toString();
				String oldText = editUserInput.getText().toString();
				String result=oldText+newText;
				editUserInput.setText(result);
			}
		}
	};
	
	/**
	 * Removes the last character; on empty input it does nothing.
	 */
	private OnClickListener deleteLetterButtonClicklListener= new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(flagStopInput==false){
				int len = editUserInput.getText().length();
				if(len>0){
					String txt = editUserInput.getText().toString();
					String newTxt = txt.substring(0, len-1);
					editUserInput.setText(newTxt);
				}
			}
		}
	};

	private OnClickListener listenSpeechButtonClickListener= new OnClickListener() {
		@Override
		public void onClick(View v) {
			showVoiceModalWindow();
		}
	};
	
	/**
	 * Grades the typed text; empty input only shows a toast and leaves input unblocked.
	 */
	private OnClickListener checkWordButtonClicklListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(flagStopInput==false){
				String userInput = editUserInput.getText().toString();
				if(userInput.equals("")) Toast.makeText(A_ScreenWordsLearn.this, "Вы забыли ввести слово!", Toast.LENGTH_SHORT).show();
				else checkInput(userInput);
			}
		}
	};

	private OnClickListener wordInfoButtonClicklListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(flagStopInput==false){
				// Marked before the card opens, so even a correct answer afterwards does not raise
				// the word's status.
				hintUsed=true;
				Intent intent = new Intent(A_ScreenWordsLearn.this, A_WordCard.class);
				intent.putExtra("eng", wordManager.getCurrentWord().eng);
				intent.putExtra("id_pos", wordManager.getCurrentWord().id_pos);
				// The card always receives CALLER_WORDS_LEARNING_SCREEN as callerId. User dictionary
				// words also send wordType 2 and the Russian text.
				intent.putExtra("callerId", A_WordCard.CALLER_WORDS_LEARNING_SCREEN);
				if(callerId==CALLER_USER_WORDS_LIST_SCREEN) {
					intent.putExtra("wordType", 2);
					intent.putExtra("rus", wordManager.getCurrentWord().rus);
				}
				A_ScreenWordsLearn.this.startActivity(intent);
			}
		}
	};
	
	/**
	 * Handles speech completion and the two ad events; all arrive on the handler created in
	 * initData.
	 */
	private Handler.Callback handlerCallback = new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// MSG_STT_COMPLETE means speech recognition finished. Recognition is stopped and the
			// listening dialog is closed before the results are compared.
			if (msg.what == SpeechInputManager.MSG_STT_COMPLETE) {
				// recognition complete
				// stop listening
				speechInputManager.stopRecognize();
				// вход голосового ввода более не нужен - закрываем окно с анимацией
				dialogVoiceInput.dismiss();
				// In letter mode the recognition results are scored against the current word in
				// the target language, and the score goes to showWindowSpeechResult.
				if(wordManager.getInputType()==WordsManager.FLAG_INPUT_BY_CHARS){
					if(wordManager.getTranslateDirection()==WordsManager.FLAG_RUS_ENG){
						double result = speechAnalyzer.compareWords(wordManager.getCurrentWord().eng, speechInputManager.getResults());
						showWindowSpeechResult(result);
					} else { // from rus
						double result = speechAnalyzer.compareWords(wordManager.getCurrentWord().rus,speechInputManager.getResults());
						showWindowSpeechResult(result);				
					}
				} else { // режим вариантов ответа
					// In variants mode the analyzer picks the spoken variant from the current
					// list; null means no variant matched and opens the failure window.
					String whatDidYouSay = speechAnalyzer.defineCorrectVariant(speechInputManager.getResults(), wordManager.getVariantsList(), wordManager.getTranslateDirection()==WordsManager.FLAG_ENG_RUS);
					if(whatDidYouSay!=null) checkInput(whatDidYouSay);
					else showRecognitionResultWindow(0);
				} 
			} 
			
			// ADVT_CLOSED returns to the list after the interstitial. ADVT_LOAD_COMPLETED only marks
			// the ad as ready.
			if(msg.what == AdvtManager.ADVT_CLOSED){
				backToGroupsList();
			} else if(msg.what == AdvtManager.ADVT_LOAD_COMPLETED){
				// interstitial with some advt was loaded - we can to show it at exit from lesson
				advtWasLoaded=true;
			}

			// Returning false lets the Handler also pass the message to its own handleMessage.
			return false;
		}
	};
	
}
