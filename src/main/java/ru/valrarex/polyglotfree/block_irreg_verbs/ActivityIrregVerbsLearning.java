/*
 * Runs a drill on irregular English verb forms: it shows a Russian verb and a form label, and the
 * user builds the English form from letter buttons or by voice. onCreate sets up ads when the app
 * is free, then reads the options and calls prepear, which picks the enabled forms and calls
 * nextStep, and nextStep calls drawCurrentScreen. checkInput compares the answer with engVerb. A
 * right answer moves on after 1.5 seconds, and a wrong one sets makedError, so the next nextStep
 * asks the same verb and form again. flagStopInput locks the controls from a check until the next
 * screen is drawn. A single Handler carries both speech-recognition and ad messages into hc.
 */
package ru.valrarex.polyglotfree.block_irreg_verbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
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
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.logic.SpeechAnalyzer;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.SpeechInputManager;
import ru.valrarex.polyglotfree.managers.WordsSoundManager;

public class ActivityIrregVerbsLearning extends Activity  {
	
	private IrregVerbsManager verbsManager;
	
	private int playerId;
	
	/**
	 * Set by checkInput and finishLearning and cleared at the end of nextStep; while true, the
	 * letter, delete, info, check and voice actions do nothing.
	 */
	private boolean flagStopInput=false;
	
	/**
	 * Written by showWindowSpeechResult and read later by its Confirm button, so it must be a
	 * field, not a local.
	 */
	boolean voicePassed=false;
	
	private  Handler handler;
	
	private TextView rusLabel;
	private TextView formLabel;
	
	private EditText editUserInput;
	/**
	 * Pixel size taken from the input field in initInterface and applied to the letter buttons
	 * with COMPLEX_UNIT_PX, so buttons match the field's text.
	 */
	private float variantsTextSize=0; 
	
	private ImageButton buttonNextWord;
	private ImageButton buttonStartSpeech;
	private ImageButton buttonDelLetter;
	private ImageButton buttonWordInfo;
	
	private TableLayout lettersTable;
	
	private IrregVerb currentVerb;
	
	/**
	 * Index into verbsForms, not a STATE_ value itself; -1 before the first step.
	 */
	private int currentStateIdx;
	
	/**
	 * Holds the enabled STATE_ constants; prepear ensures it has at least one entry before
	 * nextStep indexes it.
	 */
	private ArrayList<Integer> verbsForms;
	
	/**
	 * The expected answer that checkInput and the speech comparison use.
	 */
	private String engVerb;
	private String rusVerb;
	private String formDescr;
	
	/**
	 * When true, nextStep keeps currentVerb, currentStateIdx, engVerb and formDescr, so the same
	 * question is shown again.
	 */
	private boolean makedError;
	
	private boolean useSound;
	private WordsSoundManager soundManager;
	
	private boolean useVoice;
	private AlertDialog dialogVoiceInput;
	private AlertDialog dialogVoiceResult;
	private SpeechAnalyzer speechAnalyzer;
	private SpeechInputManager speechInputManager;
	private ConnectivityManager connectManager;
	
	private Random rnd;
	 
	private AdvtManager advtManager=null;
	/**
	 * Becomes true on ADVT_LOAD_COMPLETED; leaving the lesson then shows the interstitial, and the
	 * menu opens only when ADVT_CLOSED arrives.
	 */
	private boolean advtWasLoaded=false;
	
	@Override
	public void onBackPressed() {
		//чтобы кнопка выхода из приложения работала, как кнопка выхода в главное меню 
		ExitLesson();
	}
	
	private  Handler.Callback hc=new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// This handler is shared by SpeechInputManager and AdvtManager. MSG_STT_COMPLETE ends
			// recognition and scores the spoken word against engVerb.
			if (msg.what==SpeechInputManager.MSG_STT_COMPLETE) {
	       		speechInputManager.stopRecognize();
	           	dialogVoiceInput.dismiss();
	           	
	           	double result=speechAnalyzer.compareWords(engVerb,speechInputManager.getResults());
	           	
	           	showWindowSpeechResult(result);
			}
			
			// The end of the interstitial path started by finishLearning or ExitLesson.
			if (msg.what==AdvtManager.ADVT_CLOSED) {
				backToLearningMenu();
			}
			
			if (msg.what==AdvtManager.ADVT_LOAD_COMPLETED) {
				advtWasLoaded=true;
			}
			
			return false;
		};
		
	};
	
	/**
	 * finish() takes this lesson off the back stack, so Back in the menu does not return to it.
	 */
	private void backToLearningMenu() {
		Intent intent=new Intent(ActivityIrregVerbsLearning.this,ActivityIrregVerbsLearningMenu.class);
		
		intent.putExtra("playerId", playerId);
		
		startActivity(intent);
		finish();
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
	protected void onDestroy() {
		
		verbsManager.release();
		
		if (soundManager!=null) soundManager.release();
		if (advtManager!=null) advtManager.free();
		
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.irreg_verbs_learning);
		
		// Created before AdvtManager and SpeechInputManager, which receive it in their
		// constructors.
		handler=new Handler(hc);
				
		if (ApplicationManager.isFree()) {
			advtManager=new AdvtManager(this,handler,0);
			LinearLayout l=(LinearLayout)findViewById(R.id.advtBlockLayout);
			advtManager.loadBanner(l);
			
			
			advtWasLoaded=false;
			advtManager.loadInterstitialAd();
		}
		
		// Order matters: loadOptions disables buttonStartSpeech, so the views must exist first,
		// and useSound must be read before the sound manager is made.
		initData();
		initInterface();
		
		loadOptions();
		
		if (useSound) {
			soundManager=new WordsSoundManager(this);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
		} 
		
		prepear();
	}
	
	private void initData() {
		// Defaults to 0 when the extra is absent; the value is passed back to the menu on exit.
		playerId=getIntent().getIntExtra("playerId", 0);
		
		verbsManager=new IrregVerbsManager(this,playerId);
		
		verbsForms=new ArrayList<Integer>();
		
		rnd=new Random();
		
		connectManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	private void initInterface() {
		lettersTable=(TableLayout)findViewById(R.id.lettersTable);
		
		rusLabel=(TextView)findViewById(R.id.rusIrregVerbTextView);
		formLabel=(TextView)findViewById(R.id.formIrregVerbTextView);
		
		editUserInput=(EditText)findViewById(R.id.userInputIrregVerbEditText);
		
		buttonDelLetter=(ImageButton)findViewById(R.id.deleteLetterImageButton);
		buttonDelLetter.setOnClickListener(deleteLetterButtonClicklListener);
		
		buttonWordInfo=(ImageButton)findViewById(R.id.wordInfoImageButton);
		buttonWordInfo.setOnClickListener(wordInfoButtonClicklListener);

		buttonNextWord=(ImageButton)findViewById(R.id.buttonNextWord);
		buttonNextWord.setOnClickListener(checkWordButtonClicklListener);
		
		buttonStartSpeech=(ImageButton)findViewById(R.id.listenSpeechImageButton);
		buttonStartSpeech.setOnClickListener(startSpeechButtonClicklListener);
		
		variantsTextSize=editUserInput.getTextSize(); //default
	}
	
	private void loadOptions() {
		//загрузка настроек приложения
		SharedPreferences options = getSharedPreferences("options", Activity.MODE_PRIVATE);
		
		String optionName;
		Map<String, ?> keys = options.getAll();
		
		optionName="useSound";
		if ( keys.containsKey(optionName) )  {
			// The stored value is parsed as an integer, and only 1 turns sound on.
			useSound= (Integer.parseInt( keys.get(optionName).toString() )==1);
		} else {
			useSound=false;			
		};
		
		optionName="useVoice";
		if ( keys.containsKey(optionName) ) { 
			useVoice= (Integer.parseInt( keys.get(optionName).toString() )==1); //по умолчанию не используем
		};
		
		// With voice off, speechInputManager and speechAnalyzer stay null, and disabling the
		// button keeps the voice dialog from being opened.
		if (useVoice) {
			speechInputManager=new SpeechInputManager(this,handler);
			speechAnalyzer=new SpeechAnalyzer();
		} else {
			buttonStartSpeech.setEnabled(false);
		};
	}
	
	/**
	 * Runs once from onCreate; verbsManager.prepear must come before the isUse… queries and
	 * getNextVerb.
	 */
	private void prepear() {
		verbsManager.prepear();
		
		//строим список используемых форм		
		if (verbsManager.isUseInfinitive()) verbsForms.add(IrregVerbsManager.STATE_INFINITIVE);
		if (verbsManager.isUsePastSimple()) verbsForms.add(IrregVerbsManager.STATE_PASTSIMPLE);
		if (verbsManager.isUsePastParticiple()) verbsForms.add(IrregVerbsManager.STATE_PASTPARTICIPLE);
		if (verbsForms.size()==0)  verbsForms.add(IrregVerbsManager.STATE_PASTSIMPLE); //на всякий случай форма по умолчанию была Past Simple
		
		// -1 so that the first increment in nextStep lands on index 0.
		currentStateIdx=-1;
		makedError=false;
		
		nextStep();
	}
	
	/**
	 * All-forms example with verbsForms [INF, PS, PP]: the index goes 0, 1, 2 on the first verb,
	 * then 3 ≥ 3 wraps it to 0 and fetches a new verb, so each verb is asked in every form in
	 * order. Otherwise each step takes a new verb with a random form.
	 */
	private void nextStep() {
		if (!makedError){ 
			if (verbsManager.isUseAllForms()) {
				if (currentVerb==null) currentVerb=verbsManager.getNextVerb();
				
				currentStateIdx++;
				if (currentStateIdx>=verbsForms.size()) {
					currentStateIdx=0;
					currentVerb=verbsManager.getNextVerb();
				}
				
			} else {
				//выбрана только одна форма - получаем новый номер состояния
				currentStateIdx=rnd.nextInt(verbsForms.size());
				
				currentVerb=verbsManager.getNextVerb();
			}
			
			// A null from getNextVerb ends the lesson before anything reads its fields.
			if  (currentVerb==null) {
				//все слова учены
				finishLearning();				
				return;				
			};
				
			
			// The chosen form selects which field of the verb is the answer: eng, ps or pp.
			switch (verbsForms.get(currentStateIdx)) {
				case IrregVerbsManager.STATE_INFINITIVE: {
					formDescr=" Infinitive  I";
					engVerb=currentVerb.eng;
				} break;
				case IrregVerbsManager.STATE_PASTSIMPLE: {
					formDescr=" Past Simple  II";
					engVerb=currentVerb.ps;
				} break;
				case IrregVerbsManager.STATE_PASTPARTICIPLE: {
					formDescr=" Past Participle  III";
					engVerb=currentVerb.pp;
				} break;
			};
			
			rusVerb=currentVerb.rus;
		};		
		
		// Also runs on a repeat after an error, reloading the same engVerb.
		if (useSound) soundManager.LoadToCach(engVerb);
		
		drawCurrentScreen();
		
		flagStopInput=false;
	}
	
	/**
	 * Clears the input and rebuilds the letter grid from a newly generated letter set, five
	 * buttons per row; for example, 12 letters make rows of 5, 5 and 2.
	 */
	private void drawCurrentScreen() {
		
		rusLabel.setText(rusVerb);		
		
		formLabel.setText(formDescr);
		
		editUserInput.setText("");
						
		verbsManager.generateLetterSet();
		ArrayList<String> letterSet=verbsManager.getLetterSet();		
		
		TableRow.LayoutParams lop;
					
		int lettersInRow=0;
		
		TableRow row=null;
		TableLayout.LayoutParams loPRow=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT,1.0f);
		//строки имеют одинаковый вес, ширина шириной экрана
		
		lop = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT,0.0f);
		//кнопки имеют одинаковый вес
		
		lettersTable.removeAllViews();
		
		lettersInRow=0;
		
		for (String l:letterSet) {
			
			if (lettersInRow==0) {
				row=new TableRow(this);
				row.setLayoutParams(loPRow);
			};
		
			Button newButton=new Button(this);
			
			// Locale.ENGLISH keeps the lowercasing free of locale-specific rules, such as the
			// Turkish dotted i.
			newButton.setText(l.toLowerCase(Locale.ENGLISH));
			
			newButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, variantsTextSize);
			
			newButton.setLayoutParams(lop);
			newButton.setOnClickListener(letterButtonClicklListener);
			
			row.addView(newButton);
			lettersInRow++;
			
			if (lettersInRow==5) {
				lettersTable.addView(row);
				lettersInRow=0;
			};
			
		};
		
		// Adds the last partial row, which the in-loop check only adds once it reaches five.
		if (lettersInRow>0) {
			lettersTable.addView(row);
		};
	}
	
	/**
	 * Appends the tapped button's letter to the end of the input.
	 */
	private View.OnClickListener letterButtonClicklListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!flagStopInput) {
				final String newText, result, oldText;
				
				Button b=(Button)v;
				
				newText=b.getText().toString();
				
				oldText=editUserInput.getText().toString();
				
							
				
				result=oldText+newText;
				
				editUserInput.setText(result);
			};
		}
	};
	
	/**
	 * Removes the last character, and does nothing on empty input.
	 */
	private View.OnClickListener deleteLetterButtonClicklListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!flagStopInput) {
				int l=editUserInput.getText().length();
				if (l>0) {
					String txt=editUserInput.getText().toString();
					
					String newTxt=txt.substring(0, l-1);
					
					editUserInput.setText(newTxt);
				}
			};
		}
	};
	
	private View.OnClickListener startSpeechButtonClicklListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The flagStopInput check for voice input happens inside showVoiceModalWindow.
			showVoiceModalWindow();
		}
	};
	
	private View.OnClickListener wordInfoButtonClicklListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (!flagStopInput) {
				Intent intent=new Intent(ActivityIrregVerbsLearning.this, IrregVerbDetail.class);
				
				intent.putExtra("verb", currentVerb.eng);
				
				startActivity(intent);
			}
		}
	};
	
	private View.OnClickListener checkWordButtonClicklListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!flagStopInput) {
				String userInput;
				
				userInput=editUserInput.getText().toString();
				
				// An empty answer only shows a toast; input stays unlocked and no error is
				// recorded.
				if (userInput.equals("")) {
					Toast.makeText(ActivityIrregVerbsLearning.this, "Вы забыли ввести слово!", Toast.LENGTH_SHORT).show();
				} else {
					checkInput(userInput);
				};
			};
		}
	};
	
	/**
	 * Compares the input exactly (String.equals) with engVerb. Input stays locked until nextStep
	 * runs, either after the 1500 ms delay for a right answer or after OK in the error dialog for
	 * a wrong one.
	 */
	public void checkInput(String input) {
		flagStopInput=true;
		
		if (input.equals(engVerb)) {
			makedError=false;
			if (useSound) soundManager.play(engVerb);
			
			editUserInput.setText(engVerb);
			editUserInput.setBackgroundResource(R.drawable.edit_text_border_right);
			
			// A separate Handler without the hc callback, used only to run the delayed step on the
			// current thread's looper.
			Handler handler = new Handler();
    	    Runnable o = new Runnable() {
				@Override
				public void run() {
					editUserInput.setBackgroundResource(R.drawable.edit_text_border);
					nextStep();
				}
			};
			
			int	delay=1500;
			handler.postDelayed(o,delay);
																
		} else {
			makedError=true;
			editUserInput.setBackgroundResource(R.drawable.edit_text_border_wrong);
			
			showErrorModalWindow(engVerb);
		};
				
	}
	
	/**
	 * Not cancelable, so the only way on is OK, which resets the border and calls nextStep to
	 * repeat the question.
	 */
	private void showErrorModalWindow(String correct) {
		
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		
			
		//задаем свое представление для окна
		builder.setView(getLayoutInflater().inflate(R.layout.a_window_message_box, null));
		
			
		builder.setCancelable(false);
		
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				editUserInput.setBackgroundResource(R.drawable.edit_text_border);
				
				nextStep();
			}
		});
		
		AlertDialog dialog = builder.create();
		
		dialog.show();
		
		//позиционируем тексты
		TextView messageTextView = (TextView)dialog.findViewById(R.id.winMessageSentenceTextView);
		
		messageTextView.setText(correct);
	}
	
	public void finishLearning() {
		// Input stays blocked, also when no verb was left at the start.
		flagStopInput=true;
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.winHeader_LearningFinish));
		
		builder.setIcon(R.drawable.check_64);
		
		builder.setMessage(R.string.winMsg_006_iverbs);
		
		builder.setPositiveButton(getString(R.string.winButton_Ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// This path reaches the menu later, through ADVT_CLOSED in hc.
				if (advtWasLoaded) {
					advtManager.showInterstitialAd();
				} else {
					backToLearningMenu();
				}
				
			}
		});
		
		final AlertDialog dialog=builder.create();
		
		dialog.show();
	}
	
	/**
	 * Asks before leaving; No just closes the dialog, and Yes leaves through the same ad-or-menu
	 * path as finishLearning.
	 */
	private void ExitLesson() {
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		
		String title=getString(R.string.winHeader_FinishStudy);
		
		builder.setTitle(title);
		
		builder.setIcon(R.drawable._question_48);
		
		builder.setMessage(R.string.winMsg_ConfirmExit);
				
		builder.setNegativeButton(getString(R.string.winButton_No), null);
			
		builder.setPositiveButton(getString(R.string.winButton_Yes), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (advtWasLoaded) {
					advtManager.showInterstitialAd();
				} else {
					backToLearningMenu();
				}
			}
		});
		
		final AlertDialog dialog=builder.create();
		 
		dialog.show();	

	}
	
	private void showVoiceModalWindow() {
		//покажем окно ввода голосом
		NetworkInfo nInfo=connectManager.getActiveNetworkInfo();
		// Voice input needs an active connection; without one only a toast is shown.
		if ( null!=nInfo && nInfo.isConnected()) {
			// Keeps a second listening dialog from opening while one is already showing.
			if ( dialogVoiceInput == null || !dialogVoiceInput.isShowing()) {
				 if (!flagStopInput) {
					 // Recognition starts before the dialog appears; MSG_STT_COMPLETE in hc stops
					 // it and dismisses dialogVoiceInput.
					 speechInputManager.beginSpeechForWord();
					
					 AlertDialog.Builder builder=new AlertDialog.Builder(this);
					 
					 builder.setView(getLayoutInflater().inflate(R.layout.a_window_voice_listen, null));
												
					 builder.setCancelable(false);
					
					 builder.setPositiveButton(R.string.winButton_Cancel, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							speechInputManager.stopRecognize();
						}
					});
				
					dialogVoiceInput = builder.create();
									
					dialogVoiceInput.show();
				}; //!flagStopInput
			};//if
		} else {
			Toast.makeText(ActivityIrregVerbsLearning.this, R.string.toastMsg_NoInternetConnection, Toast.LENGTH_SHORT).show();	
		};
	}
	
	private void showWindowSpeechResult(double result) {
		voicePassed=false;
		
		// The score from compareWords must be above 0.9; exactly 0.9 fails.
		if (result>0.9) {
			voicePassed=true;
		};
		
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		
		//задаем свое представление для окна
		builder.setView(getLayoutInflater().inflate(R.layout.a_window_voice_phrase_result, null));
		
		builder.setCancelable(false);
	
		builder.setPositiveButton(R.string.winButton_Confirm, new DialogInterface.OnClickListener() {
		
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A pass submits engVerb itself, so it counts as correct; otherwise the best
				// recognised variant goes through checkInput like typed input.
				if (voicePassed) {
					checkInput(engVerb);
				} else {
					checkInput(speechAnalyzer.getBestVariant());
				}
			};
		});
		
		builder.setNegativeButton(R.string.winButton_OneMoreTime, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Reopens the listening dialog for another attempt without checking any answer.
				if (useVoice) showVoiceModalWindow();
			}
		});
		
		dialogVoiceResult = builder.create();
		
		dialogVoiceResult.show();
		
		//подсказка на результат
		TextView messageTextView=(TextView)dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultTextView);
		messageTextView.setText(R.string.winMsg_003);
		
		messageTextView.setTextColor(getResources().getColor(R.color.selected_item_color));
		
		//английское предложение
		TextView senTextView = (TextView)dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultSentence);
		senTextView.setText(speechAnalyzer.getBestVariant());
		
		// meter
		ImageView imageMeter=(ImageView)dialogVoiceResult.findViewById(R.id.windowVoicePhraseResultImageView);
		imageMeter.setImageResource(R.drawable.speech_done_64);			
	}
}
