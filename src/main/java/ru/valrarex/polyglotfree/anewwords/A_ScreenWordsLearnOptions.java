/*
 * Shows and stores the word-learning options: translation direction, input type, what happens to
 * learned words and the days between repeats, the repeat count and the number of words. onCreate
 * reads playerId from the intent, looks up the views and attaches listeners, and only then calls
 * loadOptions. loadOptions takes each value from the "options" SharedPreferences file, or a
 * default, and pushes it into the widgets, and the widget listeners copy user changes back into
 * the int fields. Back is the only shown path that saves: it commits the fields and opens
 * A_LearningWordsMenu with the same playerId.
 */
package ru.valrarex.polyglotfree.anewwords;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Map;

import ru.valrarex.polyglotfree.A_LearningWordsMenu;
import ru.valrarex.polyglotfree.R;

/**
 * The int fields hold the current choices as small codes that the listeners keep up to date,
 * except learnedWordDays, which is read from its text box only when saving.
 */
public class A_ScreenWordsLearnOptions extends Activity {
 
    /**
     * Codes 1 to 3 match the three direction radio items; it becomes 1 when nothing is saved.
     */
    private int translateDirection;
    private RadioGroup radioGroupTranslateDirection;
    private int inputType;
    private RadioGroup radioGroupInputType;
    private int learnedWordAction;
    private RadioGroup radioGroupLearnedWords;
    /**
     * Loaded value, or 30, shown in daysBetweenRepeatEditText; saveOptions replaces it with the
     * parsed box text.
     */
    private int learnedWordDays;
    private EditText daysBetweenRepeatEditText;

    private SeekBar repeatCountSeekBar;
    private int repeatCount;
    private TextView repeatCountTextView;
    /**
     * Taken from the intent extra (0 if absent) and passed back unchanged to the menu.
     */
    private int playerId;
    private SeekBar wordsCountSeekBar;
    private TextView wordsCountTextView;
    private int wordsCount;
    
    @Override
    public void onBackPressed() {
        backToLearningWordsMenu();
    }

    private void backToLearningWordsMenu() {
        // saveOptions uses commit, so the values are written before the menu activity is started.
        saveOptions();
        Intent intent = new Intent(this, A_LearningWordsMenu.class);
        intent.putExtra("playerId", playerId);          
        startActivity(intent);
        // finish removes this screen, so the new menu is not stacked on top of it.
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_screen_word_learn_setup);
        initData();
        // initInterface must come first, because loadOptions uses the looked-up views and relies
        // on the attached listeners to update the labels and the enabled state of the day box.
        initInterface();
        loadOptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        playerId = getIntent().getIntExtra("playerId", 0);
    }

    private void initInterface() {
      // The labels are found before the seek bar listeners are attached, because those listeners
      // write to them.
      repeatCountTextView  = (TextView) findViewById(R.id.learningWordsSetupRepeatCountTextView);
      wordsCountTextView = (TextView) findViewById(R.id.learningWordsSetupWordsCountTextView);
      
        radioGroupTranslateDirection = (RadioGroup) findViewById(R.id.translateDirectionRadioGroup); 
        radioGroupTranslateDirection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                
                // An unknown checkedId leaves translateDirection unchanged.
                switch (checkedId) {
                case R.id.learningWordsSetupRadioItem1:
                    translateDirection = 1;
                    break;
                case R.id.learningWordsSetupRadioItem2:
                    translateDirection = 2;
                    break;
                case R.id.learningWordsSetupRadioItem3:
                    translateDirection = 3;
                    break;

                default:
                    break;
                }
            }
        });
        
        radioGroupInputType = (RadioGroup) findViewById(R.id.inputTypeRadioGroup); 
        radioGroupInputType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                
                switch (checkedId) {
                case R.id.inputTypeRadioGroupItem1:
                    inputType = 1;
                    break;
                case R.id.inputTypeRadioGroupItem2:
                    inputType = 2;
                    break;
                   
                default:
                    break;
                }
            }
        });
        
        // The day box is found before the learned-words listener is attached, because that
        // listener enables and disables it.
        daysBetweenRepeatEditText = (EditText) findViewById(R.id.repeatDaysCntEditText);    
        radioGroupLearnedWords = (RadioGroup) findViewById(R.id.learnedWordsRadioGroup); 
        radioGroupLearnedWords.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                
                // Action 1 disables the day box and action 2 enables it, so the day count is only
                // editable with the second choice.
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
                // The bar starts at 2 repeats, so progress 4 gives repeatCount 6, the default.
                // fromUser is ignored, so setProgress calls from loadOptions also refresh the
                // label.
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
                // The bar starts at 5 words, so progress 10 gives wordsCount 15, the default.
                wordsCount = progress+5;
                wordsCountTextView.setText(""+wordsCount);                
            }
        });
        
        
    }

    private void loadOptions() {
        // The same file and keys are written by saveOptions.
        SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
        // Each stored value is read through getAll and toString and then parsed, so the Integer
        // values written by putInt come back as the same numbers. A non-numeric value would throw
        // NumberFormatException here, and nothing catches it.
        Map<String, ?> keys = savedOptions.getAll();
        
        if (keys.containsKey("translateDirection")){
            translateDirection = Integer.parseInt(keys.get("translateDirection").toString());
        }else {
            translateDirection = 1;
        }
        // Checking a radio button fires the group listener, which sets the same code again. A
        // stored value outside 1 to 3 checks no button here but stays in the field.
        switch (translateDirection) {    
        case 1:
            ((RadioButton) findViewById(R.id.learningWordsSetupRadioItem1)).setChecked(true);
            break;
        case 2:
            ((RadioButton) findViewById(R.id.learningWordsSetupRadioItem2)).setChecked(true);
            break;
        case 3:
            ((RadioButton) findViewById(R.id.learningWordsSetupRadioItem3)).setChecked(true);
            break;
        
        default:
            break;
        }
        
        if (keys.containsKey("inputType")){
            inputType = Integer.parseInt(keys.get("inputType").toString());
        }else {
            inputType = 1;
        }
        switch (inputType) {
        case 1: 
            ((RadioButton) findViewById(R.id.inputTypeRadioGroupItem1)).setChecked(true);
            break;
        case 2:
            ((RadioButton) findViewById(R.id.inputTypeRadioGroupItem2)).setChecked(true);
            break;
           
        default:
            break;
        }
        
        if (keys.containsKey("learnedWordAction")){
            learnedWordAction = Integer.parseInt(keys.get("learnedWordAction").toString());
        }else {
            learnedWordAction = 1;
        }
        // Checking item 1 or item 2 goes through the group listener, so the day box ends up
        // disabled for action 1 and enabled for action 2.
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
        
        if (keys.containsKey("learnedWordDays")){
            learnedWordDays = Integer.parseInt(keys.get("learnedWordDays").toString());
        }else {
            learnedWordDays = 30;
        }
       // The text is set even while the box is disabled, so the value survives and is saved again.
       daysBetweenRepeatEditText.setText(""+learnedWordDays);
        
        if (keys.containsKey("repeatCount")){
            repeatCount = Integer.parseInt(keys.get("repeatCount").toString());
        }else {
            repeatCount=6;
        }
        // The default of 6 becomes progress 4. setProgress calls onProgressChanged only when the
        // progress actually changes, and that call is what updates repeatCount and its label.
        repeatCountSeekBar.setProgress(repeatCount - 2);
        
        if (keys.containsKey("wordsCount")){
            wordsCount = Integer.parseInt(keys.get("wordsCount").toString());
        }else {
            wordsCount=15;
        }
        // The default of 15 becomes progress 10, the inverse of the +5 offset in the listener.
        wordsCountSeekBar.setProgress(wordsCount-5);
    }
    
    /**
     * Writes every field under the same unprefixed keys that loadOptions reads, into the same
     * "options" file.
     */
    private void saveOptions(){
        SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
        SharedPreferences.Editor editor = savedOptions.edit();
        
        editor.putInt("translateDirection", translateDirection);
        editor.putInt("inputType", inputType);
        editor.putInt("learnedWordAction", learnedWordAction);
        try {
             
            // The day count is taken from the box only here, including when the box is disabled.
            learnedWordDays = Integer.parseInt(daysBetweenRepeatEditText.getText().toString());
            
        } catch (Exception e) {
           // Any parse failure, such as an empty box, non-digits or a number too large for an int,
           // falls back to 30.
           learnedWordDays = 30;
            
        }
        
        editor.putInt("learnedWordDays", learnedWordDays);
      
        editor.putInt("repeatCount", repeatCount);
        editor.putInt("wordsCount", wordsCount);
       
        // commit writes synchronously, so the values are stored before backToLearningWordsMenu
        // continues.
        editor.commit();
        
    }
    
 
    
}
