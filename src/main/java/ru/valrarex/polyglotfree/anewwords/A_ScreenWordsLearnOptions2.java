/*
 * Settings screen for word learning that picks one of four learning methods, an input type for
 * methods 1 and 2, what happens to learned words and the days between repeats, the repeat count
 * and the number of words. In the free build it also shows an ad banner and passes pause, resume
 * and destroy on to AdvtManager. onCreate sets up the views and listeners and then loadOptions
 * restores values from the "options" SharedPreferences file under keys prefixed "OptionsWords_".
 * The four method buttons share one click listener that keeps exactly one of them checked and
 * blocks method 4 in the free build. Pressing Back commits the fields and returns to
 * A_LearningWordsMenu with the same playerId.
 */
package ru.valrarex.polyglotfree.anewwords;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import ru.valrarex.polyglotfree.A_LearningWordsMenu;
import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.managers.ApplicationManager;

/**
 * Listeners keep the int fields in line with the widgets, and saveOptions writes them all, except
 * learnedWordDays, which is parsed from its box only at save time.
 */
public class A_ScreenWordsLearnOptions2 extends Activity {
 
    /**
     * Codes 1 or 2 from the method-1 input group; it defaults to 1 when unsaved.
     */
    private int inputTypeForMethod_1;
  
    /**
     * Codes 1 or 2 from the method-2 input group; unlike method 1, it defaults to 2.
     */
    private int inputTypeForMethod_2;
   
    private int learnedWordAction;
    private RadioGroup radioGroupLearnedWords;
    private int learnedWordDays;
    private EditText daysBetweenRepeatEditText;

    private SeekBar repeatCountSeekBar;
    private int repeatCount;
    private TextView repeatCountTextView;
    private int playerId;
    private SeekBar wordsCountSeekBar;
    private TextView wordsCountTextView;
    private int wordsCount;
    /**
     * Stays null unless ApplicationManager.isFree() is true; each lifecycle method checks for null
     * before using it.
     */
    private AdvtManager advtManager=null;
    
    
    //Method
    private int learnWordMethod;
    /**
     * Separate groups so that methods 1 and 2 each keep their own input type.
     */
    private RadioGroup radioGroupInputMethod_1,radioGroupInputMethod_2;
    /**
     * The four method buttons are kept mutually exclusive by changeMethodRadioButtonClick rather
     * than by a group, and each button's tag holds its method number.
     */
    private RadioButton rbMethod_1;
    private RadioButton rbMethod_2;
    private RadioButton rbMethod_3;
    private RadioButton rbMethod_4;
    
    
    @Override
    public void onBackPressed() {
        backToLearningWordsMenu();
    }

    private void backToLearningWordsMenu() {
        // Saves before leaving, so changes reach the preferences only through Back.
        saveOptions();
        Intent intent = new Intent(this, A_LearningWordsMenu.class);
        intent.putExtra("playerId", playerId);          
        startActivity(intent);
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.a_screen_word_learn_setup2);
      // The banner is loaded only in the free build, into advtBlockLayout.
      if (ApplicationManager.isFree())
      {
          LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
          advtManager = new AdvtManager(this, null, 0L);
          advtManager.loadBanner(l);
      }
      
      // The intent extra defaults to 0 when absent.
      playerId = getIntent().getIntExtra("playerId", 0);
      initInterface();
      // loadOptions runs after initInterface because it clicks the method buttons and checks radio
      // items whose listeners must already be attached.
      loadOptions();
    }

    @Override
   protected void onResume() {
       super.onResume();
      if (advtManager!=null) advtManager.resume();
   }
    
    @Override
   protected void onPause() {
      // The ad is paused before the activity's own pause runs.
      if (advtManager!=null) advtManager.pause();
       super.onPause();
   }
   
  
  
    @Override
    protected void onDestroy() {
      // The ad manager is freed before the activity is destroyed.
      if (advtManager!=null) advtManager.free();
      super.onDestroy();
    }

    private void initInterface() {
    	
      rbMethod_1 = (RadioButton) findViewById(R.id.methodTranslateRusEngRadioButton);
      // All four buttons get the same listener, which reads the tag to decide which method was
      // chosen.
      rbMethod_1.setOnClickListener(changeMethodRadioButtonClick);
      rbMethod_2 =(RadioButton) findViewById(R.id.methodTranslateEngRusRadioButton);
      rbMethod_2.setOnClickListener(changeMethodRadioButtonClick);
      rbMethod_3 =(RadioButton) findViewById(R.id.methodTranslateBothRadioButton);
      rbMethod_3.setOnClickListener(changeMethodRadioButtonClick);
      rbMethod_4 = (RadioButton) findViewById(R.id.methodTranslateDictationRadioButton);
      rbMethod_4.setOnClickListener(changeMethodRadioButtonClick);

    
      //Method_1
        radioGroupInputMethod_1 = (RadioGroup) findViewById(R.id.inputTypeMethod1RadioGroup);
        radioGroupInputMethod_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                
                // An unknown id leaves inputTypeForMethod_1 unchanged.
                switch (checkedId) {
                case R.id.inputTypeMethod1RadioGroupItem1:
                	inputTypeForMethod_1 = 1;
                    break;
                case R.id.inputTypeMethod1RadioGroupItem2:
                	inputTypeForMethod_1 = 2;
                    break;
                   
                default:
                    break;
                }
            }
        });
        
        radioGroupInputMethod_2 = (RadioGroup) findViewById(R.id.inputTypeMethod2RadioGroup); 
        radioGroupInputMethod_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                
                switch (checkedId) {
                case R.id.inputTypeMethod2RadioGroupItem1:
                	inputTypeForMethod_2 = 1;
                    break;
                case R.id.inputTypeMethod2RadioGroupItem2:
                	inputTypeForMethod_2 = 2;
                    break;
                   
                default:
                    break;
                }
            }
        });
        
        daysBetweenRepeatEditText = (EditText) findViewById(R.id.repeatDaysCntEditText);    
        radioGroupLearnedWords = (RadioGroup) findViewById(R.id.learnedWordsRadioGroup); 
        radioGroupLearnedWords.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                
                // Action 1 disables the day box and action 2 enables it.
                switch (checkedId) {
                case R.id.learnedWordsRadioGroupItem1:
                    learnedWordAction = 1;
                    daysBetweenRepeatEditText.setEnabled(false);
                    break;
                case R.id.learnedWordsRadioGroupItem2:
                    learnedWordAction = 2;
                    daysBetweenRepeatEditText.setEnabled(true);
                    break;
                default:
                    break;
                }
            }
        });
        
        // The labels must exist before the seek bar listeners below can write to them.
        repeatCountTextView  = (TextView) findViewById(R.id.learningWordsSetupRepeatCountTextView);
        wordsCountTextView = (TextView) findViewById(R.id.learningWordsSetupWordsCountTextView);
      
        repeatCountSeekBar =(SeekBar) findViewById(R.id.learningWordsSetupRepeatCountSeekBar);    
        repeatCountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                
            }
            
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                // Offset of 2: progress 4 gives 6 repeats, the default.
                repeatCount = progress+ 2;
             repeatCountTextView.setText(""+repeatCount);
                
            }
        });
        
        wordsCountSeekBar = (SeekBar) findViewById(R.id.learningWordsSetupWordsCountSeekBar);
        wordsCountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                
            }
            
      
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                
            }
            
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                // Offset of 5: progress 10 gives 15 words, the default.
                wordsCount = progress+5;
                wordsCountTextView.setText(""+wordsCount);                
            }
        });
        
        
    }

    // Method 4 (dictation) is only available in the paid version
    private View.OnClickListener changeMethodRadioButtonClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// By the time onClick runs, the click has already toggled the button to checked.
			RadioButton curRb = (RadioButton)v;
			// The tag "4" in the free build undoes that toggle and shows a toast; learnWordMethod
			// is not changed.
			if (curRb.getTag().toString().equals("4") && ApplicationManager.isFree())
			{
				curRb.setChecked(false);
				Toast.makeText(getApplicationContext(), R.string.toast_method_only_in_paid_version, Toast.LENGTH_SHORT).show();
			}
			else
			{
			// Clearing all four and then checking the clicked one leaves exactly one method
			// checked.
			rbMethod_1.setChecked(false);
			rbMethod_2.setChecked(false);
			rbMethod_3.setChecked(false);
			rbMethod_4.setChecked(false);
			curRb.setChecked(true);
			
			// The tag must be text that parses as an integer, or this throws. loadOptions expects
			// rbMethod_1 to rbMethod_4 to carry the tags 1 to 4.
			learnWordMethod = Integer.parseInt(curRb.getTag().toString());

			}
		}
	};

    
    private void loadOptions() {
        SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
        Map<String, ?> keys = savedOptions.getAll();
       
        // These keys are distinct from the unprefixed keys that A_ScreenWordsLearnOptions keeps in
        // the same "options" file, so the two screens do not overwrite each other.
        if (keys.containsKey("OptionsWords_LearnMethod")){
        	learnWordMethod = Integer.parseInt(keys.get("OptionsWords_LearnMethod").toString());
        }else {
        	learnWordMethod = 1;
        }
        // performClick runs the shared listener. In the free build a saved 4 shows the toast and
        // leaves learnWordMethod at 4, which is saved again on exit. Values outside 1 to 4 click
        // nothing.
        switch (learnWordMethod) {    
        case 1:
            rbMethod_1.performClick();
            break;
        case 2:
            rbMethod_2.performClick();
            break;
        case 3:
        	rbMethod_3.performClick();
            break;
        case 4:
        	rbMethod_4.performClick();
            break;
        
        default:
            break;
        }
        
        if (keys.containsKey("OptionsWords_InputType_Method1")){
            inputTypeForMethod_1 = Integer.parseInt(keys.get("OptionsWords_InputType_Method1").toString());
        }else {
        	inputTypeForMethod_1 = 1;
        }
        // Checking the item fires the group listener, which sets the same code again.
        switch (inputTypeForMethod_1) {
        case 1: 
            ((RadioButton) findViewById(R.id.inputTypeMethod1RadioGroupItem1)).setChecked(true);
            break;
        case 2:
            ((RadioButton) findViewById(R.id.inputTypeMethod1RadioGroupItem2)).setChecked(true);
            break;
           
        default:
            break;
        }
        
        if (keys.containsKey("OptionsWords_InputType_Method2")){
            inputTypeForMethod_2 = Integer.parseInt(keys.get("OptionsWords_InputType_Method2").toString());
        }else {
        	inputTypeForMethod_2 = 2;
        }
        switch (inputTypeForMethod_2) {
        case 1: 
            ((RadioButton) findViewById(R.id.inputTypeMethod2RadioGroupItem1)).setChecked(true);
            break;
        case 2:
            ((RadioButton) findViewById(R.id.inputTypeMethod2RadioGroupItem2)).setChecked(true);
            break;
           
        default:
            break;
        }
        
        if (keys.containsKey("OptionsWords_learnedWordAction")){
            learnedWordAction = Integer.parseInt(keys.get("OptionsWords_learnedWordAction").toString());
        }else {
            learnedWordAction = 1;
        }
        // Checking an item goes through the group listener, so the day box's enabled state follows
        // the loaded action.
        switch (learnedWordAction) {
        case 1:
            ((RadioButton) findViewById(R.id.learnedWordsRadioGroupItem1)).setChecked(true);
            break;
        case 2:
            ((RadioButton) findViewById(R.id.learnedWordsRadioGroupItem2)).setChecked(true);
            break;
      
        default:
            break;
        }
        
        if (keys.containsKey("OptionsWords_learnedWordDays")){
            learnedWordDays = Integer.parseInt(keys.get("OptionsWords_learnedWordDays").toString());
        }else {
            learnedWordDays = 30;
        }
       // The text is filled in even when the box is disabled, so the value is saved back
       // unchanged.
       daysBetweenRepeatEditText.setText(""+learnedWordDays);
        
        if (keys.containsKey("OptionsWords_repeatCount")){
            repeatCount = Integer.parseInt(keys.get("OptionsWords_repeatCount").toString());
        }else {
            repeatCount=6;
        }
        // setProgress calls onProgressChanged only when the progress changes; that call refreshes
        // repeatCount and its label.
        repeatCountSeekBar.setProgress(repeatCount - 2);
        
        if (keys.containsKey("OptionsWords_wordsCount")){
            wordsCount = Integer.parseInt(keys.get("OptionsWords_wordsCount").toString());
        }else {
            wordsCount=15;
        }
        // 15 becomes progress 10, the inverse of the +5 offset.
        wordsCountSeekBar.setProgress(wordsCount-5);
    }
    
    private void saveOptions(){
        SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
        SharedPreferences.Editor editor = savedOptions.edit();
        
        // Every key gets the "OptionsWords_" prefix that loadOptions reads.
        editor.putInt("OptionsWords_LearnMethod", learnWordMethod);
        editor.putInt("OptionsWords_InputType_Method1", inputTypeForMethod_1);
        editor.putInt("OptionsWords_InputType_Method2", inputTypeForMethod_2);
        
        editor.putInt("OptionsWords_learnedWordAction", learnedWordAction);
        try {
             
            // The day count is read from the box only at save time.
            learnedWordDays = Integer.parseInt(daysBetweenRepeatEditText.getText().toString());
            
        } catch (Exception e) {
           // An empty box, non-digits or a number outside int range falls back to 30.
           learnedWordDays = 30;
            
        }
        
        editor.putInt("OptionsWords_learnedWordDays", learnedWordDays);
      
        editor.putInt("OptionsWords_repeatCount", repeatCount);
        editor.putInt("OptionsWords_wordsCount", wordsCount);
       
        // commit writes synchronously, so the options are stored before the menu is started.
        editor.commit();
        
    }
    
 
    
}
