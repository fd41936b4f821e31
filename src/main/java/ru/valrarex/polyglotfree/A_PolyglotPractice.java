/*
 * Runs one lesson screen where the learner builds an English sentence by tapping words from up to
 * four on-screen groups, with optional hints, deletion, sound playback and voice input. onCreate
 * shows a loading dialog and must call initData, initInterface and loadOptions in that order,
 * because each step reads fields the previous one sets. Dictionary-loaded and speech-recognition
 * messages both reach the handler callback hc, which starts the first task or grades the spoken
 * phrase. Each finished answer, tapped or spoken, is scored and then leads through a delay or a
 * dialog back to initNextTask. In test mode a screen stopwatch runs per question and, after the
 * last question, the collected score lists go to the result screen.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.view.ViewGroup.LayoutParams;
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
import java.util.Timer;
import java.util.TimerTask;

import ru.valrarex.polyglotfree.ext.TableLayoutEx;
import ru.valrarex.polyglotfree.ext.TextViewEx;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.GroupsManager;
import ru.valrarex.polyglotfree.langengine.words.Word;
import ru.valrarex.polyglotfree.logic.SpeechAnalyzer;
import ru.valrarex.polyglotfree.managers.InputManager;
import ru.valrarex.polyglotfree.managers.ScoreManager;
import ru.valrarex.polyglotfree.managers.SpeechInputManager;
import ru.valrarex.polyglotfree.managers.WordsSoundManager;

public class A_PolyglotPractice extends Activity
{
	/**
	 * Colour for word labels; set from resources in initInterface, then replaced by each group's
	 * own colour every time drawGroup draws a non-empty group, so drawPhraseGroups uses whatever
	 * colour was set last.
	 */
	private int commonTextColor;
	
	/** Размер текста, по умолчанию **/
	private float commonTextSize;
	
	/** Прибавка к размеру текста для выделенных групп **/
	private float incDeltaText;
	
	/** Параметры соединения с интернетом **/
	private ConnectivityManager connectManager;
	
	/** Обработчик сообщений **/
	private Handler handler;
	
	/** Фраза на английском **/
	private String engSentenceText;
	
	/** Класс для хранения и управления нашими группами слов **/
	private GroupsManager groupManager;
	
	/** Менеджер управления вводом предложения **/
	private InputManager inputManager;
	
	/** Менеджер управления счетом **/
	private ScoreManager scoreManager;
	
	/** Анализатор произнесенных фраз **/ 
	private SpeechAnalyzer speechAnalyzer;
	
	/** Модуль распознавания речи **/
	private SpeechInputManager speechInputManager;
	
	/** Модуль воспроизведения аудио **/
	private WordsSoundManager soundManager = null;
	
	/** Индикатор старта таймера **/
	private boolean timerStarted;
	
	/** Диалоговое окно загрузки словарей **/
	private ProgressDialog pdLoadDictionaries;
	
	/** Диалоговое окно распознавания речи **/
	private AlertDialog dialogVoiceInput;
	
	/** Диалоговое окно с итоговым результатом **/
	private AlertDialog dialogVoiceResult;
	
	// Визуальные компоненты //
	/** Группы слов **/
	private TableLayoutEx[] groupsTableLayout = null;
	
	/** Текущий вопрос **/
	private TextView currentQuestionTextView = null;
	
	/** Число правильных ответов **/
	private TextView correctAnswerCntTextView = null;
	
	/** Число ошибочных ответов **/
	private TextView wrongAnswerCntTextView = null;
	
	/** Перевод на русском языке **/
	private TextView rusSentenceTextView = null;
	
	/** Строка для ввода фразы **/
	private EditText engSentenceEditText = null;
	
	/** Кнопка помощь **/
	private ImageButton infoButton = null;
	
	/** Кнопка голосового ввода **/
	private ImageButton voiceButton = null;
	
	/** Кнопка удаления последнего слова **/
	private ImageButton deleteButton = null;
	
	/** Изображение часов **/
	private ImageView clockImageView = null;
	
	/** Время выполнения **/
	private TextView timerTextView = null;
	
	/** Текущий шаг **/
	private ImageView stepImageView = null;
	//------//
	
	/** Таймер **/
	private Timer timer = null;
	
	/** Время старта **/
	private long startTime = 0;
	
	/** Флаг старта нового задания **/
	private boolean taskStart = false;
	
	/**
	 * Lesson, player and mode come from the launching intent in initData; the option flags come
	 * from stored preferences in loadOptions.
	 */
	private int playerId = 0;
	private int lessonNumber = 0;
	private int lessonMode = 0;
	private boolean useInternet = false;
	private boolean useSound = false;
	private boolean useVoice = false;
	private boolean useStrictVoice = false;
	/**
	 * Set by showWindowSpeechResult from the grade and read later by that dialog's confirm button
	 * to pick the correct or wrong path.
	 */
	boolean voicePassed = false;
	
	/** Обработчик сообщений для общения с модулем распознавания **/
	private Handler.Callback hc = new Handler.Callback() {
		
		// Both managers post to the same handler, so the message code decides the action;
		// returning false leaves the message to any further default handling.
		@Override
		public boolean handleMessage(Message msg) {
			
			// Результаты распознавания речи готовы
			if (msg.what == SpeechInputManager.MSG_STT_COMPLETE)
			{
				// Closes the listening dialog, then scores how close the recognized results are to
				// the expected English sentence and shows the graded result window.
				dialogVoiceInput.cancel();
								
				double result = speechAnalyzer.comparePhrases(inputManager.getLesson().getSentence().printEngSentence(), speechInputManager.getResults());
				
				showWindowSpeechResult(result);
			}
			
			// Словари загружены
			if (msg.what == Dictionary.MSG_DICTIONARY_LOAD_COMPLETE)
			{
				// A load-complete message only closes the progress dialog once the lesson says it
				// is ready; taskStart then keeps later load messages from generating a second
				// first task.
				if (inputManager.getLesson().isReady()) 
				{
					pdLoadDictionaries.cancel();
					
					if (taskStart == false)
					{
						initNextTask();
					}
				}
			}
			
			return false;
		}
	};
	
	/** Обработчик метода для счетчика времени **/
	private Runnable Timer_Tick = new Runnable() {
		
		@Override
		public void run() {
			// Elapsed time since startScreenTimer is split into h:mm:ss; for example 3725 seconds
			// gives 1 hour, 125 seconds left, so 2 minutes and 5 seconds, shown as 1:02:05.
			int totalSeconds = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
			int hours = totalSeconds / 3600;
			int secondsRest = totalSeconds % 3600;
			int minutes = secondsRest / 60;
			int seconds = secondsRest % 60;
			
			timerTextView.setText(String.format("%1$01d:%2$02d:%3$02d", hours, minutes, seconds));
		}
	};
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	private void stopScreenTimer()
	{
		// Only reached in LESSON_TEST mode, after initNextTask has started the timer and set this
		// field.
		timer.cancel();
	
		// Clearing the flag lets the next startScreenTimer build a fresh Timer, since a cancelled
		// java.util.Timer cannot schedule tasks again.
		timerStarted = false;
	}
	private void UpdateTimer()
	{
		// Timer tasks run on the Timer's own thread, while views may only be changed on the UI
		// thread, so the tick is posted there.
		runOnUiThread(Timer_Tick);
	}
	
	private void startScreenTimer() 
	{
		// The flag keeps a second call from creating another Timer and resetting the start time
		// while one is already running.
		if (!timerStarted) 
		{
			timerStarted = true;
			timer = new Timer();
			startTime = SystemClock.uptimeMillis();
	
			// First update after 200 ms, then every 500 ms, so the displayed seconds change at
			// most half a second late.
			timer.scheduleAtFixedRate(new TimerTask() {
	
				@Override
				public void run() {
					UpdateTimer();
					
				}
	
			},
					200, // Initial delay
					500 // subsequent rate
			);
		}
	}
	
	
	private void initData()
	{
		Intent intent = getIntent();
		// Defaults when the extra is missing are lesson 8, player 1 and LESSON_PRACTICE.
		lessonNumber = intent.getIntExtra("lessonNumber", 8);
		playerId = intent.getIntExtra("playerId", 1);
		lessonMode = intent.getIntExtra("lessonMode", ScoreManager.LESSON_PRACTICE);
		
		// The handler is built from hc and handed to InputManager, so its dictionary-load messages
		// arrive in hc; loadOptions passes the same handler to the speech module.
		groupManager = new GroupsManager();
		handler = new Handler(hc);
		inputManager = new InputManager(lessonNumber,this,handler);
		scoreManager = new ScoreManager(lessonMode);
		
		connectManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		timerStarted = false;
		taskStart = false;
	}
	
	private void loadOptions()
	{
		// Options are read through getAll and parsed from their string form, so a value stored as
		// either an int or a numeric string works; only 1 means on.
		SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
		Map<String,?> keys = savedOptions.getAll();
		
		if (keys.containsKey("useInternet"))
		{
			useInternet = (Integer.parseInt(keys.get("useInternet").toString()) == 1);
		}
		else useInternet = false;
		
		if (keys.containsKey("useSound"))
		{
			useSound = (Integer.parseInt(keys.get("useSound").toString()) == 1);
		}
		else useSound = false;
		
		// When useVoice or useStrictVoice are missing, the fields keep their declared default of
		// false.
		if (keys.containsKey("useVoice"))
		{
			useVoice = (Integer.parseInt(keys.get("useVoice").toString()) == 1);
		}
		
		if (keys.containsKey("useStrictVoice"))
		{
			useStrictVoice = (Integer.parseInt(keys.get("useStrictVoice").toString()) == 1);
		}
		
		// Voice input needs the internet option too; with internet off, voice is forced off
		// whatever was saved.
		if (useInternet && useVoice) useVoice = true; else useVoice = false;
		
		// The sound manager is created only here, so every later use is guarded by useSound and
		// onDestroy checks it for null.
		if (useSound)
		{
			soundManager = new WordsSoundManager(this);	
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
		}
		
		if (useVoice)
		{
			speechInputManager = new SpeechInputManager(this,handler);
			speechAnalyzer = new SpeechAnalyzer();
		}
		else 
		{
			// Needs voiceButton, which initInterface assigns, so loadOptions must run after
			// initInterface.
			voiceButton.setEnabled(false);
		}
	}
	
	private void initInterface()
	{
		clockImageView = (ImageView)this.findViewById(R.id.winPracticeClockImageView);
		stepImageView = (ImageView)this.findViewById(R.id.winPracticeStepImageView);
		timerTextView = (TextView)this.findViewById(R.id.winPracticeTimerTextView);
		currentQuestionTextView = (TextView)this.findViewById(R.id.winPracticeCurStepTextView);
		correctAnswerCntTextView = (TextView)this.findViewById(R.id.winPracticeCorrectAnswerCntTextView);
		wrongAnswerCntTextView = (TextView)this.findViewById(R.id.winPracticeWrongAnswerCntTextView);
		rusSentenceTextView = (TextView)this.findViewById(R.id.winPracticeRusSentenceTextView);
		engSentenceEditText = (EditText)this.findViewById(R.id.winPracticeEngSentenceEditText);
		// Word labels are drawn in pixels at 10% larger than the input field's text; for a 40 px
		// field that is 44 px.
		commonTextSize = engSentenceEditText.getTextSize() * 1.1f;
		
		deleteButton = (ImageButton)this.findViewById(R.id.imageButtonDelete);
		deleteButton.setOnClickListener(deleteButtonListener);
		
		voiceButton = (ImageButton)this.findViewById(R.id.imageButtonVoiceInput);
		voiceButton.setOnClickListener(voiceButtonListener);
		
		infoButton = (ImageButton)this.findViewById(R.id.imageButtonInfo);
		infoButton.setOnClickListener(hintButtonListener);
		
		LinearLayout groupsLayout = (LinearLayout)this.findViewById(R.id.winPracticeGroupsLinearLayout);
		
        LinearLayout.LayoutParams lop = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1);
        lop.setMargins(0, 3, 0, 3);
		
		// Four fixed group tables; each stores its index so the click handler can tell which group
		// a tapped word came from.
		groupsTableLayout = new TableLayoutEx[4];
		for (int i=0;i<4;i++)
		{
			groupsTableLayout[i] = new TableLayoutEx(this);
			groupsTableLayout[i].setBackgroundColor(this.getResources().getColor(R.color.back_ground_bright_color));
			groupsTableLayout[i].setLayoutParams(lop);
			groupsTableLayout[i].setGroupNum(i);
			groupsTableLayout[i].setPadding(0, 3, 0, 3);
			groupsLayout.addView(groupsTableLayout[i]);
		}
		
		// Режим обучения
		if (scoreManager.getMode() == ScoreManager.LESSON_PRACTICE)
		{
			infoButton.setEnabled(true);
			clockImageView.setVisibility(View.INVISIBLE);
			timerTextView.setVisibility(View.INVISIBLE);
			stepImageView.setVisibility(View.INVISIBLE);
			currentQuestionTextView.setVisibility(View.INVISIBLE);
		}
		else
		{
			infoButton.setEnabled(false);
			clockImageView.setVisibility(View.VISIBLE);
			timerTextView.setVisibility(View.VISIBLE);
			stepImageView.setVisibility(View.VISIBLE);
			currentQuestionTextView.setVisibility(View.VISIBLE);
		}
		
		commonTextColor = this.getResources().getColor(R.color.common_text_color);
		
		// Zero means the bold verb groups in drawGroup come out at the same size as other words.
		incDeltaText = 0;
		
	}
	
	private void initNextTask()
	{
		// Set before anything else so a later dictionary-load message does not start another task.
		taskStart = true;
		scoreManager.printScoreOnUI(correctAnswerCntTextView, wrongAnswerCntTextView, currentQuestionTextView);
		
		// Режим теста: после 20 заданий показываем результат
		if (scoreManager.getMode() == ScoreManager.LESSON_TEST && scoreManager.getCurrentStep() == ScoreManager.NUM_OF_QUESTIONS)
		{				
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					Intent intent = new Intent(A_PolyglotPractice.this,A_PolyglotLessonResult.class);
					intent.putExtra("lessonNumber", lessonNumber);
					intent.putExtra("playerId", playerId);
					intent.putIntegerArrayListExtra("answersList", scoreManager.getAnswersList());
					intent.putIntegerArrayListExtra("timesList", scoreManager.getTimesList());
					intent.putIntegerArrayListExtra("wordsCountList", scoreManager.getWordsCountList());
					A_PolyglotPractice.this.startActivity(intent);
					A_PolyglotPractice.this.finish();
				}
			},300); 
		}
		else
		{
			// Генерируем задание
			inputManager.getLesson().generate();
			
			engSentenceText = inputManager.getLesson().getSentence().printEngSentence();
			
			rusSentenceTextView.setText(inputManager.getLesson().getSentence().printRusSentence());
			engSentenceEditText.setText(inputManager.getLesson().getSentence().getHint());
			
			// The phrase audio is loaded now so it can be played as soon as the answer is right.
			if (useSound) soundManager.loadPhrase(engSentenceText); // загружаем звук фразы
			
			inputManager.init();
			// Groups are built from the new sentence, then the sentence's extra groups are added,
			// and only then is the group state reset, before drawing.
			groupManager.generateGroupList(inputManager.getLesson().getSentence().getEngSentence(),this.getResources());
			initExtraGroups();
			groupManager.init();
			drawVariants();
			
			// Запускаем секундомер, если выбран режим теста
			if (scoreManager.getMode() == ScoreManager.LESSON_TEST) {
				// startTimeSave is matched by finishTimeSave when the answer is finished, by
				// tapping or by voice.
				startScreenTimer();
				scoreManager.startTimeSave();
			}
		}
	}

	private void drawVariants()
	{
		// When position 0 changed, all four tables are redrawn; any other position redraws only
		// that one table.
		int lastChangePos = groupManager.getLastChangedPosition();
		
		if (lastChangePos == 0) // Если изменилась первая группа слов, все перерисовываем
		{
			BaseGroup[] curGroups = groupManager.getCurrentGroups();
			
			for (int i=0;i<4;i++)
			{
				// Группа фраз занимает все строки
				if (curGroups[i] != null && curGroups[i].getType() == Dictionary.TYPE_PHRASE)
				{
					drawPhraseGroups(curGroups[i]);
					return;
				}
				
				drawGroup(curGroups[i],groupsTableLayout[i]);
			}
		}
		else // Иначе перерисовываем только последнюю
		{
			BaseGroup curGroup = groupManager.getCurrentGroups()[lastChangePos];
			drawGroup(curGroup,groupsTableLayout[lastChangePos]);
		}
	}
	
	private void drawPhraseGroups(BaseGroup gr)
	{
		// Each phrase variant gets its own table, filling the group tables in order from index 0,
		// one row with one centred label each.
		ArrayList<Word> variants = gr.getVariants();
		
		TableRow.LayoutParams loP = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
		TableLayout.LayoutParams loPRow = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
		
		int idx = 0;
		for (Word item : variants)
		{
			TableRow row = new TableRow(this);
			row.setLayoutParams(loPRow);
		
			TextViewEx label = new TextViewEx(this);
			label.setText(item.printEng());
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
			label.setTextColor(commonTextColor);
			label.setId(item.getId());
			
			label.setLayoutParams(loP);
			label.setGravity(Gravity.CENTER);
			
			label.setOnClickListener(groupButtonClickListener);
			label.setOnTouchListener(groupButtonTouchListener);
			// Every phrase label gets column 9, and that is the word number the click handler
			// passes to inputProcessing for phrases.
			label.setColumnNum(9);
			
			row.addView(label);

			groupsTableLayout[idx].removeAllViews();
			groupsTableLayout[idx++].addView(row);
		}
	}
	
	private TableRow makeEmptyGroup()
	{
		// A placeholder row keeps an empty group at the same height as a filled one; the "x" is
		// drawn in the background colour so it cannot be seen.
		TableLayout.LayoutParams loPRow = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
		TableRow.LayoutParams loP = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
		
		TableRow emptyGroup = new TableRow(this);
		emptyGroup.setLayoutParams(loPRow);
		
		TextViewEx label = new TextViewEx(this);
		label.setText("x");
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
		label.setTextColor(this.getResources().getColor(R.color.back_ground_bright_color));
		label.setLayoutParams(loP);
		label.setGravity(Gravity.CENTER);
		
		emptyGroup.addView(label);
		
		return emptyGroup;
	}
	
	/** Функция отрисовки полученной группы 
	 * @param gr
	 * @param table
	 */
	private void drawGroup(BaseGroup gr, TableLayoutEx table)
	{
		// Old rows are always cleared; a null group gets only the invisible placeholder.
		table.removeAllViews();
		
		if (gr == null) table.addView(makeEmptyGroup());
		else
		{
			TableRow.LayoutParams loP = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
			TableLayout.LayoutParams loPRow = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);

			int count = gr.getVariants().size();
			ArrayList<Word> variants = gr.getVariants();
			commonTextColor = gr.getTextColor();
			
			// Rows are built only when there are fewer than six variants, all of them in a single
			// row of equal-weight labels.
			if (count < 6)
			{
				TableRow row = new TableRow(this);
				row.setLayoutParams(loPRow);

				int step = 0;
				
				for (Word item : variants)
				{
					TextViewEx label = new TextViewEx(this);
					label.setText(item.printEng());
					label.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
					label.setTextColor(commonTextColor);
					
					// Special-verb and to-be groups are bold and enlarged by incDeltaText; pronoun
					// groups are italic.
					if (gr.getType() == Dictionary.TYPE_SPECIALVERB || gr.getType() == Dictionary.TYPE_TOBE)
					{
						label.setTypeface(null, Typeface.BOLD);
						label.setTextSize(TypedValue.COMPLEX_UNIT_PX,  commonTextSize + incDeltaText);
					}
					
					if (gr.getType() == Dictionary.TYPE_PRONOUN)
					{
						label.setTypeface(null, Typeface.ITALIC);
					}
					
					label.setId(item.getId());
					
					label.setLayoutParams(loP);
					label.setGravity(Gravity.CENTER);
					
					label.setOnClickListener(groupButtonClickListener);
					label.setOnTouchListener(groupButtonTouchListener);
					
					// The column index is the label's position in the row and is what the click
					// handler reads back as the word number.
					label.setColumnNum(step++);
	
					row.addView(label);
				}
	
				table.addView(row);
			}
		}
	}	
	
	/** Обработчик ввода слова
	 * @param grNum
	 * @param wordNum
	 */
	private void inputProcessing(int grNum, int wordNum)
	{
		// The choice is recorded in the group manager before the word is read back and appended to
		// the user's sentence.
		groupManager.getInput(grNum, wordNum);
		Word word = groupManager.getChoosenWord(grNum, wordNum);
		inputManager.addWord(word);
		engSentenceEditText.setText(inputManager.getCurUserText());
		
		if (inputManager.isInputFinish())
		{				
			// In test mode timing stops at the moment the sentence is complete, before it is
			// checked.
			if (scoreManager.getMode() == ScoreManager.LESSON_TEST)
			{
				scoreManager.finishTimeSave();
				stopScreenTimer();
			}
									
			if (inputManager.isInputCorrect())
			{
				if (useSound)  soundManager.playPhrase(engSentenceText);
				
				scoreManager.incCorrectAnswers();
				scoreManager.setWordsCountInSentence(inputManager.getLesson().getSentence().getEngSentence().size());
				engSentenceEditText.setText(engSentenceText);
				engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border_right);
				Toast.makeText(getApplicationContext(), getString(R.string.toastMsg_AllRight), Toast.LENGTH_SHORT).show();
				Handler handler = new Handler();
				// The green border and toast stay for 3 s with sound, so the phrase can play, or
				// 1.8 s without, then the next task starts.
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border);
						initNextTask();
					}
				}, (useSound)?3000 : 1800);
			}
			else 
			{
				// A wrong answer is counted right away; the next task starts only when the learner
				// confirms the modal dialog.
				scoreManager.incWrongAnswers();
				scoreManager.setWordsCountInSentence(inputManager.getLesson().getSentence().getEngSentence().size());
				// Выводим на экран правильный ответ
				showErrorModalWindow(engSentenceText);
			}
		}
		
		// Runs on every input, including the one that finishes the sentence, so the groups show
		// the state after the latest choice.
		drawVariants();		
	}
	
	private void ExitLesson()
	{
		// Confirmation before leaving; "No" has no listener and just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		if (scoreManager.getMode() == ScoreManager.LESSON_PRACTICE)
		{
			builder.setTitle(getString(R.string.winHeader_FinishStudy));
		}
		else
		{
			builder.setTitle(getString(R.string.winHeader_FinishTest));
		}
		
		builder.setIcon(R.drawable._question_48);
		builder.setMessage(R.string.winMsg_ConfirmExit);
		
		builder.setNegativeButton(R.string.winButton_No, null);
		builder.setPositiveButton(R.string.winButton_Yes, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// "Yes" opens the lesson menu for the same lesson and player and finishes this
				// screen, so any unfinished result is not saved here.
				Intent intent = new Intent(A_PolyglotPractice.this,A_PolyglotLessonMenu.class);
				intent.putExtra("lessonNumber", lessonNumber);
				intent.putExtra("playerId", playerId);
				A_PolyglotPractice.this.startActivity(intent);
				A_PolyglotPractice.this.finish();
			}
		});
		
		builder.create().show();
	}
	
	/** Отрисовка модального окна с ошибкой 
	 * @param correctSentence
	 */
	private void showErrorModalWindow(String correctSentence)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(getLayoutInflater().inflate(R.layout.a_window_message_box, null));
		// Not cancellable, so the only way out is OK, which starts the next task.
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				initNextTask();
			}
		});
		
		AlertDialog dialog = builder.create();
		dialog.show();
				
		// The text view is inside the inflated layout, so it is looked up through the dialog after
		// show().
		TextView messageTextView = (TextView) dialog.findViewById(R.id.winMessageSentenceTextView);
		messageTextView.setText(correctSentence);
	}
	
	/** Отрисовка модального окна для голосового ввода **/
    private void showVoiceModalWindow()
    {   
    	// Recognition needs a live connection; without one only a toast is shown.
    	NetworkInfo nInfo = connectManager.getActiveNetworkInfo();
    	
    	if (nInfo != null && nInfo.isConnected())
    	{               
    		// The guard stops a second tap from starting recognition again while the listening
    		// dialog is still open.
    		if (dialogVoiceInput == null || !dialogVoiceInput.isShowing())
    		{
    			 // Recognition starts before the dialog is shown; its result comes back as
    			 // MSG_STT_COMPLETE in hc, which closes this dialog.
    			 speechInputManager.beginSpeechForSentence();
    			
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 
		        builder.setView(getLayoutInflater().inflate(R.layout.a_window_voice_listen, null));
		        builder.setCancelable(false);
		        builder.setPositiveButton(R.string.winButton_Cancel, new OnClickListener() {
		        	
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	speechInputManager.stopRecognize();
		            }
		        });
		        
		        dialogVoiceInput = builder.create();
		        dialogVoiceInput.show();
    		}
    	}
    	else
    	{
    		Toast.makeText(this, R.string.toastMsg_NoInternetConnection, Toast.LENGTH_SHORT).show();
    	}
    }
	
	/** Отрисовка модального окна (результат распознавания речи) 
	 * @param result
	 */
	private void showWindowSpeechResult(double result)
	{
		String msg = null;
		int picRes = 0;
		int color = 0;
		int grade = 0;
		// Strict mode raises every threshold by 0.05; for example 0.92 gives grade 5 normally but
		// grade 4 in strict mode, with 0.95 needed for 5.
		double delta = (useStrictVoice)?0.05:0;
		
		if (result >= 0.9 + delta)
		{
			picRes = R.drawable.voice_result_5;
			msg = "Великолепно!";
			color = R.color.blue_correct_color;
			grade = 5;
		}
		if (result >= 0.75 + delta && result < 0.9 + delta)
		{
			picRes = R.drawable.voice_result_4;
			msg = "Очень хорошо!";
			color = R.color.selected_item_color;
			grade = 4;
		}
		if (result >= 0.6 + delta && result < 0.75 + delta)
		{
			picRes = R.drawable.voice_result_3;
			msg = "Что-то похожее!";
			color = R.color.purple_error_color;
			grade = 3;
		}
		if (result < 0.6 + delta)
		{
			picRes = R.drawable.voice_result_2;
			msg = "Ничего не понятно!";
			color = R.color.red_error_color;
			grade = 2;
		}
		
		// Passing needs grade 4 normally and grade 5 in strict mode, so 0.92 passes normally but
		// fails in strict mode.
		voicePassed = false;
		
		if (useStrictVoice)
		{
			if (grade >= 5) voicePassed = true;
		}
		else
		{
			if (grade >= 4) voicePassed = true;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(getLayoutInflater().inflate(R.layout.a_window_voice_phrase_result, null));
		builder.setCancelable(false);
		// Confirm commits the grade as a correct or wrong answer; "one more time" starts a new
		// recognition without scoring.
		builder.setPositiveButton(R.string.winButton_Confirm, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (voicePassed)
				{
					setSpeechInput_Correct();
				}
				else
				{
					setSpeechInput_Wrong();
				}
			}
		});
		builder.setNegativeButton(R.string.winButton_OneMoreTime, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showVoiceModalWindow();
			}
		});
		
		dialogVoiceResult = builder.create();
		dialogVoiceResult.show();
		
		TextView messageTextView = (TextView) dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultTextView);
		messageTextView.setText(msg);
		messageTextView.setTextColor(this.getResources().getColor(color));
		
		TextView senTextView = (TextView) dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultSentence);
		// Shows the recognized variant that the analyzer picked as the best match during
		// comparePhrases.
		senTextView.setText(speechAnalyzer.getBestVariant());
		
		ImageView ptrPicture = (ImageView)dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultImageView);
		ptrPicture.setImageResource(picRes);
	}
	
	private void setSpeechInput_Correct()
	{
		// Scores a spoken answer the same way as a tapped one, but with shorter delays: 2.5 s with
		// sound, 1.2 s without.
		if (scoreManager.getMode() == ScoreManager.LESSON_TEST)
		{
			scoreManager.finishTimeSave();
			stopScreenTimer();
		}
		
		scoreManager.incCorrectAnswers();
		scoreManager.setWordsCountInSentence(inputManager.getLesson().getSentence().getEngSentence().size());
		engSentenceEditText.setText(inputManager.getLesson().getSentence().printEngSentence());
		engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border_right);
		Toast.makeText(this, R.string.toastMsg_AllRight, Toast.LENGTH_SHORT).show();
		
		if (useSound)  soundManager.playPhrase(engSentenceText);
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				engSentenceEditText.setBackgroundResource(R.drawable.edit_text_border);
				initNextTask();
			}
		}, (useSound)?2500 : 1200);
	}
	
	/**
	 * Same scoring as a wrong tapped answer; the error dialog's OK starts the next task.
	 */
	private void setSpeechInput_Wrong()
	{
		if (scoreManager.getMode() == ScoreManager.LESSON_TEST)
		{
			scoreManager.finishTimeSave();
			stopScreenTimer();
		}
		
		scoreManager.incWrongAnswers();
		scoreManager.setWordsCountInSentence(inputManager.getLesson().getSentence().getEngSentence().size());
		showErrorModalWindow(engSentenceText);
	}
	
	/** Обработчик нажатия группы слов **/
	private View.OnClickListener groupButtonClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Taps are ignored once the sentence is complete, so nothing can be added while the
			// result is shown.
			if (!inputManager.isInputFinish())
			{
				TextViewEx curLabel = (TextViewEx)v;
				int wordNum = curLabel.getColumnNum();
				// The group number is found by climbing label, then row, then table, which depends
				// on drawGroup and drawPhraseGroups adding labels straight into rows inside a
				// TableLayoutEx.
				TableRow curRow = (TableRow)curLabel.getParent();
				TableLayoutEx curTableGroup = (TableLayoutEx)curRow.getParent();
				
				int grNum = curTableGroup.getGroupNum();
				
				inputProcessing(grNum, wordNum);
			}			
		}
	};
	
	/** Обработчик нажатия подсказки **/
	private View.OnClickListener hintButtonListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			if (!inputManager.isInputFinish())
			{
				// While the input so far is correct, a hint enters the next right word as if it
				// were tapped; otherwise it removes the last word, so repeated hints first strip
				// wrong words one per press.
				if (inputManager.checkCurrentState())
				{
					Word correctWord = inputManager.getNextCorrectWord();
					groupManager.findGroupAndColumn(correctWord);
					inputProcessing(groupManager.getCorrectGroup(), groupManager.getCorrectColumn());
				}
				else
				{
					groupManager.undoLastInput();
					inputManager.removeWord();
					engSentenceEditText.setText(inputManager.getCurUserText());
					drawVariants();
				}
			}
		}
	};
	
	/** Обработчик нажатия на удаление последнего введенного слова **/
	private View.OnClickListener deleteButtonListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
					
			// Once the sentence is complete, deletion is blocked so a scored answer cannot be
			// changed.
			if (inputManager.isInputFinish())
				return;
			
			// The last choice is undone in both managers so the group state and the typed text
			// stay in step.
			groupManager.undoLastInput();
			inputManager.removeWord();
			engSentenceEditText.setText(inputManager.getCurUserText());
			drawVariants();
		}
	};
	
	/** Обрабатываем нажатие кнопки голосового ввода **/
	private View.OnClickListener voiceButtonListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The button is disabled when voice is off; the flag check also keeps
			// speechInputManager, which is null then, from being used.
			if (useVoice)
			{
				showVoiceModalWindow();
			}			
		}
	};
	
	/** Обработчик нажатия на группу **/
	private View.OnTouchListener groupButtonTouchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(final View v, MotionEvent event) {
			
			// The orange highlight set on press is cleared 200 ms after release; returning false
			// lets the click listener still receive the tap.
			if (event.getAction() == MotionEvent.ACTION_UP)
			{				
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
		            @Override
		            public void run() {
		            	v.setBackgroundColor(A_PolyglotPractice.this.getResources().getColor(R.color.back_ground_bright_color));
		            }
		        }, 200);
			}
			
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				v.setBackgroundColor(Color.rgb(254, 154, 46));
			}			
			return false;
		}
	};
	
	@Override
	public void onBackPressed()
	{
		// Back goes through the exit confirmation instead of closing the screen at once.
		ExitLesson();
	}
	
	@Override 
    protected void onCreate(Bundle savedInstanceState)  {        
        super.onCreate(savedInstanceState); 
        setContentView(R.layout.a_polyglot_practice); 
        
        // Диалог загрузки словарей
        pdLoadDictionaries = new ProgressDialog(this);
        pdLoadDictionaries.setTitle(getString(R.string.winHeader_ReadWords));
        pdLoadDictionaries.setMessage(getString(R.string.winMsg_PleaseWait));
        pdLoadDictionaries.setIndeterminate(true);
        pdLoadDictionaries.setCanceledOnTouchOutside(false);
        pdLoadDictionaries.setCancelable(false);
        // The dialog is not cancellable and is closed only by MSG_DICTIONARY_LOAD_COMPLETE once
        // the dictionaries are ready.
        pdLoadDictionaries.show();
        //------------------------//
        
        initData();
        // initData must come first, since initInterface reads scoreManager's mode and loadOptions
        // needs the handler and voiceButton.
        initInterface();
        loadOptions();
    }
	
	@Override
	protected void onDestroy()
	{
		// The managers exist only when their options were on, hence the null checks; the timer
		// exists only once a test question has started.
		if (speechInputManager != null) speechInputManager.release();
		if (soundManager != null) soundManager.release();
		if (timer != null) timer.cancel();
        super.onDestroy();
	}
	
	/**
	 * Must run after generateGroupList and before groupManager.init, the order used in
	 * initNextTask, so the extra groups are part of the reset group set.
	 */
	private void initExtraGroups()
	{
		ArrayList<BaseGroup> extraList = inputManager.getLesson().getSentence().getExtraGroups();
		for (BaseGroup bg : extraList)
		{
			groupManager.addExtraGroup(bg, this.getResources());
		}
	}
}
