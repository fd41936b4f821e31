/*
 * Lets the student set up irregular-verb drills: how many verbs, which forms to use, whether all
 * forms are asked, and sequential or random order. onCreate runs initInterface before loadOptions,
 * so the listeners are already attached when saved values are pushed into the seek bar and the
 * radio group, which keeps totalVerbsCnt, verbsOrderType and the count label in step. Values live
 * in the private "options" preferences under OptionsIrregVerbs_ keys. They are written back only
 * when back is pressed, just before the learning menu is reopened with the same playerId.
 */
package ru.valrarex.polyglotfree.block_irreg_verbs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Map;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.managers.ApplicationManager;

/**
 * Настройка занятий по неправильным глаголам
 * 
 */
public class ActivityIrregVerbsSetup extends Activity {
	private int playerId;
	/**
	 * Progress 0..140 maps to 10..150 verbs through MIN_VERBS_CNT.
	 */
	private SeekBar verbsCntSeekBar;
	private TextView verbsCntTextView;
	private CheckBox infinitiveCheckBox;
	private CheckBox pastSimpleCheckBox;
	private CheckBox pastParticipleCheckBox;
	private CheckBox allFormsCheckBox;
	private RadioGroup verbsOrderRadioGroup;
	/**
	 * Kept in step with the seek bar by its listener; this field, not the bar, is what saveOptions
	 * stores.
	 */
	private int totalVerbsCnt;
	private int verbsOrderType;		// 1 - последовательно; 2 - случайно
	private AdvtManager advtManager=null;
	
	/**
	 * Offset between seek bar progress and verb count: progress 0 means 10 verbs.
	 */
	public static final int MIN_VERBS_CNT=10;
	
	/**
	 * commit() in saveOptions writes synchronously, so the new values are stored before the menu
	 * is started.
	 */
	@Override
	public void onBackPressed() {
		// сохранить параметры
		saveOptions();
		// далее переход в меню занятий
		Intent intent=new Intent(this,ActivityIrregVerbsLearningMenu.class);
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
	protected void onDestroy(){
		if (advtManager!=null) advtManager.free();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// установить окружение
		setContentView(R.layout.irreg_verbs_setup);
		// загрузить рекламу если версия FREE
		if(ApplicationManager.isFree()) {
			LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
			advtManager = new AdvtManager(this,null,0);				
			advtManager.loadBanner(l);
		}
		
		initData();
		initInterface();
		loadOptions();
	}

	private void initData(){
		playerId=getIntent().getIntExtra("playerId", 0);
	}

	private void initInterface() {
		verbsCntTextView=(TextView) findViewById(R.id.irregVerbsCntTextView);
		// ползунок выбора кол-ва глаголов
		verbsCntSeekBar=(SeekBar) findViewById(R.id.irregVerbsCntSeekBar);
		// поведение ползунка SeckBar при прокрутке
		verbsCntSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {			
			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}			
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Example: progress 20 gives 20+10=30 verbs, the default; the maximum progress of
				// 140 gives 150.
				totalVerbsCnt=progress+MIN_VERBS_CNT;
				verbsCntTextView.setText(""+totalVerbsCnt);
			}
		});
		// максимальное значение ползунка - 140
		verbsCntSeekBar.setMax(140);
		// чекбоксы
		infinitiveCheckBox=(CheckBox) findViewById(R.id.infinitiveCheckBox);		
		pastSimpleCheckBox=(CheckBox) findViewById(R.id.pastSimpleCheckBox);		
		pastParticipleCheckBox=(CheckBox) findViewById(R.id.pastParticipleCheckBox);		
		allFormsCheckBox=(CheckBox) findViewById(R.id.allFormsCheckBox);		
		
		// порядок слов - radioGroup
		verbsOrderRadioGroup=(RadioGroup) findViewById(R.id.irregVerbsOrderRadioGroup);
		// A checked id other than the two items leaves verbsOrderType unchanged. The setChecked
		// calls in loadOptions also reach this listener, setting the same value that was just
		// loaded.
		verbsOrderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {			
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.irregVerbsOrderRadioGroupItem1:
					verbsOrderType=1;
					break;
				case R.id.irregVerbsOrderRadioGroupItem2:
					verbsOrderType=2;
					break;					
				}								
			}
		});		
	}

	// загрузка сохранённых опций (или значений по умолчанию)
	private void loadOptions() {
		// getAll is read once and each key is checked with containsKey, so a missing key falls
		// back to its default: 30 verbs, infinitive off, past simple, past participle and all
		// forms on, order 1.
		SharedPreferences savedOptions=getSharedPreferences("options", MODE_PRIVATE);
		Map<String,?> keys = savedOptions.getAll();
		// кол-во слов
		if(keys.containsKey("OptionsIrregVerbs_TotalVerbsCnt")){
			// Values are parsed from toString, so the Integer written by putInt in saveOptions
			// round-trips, e.g. 45 becomes "45" and then 45 again.
			totalVerbsCnt=Integer.parseInt(keys.get("OptionsIrregVerbs_TotalVerbsCnt").toString());
		} else {
			totalVerbsCnt=30;
		}
		// If the result equals the current progress (0 for MIN_VERBS_CNT verbs), the listener does
		// not fire and the label keeps the layout's text, the minimum.
		verbsCntSeekBar.setProgress(totalVerbsCnt-MIN_VERBS_CNT);
		// использовать инфинитив
		int useInfinitive=0;
		if(keys.containsKey("OptionsIrregVerbs_UseInfinitive")){
			useInfinitive=Integer.parseInt(keys.get("OptionsIrregVerbs_UseInfinitive").toString());
		}
		// Only a stored value of 1 checks a box; 0 or any other number leaves it clear.
		infinitiveCheckBox.setChecked(useInfinitive==1);
		// использовать прошедшее простое
		int usePastSimple=1;
		if(keys.containsKey("OptionsIrregVerbs_UsePastSimple")){
			usePastSimple=Integer.parseInt(keys.get("OptionsIrregVerbs_UsePastSimple").toString());
		}
		pastSimpleCheckBox.setChecked(usePastSimple==1);
		// использовать прошедшее совершенное
		int usePastParticiple=1;
		if(keys.containsKey("OptionsIrregVerbs_UsePastParticiple")){
			usePastParticiple=Integer.parseInt(keys.get("OptionsIrregVerbs_UsePastParticiple").toString());
		}
		pastParticipleCheckBox.setChecked(usePastParticiple==1);
		// количество форм - все/одна случайная
		int useAllForms=1;
		if(keys.containsKey("OptionsIrregVerbs_UseAllForms")){
			useAllForms=Integer.parseInt(keys.get("OptionsIrregVerbs_UseAllForms").toString());
		}
		allFormsCheckBox.setChecked(useAllForms==1);

		// тип/порядок показа
		verbsOrderType=1;
		if(keys.containsKey("OptionsIrregVerbs_VerbsOrderType")){
			verbsOrderType=Integer.parseInt(keys.get("OptionsIrregVerbs_VerbsOrderType").toString());
		}
		// A stored order other than 1 or 2 checks neither button and stays in verbsOrderType, so
		// saveOptions writes it back unchanged.
		switch (verbsOrderType) {
		case 1:
			((RadioButton)findViewById(R.id.irregVerbsOrderRadioGroupItem1)).setChecked(true);
			break;
		case 2:
			((RadioButton)findViewById(R.id.irregVerbsOrderRadioGroupItem2)).setChecked(true);
			break;
		default:
			break;
		}
	}	
	
	// сохранение опций
	private void saveOptions() {
		// извлечь преференсы
		SharedPreferences savedOptions=getSharedPreferences("options", MODE_PRIVATE);
		// объект редактирования преференсов
		SharedPreferences.Editor editor=savedOptions.edit();
		// кол-во слов в тренировке
		editor.putInt("OptionsIrregVerbs_TotalVerbsCnt", totalVerbsCnt);
		// опция сложности/использовать инфинитив
		editor.putInt("OptionsIrregVerbs_UseInfinitive", infinitiveCheckBox.isChecked()?1:0);
		// опция сложности/использовать прошедшее простое
		editor.putInt("OptionsIrregVerbs_UsePastSimple", pastSimpleCheckBox.isChecked()?1:0);
		// опция сложности/использовать прошедшее совершенное
		editor.putInt("OptionsIrregVerbs_UsePastParticiple", pastParticipleCheckBox.isChecked()?1:0);
		// опция сложности/количество форм - все/одна случайная
		editor.putInt("OptionsIrregVerbs_UseAllForms", allFormsCheckBox.isChecked()?1:0);		
		// тип/порядок показа
		editor.putInt("OptionsIrregVerbs_VerbsOrderType", verbsOrderType);
		// подтвердить изменения
		editor.commit();
	}	
	

}
