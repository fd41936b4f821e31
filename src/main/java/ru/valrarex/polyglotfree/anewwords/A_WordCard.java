/*
 * Shows a card for one word. The launching screen passes the word and its part-of-speech id as
 * intent extras. The screen fills in the English text, the transcription and the main translation,
 * then adds one row for each Russian meaning and each usage example. onCreate reads the intent and
 * the saved options, binds the views, and then fills them. User words (wordType 2) are filled
 * straight from the intent; all other words come from three queries on the words database.
 * onDestroy releases the sound manager and closes the database helper.
 */
package ru.valrarex.polyglotfree.anewwords;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;
import ru.valrarex.polyglotfree.managers.WordsSoundManager;

public class A_WordCard extends Activity {

	/**
	 * Created in initData and closed in onDestroy; loadWordInfoFromDB takes a readable database
	 * from it for its three queries.
	 */
	private WordsDataBase db_words;
	private TextView lb_engMean;
	private TextView lb_transcription;
	private TextView lb_rusMean;
	private ImageButton buttonPlayWord;
	private LinearLayout ll_rusMeansBlock;
	private LinearLayout ll_examplesBlock;	
	
	/**
	 * English word from the "eng" extra; it is the key for every query and the id passed to the
	 * sound manager.
	 */
	private String engId;
	/**
	 * Russian text from the "rus" extra; it is displayed only for user words.
	 */
	private String rusId;
	/**
	 * Part-of-speech id from "id_pos", default 1; only the words query filters by it, while
	 * meanings and examples are fetched for every part of speech of the word.
	 */
	private int posId;
	/**
	 * Screen that opened the card; onBackPressed closes the card only when this equals
	 * CALLER_WORDS_LEARNING_SCREEN.
	 */
	private int callerId;
	/**
	 * The value 2 means a user word displayed from the intent; any other value, including the
	 * default 1, loads the word from the database.
	 */
	private int wordType;
	/**
	 * Set by loadOptions before the sound manager would be created; when false, soundManager stays
	 * null, so every use of it checks this flag or tests for null.
	 */
	private boolean useSound;
	
	private WordsSoundManager soundManager;
	
	public static final int CALLER_WORDS_LEARNING_SCREEN = 1;
	
	/**
	 * The system creates activities through this no-argument constructor; the real values are set
	 * in initData during onCreate.
	 */
	public A_WordCard(){
		engId=null;
		rusId=null;
		posId=0;
		callerId=0;	
		soundManager=null;
	}
	
	/**
	 * При нажатии на кнопку, играет звук озвучки слова(фразы )
	 */
	private OnClickListener buttonPlayWordClickListener= new OnClickListener() {	
		@Override
		public void onClick(View v) {
			// soundManager exists only when sound was enabled at start, so this check keeps a
			// click from reaching a null manager.
			if(useSound){
				soundManager.play(engId);
			}			
		}
	};
	
	@Override
	public void onBackPressed() {
		// For any callerId other than CALLER_WORDS_LEARNING_SCREEN, the back press is consumed and
		// the card stays open.
		switch (callerId) {
		case CALLER_WORDS_LEARNING_SCREEN:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.a_screen_word_card);
		
		// Both calls must run before the fill step, which needs engId and wordType from initData
		// and the label and block views bound by initInterface.
		initData();
		initInterface();
		
		// For example, wordType 2 shows only the intent texts with a "[-]" transcription and
		// leaves the meaning and example blocks empty.
		if (wordType==2){
			showUserWords();
		} else{
			loadWordInfoFromDB();
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// A null check is needed because no manager is created when sound is off.
		if(soundManager!=null){
			soundManager.release();
		}
		if(db_words!=null){
			db_words.close();
		}
		super.onDestroy();
	}
	
	
	private void initInterface() {
		lb_engMean=(TextView)findViewById(R.id.engWordTextView);
		lb_transcription=(TextView)findViewById(R.id.transcriptionTextView);
		lb_rusMean=(TextView)findViewById(R.id.rusWordTextView);
		buttonPlayWord=(ImageButton)findViewById(R.id.playWordImageButton);
		// Playback happens only on this click; initData just hands the word to the manager.
		buttonPlayWord.setOnClickListener(buttonPlayWordClickListener);
		ll_rusMeansBlock=(LinearLayout)findViewById(R.id.blockRusMeansLinearLayout);
		ll_examplesBlock=(LinearLayout)findViewById(R.id.blockExamplesLinearLayout);		
	}
	
	/**
	 * Инициализация данных, полученных из активити-вызывающего
	 */
	private void initData(){
		Intent intent = getIntent();
		engId=intent.getStringExtra("eng");
		rusId=intent.getStringExtra("rus");
		// A missing extra falls back to part of speech 1, which is then used in the words query.
		posId=intent.getIntExtra("id_pos", 1);
		// By default the learning screen is assumed to be the caller, so back closes the card.
		callerId=intent.getIntExtra("callerId",CALLER_WORDS_LEARNING_SCREEN );
		wordType=intent.getIntExtra("wordType",1 );
		
		// The helper is created even for user words, which never query it, so onDestroy always has
		// a helper to close.
		db_words=new WordsDataBase(this);
		loadOptions();
		if (useSound){
			soundManager=new WordsSoundManager(this);
			// The manager is given the word id right away; the play button later plays the same
			// engId.
			soundManager.LoadToCach(engId);
			
			// While the card is in front, the hardware volume keys adjust the music stream used
			// for the word audio.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
		}
	}
	
	private void loadOptions(){
		// Options are shared with other screens through the private "options" preferences file.
		SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
        Map<String,?> keys = savedOptions.getAll();
        
        if (keys.containsKey("useSound")){
        	// The stored value is converted through toString and parseInt, so both an Integer 1
        	// and the string "1" enable sound; any other number disables it.
        	useSound=Integer.parseInt(keys.get("useSound").toString())==1;	
        }else{
        	useSound=false;
        }
	}
	
	private void showUserWords(){
		lb_engMean.setText(engId);
		// User words have no transcription, so a fixed placeholder is shown.
		lb_transcription.setText("[-]");
		lb_rusMean.setText(rusId);
	}
	
	/**
	 * Загрузка полной информации по слову из БД
	 */
	private void loadWordInfoFromDB(){
		SQLiteDatabase sqldb=null;
		Cursor c=null; 
		String sql=null;
		sqldb=db_words.getReadableDatabase();
		
		// Only a result of exactly one row fills the header; zero or duplicate rows leave the
		// labels as the layout defines them.
		sql="SELECT eng,id_pos,rus,trans FROM words WHERE eng = ? AND id_pos = ?";
		c=sqldb.rawQuery(sql, new String[]{engId,""+posId});
		if(c.getCount()==1){
			c.moveToFirst();
			String eng=c.getString(c.getColumnIndex("eng"));
			String rus=c.getString(c.getColumnIndex("rus"));
			String trans=c.getString(c.getColumnIndex("trans"));
			
			lb_engMean.setText(eng);
			// The transcription is wrapped in brackets; for example, trans "abc" is shown as "[
			// abc ]".
			lb_transcription.setText("[ "+trans+" ]");
			lb_rusMean.setText(rus);
		}
		c.close();
		
		// The inner join supplies each meaning's short Russian part-of-speech name; meanings whose
		// id_pos has no row in poses are left out.
		sql="SELECT m.eng, m.id_pos, m.means, m.addinfo, p.russhort FROM means m " +
				"INNER JOIN poses p ON m.id_pos = p.id WHERE m.eng = ?";
		c=sqldb.rawQuery(sql, new String[]{engId});
		if(c.getCount()>0){
			c.moveToFirst();
			LayoutInflater inflater=getLayoutInflater();
			// A do-while is used because moveToFirst has already placed the cursor on the first
			// row; each row inflates one view.
			do{
				String means=c.getString(c.getColumnIndex("means"));
				String postxt=c.getString(c.getColumnIndex("russhort"));
				
				// The row is inflated without a parent and attached by addView, so rows appear in
				// cursor order.
				View v=inflater.inflate(R.layout.a_item_for_rusmeans, null, false);
				TextView lb_pos=(TextView)v.findViewById(R.id.posTextView);
				TextView lb_means=(TextView)v.findViewById(R.id.rusMeansTextView);
				
				lb_pos.setText(postxt);
				lb_means.setText(means);
				
				ll_rusMeansBlock.addView(v);
				
			}while(c.moveToNext());
		}
		c.close();		
		
		// Examples are fetched the same way as meanings, with the part-of-speech name joined in.
		sql="SELECT ex.eng, ex.id_pos, ex.engtxt, ex.rustxt, ps.russhort FROM examples ex " +
				" INNER JOIN poses ps ON ex.id_pos = ps.id WHERE ex.eng = ?";
		c=sqldb.rawQuery(sql, new String[]{engId});
		if(c.getCount()>0){
			c.moveToFirst();
			LayoutInflater inflater=getLayoutInflater();
			do{
				String engtext=c.getString(c.getColumnIndex("engtxt"));
				String rustext=c.getString(c.getColumnIndex("rustxt"));
				String postxt=c.getString(c.getColumnIndex("russhort"));
				
				View v=inflater.inflate(R.layout.a_item_for_words_examples, null, false);
				
				TextView lb_pos=(TextView)v.findViewById(R.id.posTextView);
				TextView lb_engExam=(TextView)v.findViewById(R.id.examEngTextView);
				TextView lb_rusExam=(TextView)v.findViewById(R.id.examRusTextView);
				
				lb_pos.setText(postxt);
				lb_engExam.setText(engtext);
				lb_rusExam.setText(rustext);
				
				ll_examplesBlock.addView(v);
				
			}while(c.moveToNext());
		}
		c.close();
		// This closes only the database handle obtained above; the helper itself is closed in
		// onDestroy.
		sqldb.close();
	}
	
}
