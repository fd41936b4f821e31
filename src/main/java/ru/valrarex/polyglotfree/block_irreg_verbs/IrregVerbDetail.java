/*
 * Shows one irregular verb: the infinitive with its rus text, plus the past simple and past
 * participle forms, each with its trans value in square brackets, and plays their sounds on tap.
 * onCreate runs initData, which reads the "verb" extra and creates the sound manager, then
 * initInterface, then showVerbData, which looks the verb up by eng and fills both the fields and
 * the views. The play handlers read those fields, so they only have words to play after the lookup
 * succeeds. soundManager is released in onDestroy, and back just finishes, returning to the list
 * that opened this screen.
 */
package ru.valrarex.polyglotfree.block_irreg_verbs;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.WordsSoundManager;

/**
 * Отображение деталелй глагола
 * 
 */
public class IrregVerbDetail extends Activity {
	private WordsDataBase wordsDataBase;
	private TextView infinitiveTextView;
	private TextView infinitiveTransTextView;
	private TextView infinitiveRusTextView;
	private TextView pastSimpleTextView;
	private TextView pastSimpleTransTextView;
	private TextView pastParticipleTextView;
	private TextView pastParticipleTransTextView;
	private WordsSoundManager soundManager;
	// данные глагола
	private String engTxt;
	/**
	 * Filled only by showVerbData when exactly one row matches; otherwise all seven stay null and
	 * the views keep their layout text.
	 */
	private String eng;
	private String trans;
	private String rus;
	private String ps;
	private String pst;
	private String pp;
	private String ppt;
	
	private ImageView playInfinitive=null;
	private ImageView playPastSimple=null;
	private ImageView playPastParticiple=null;
	
	/**
	 * Used only by playWord, which creates a new player on each call; its completion listener
	 * releases it.
	 */
	private MediaPlayer mp;
	/**
	 * Read by the three play handlers, which call soundManager.play only while it is false;
	 * playWord sets it to true and its completion listener clears it.
	 */
	private boolean isPlaying;

	private AdvtManager advtManager=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// установить окружение
		setContentView(R.layout.irreg_verbs_detail_view);
		// загрузить рекламу если версия FREE
		if(ApplicationManager.isFree()) {
			LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
			// Unlike the other screens of this block, which pass 0, the third argument here is the
			// current time in whole seconds.
			advtManager = new AdvtManager(this,null,System.currentTimeMillis()/1000);
			advtManager.loadBanner(l);
		}
		// инициализация данных
		initData();
		// инициализация интерефейса
		initInterface();
		// показать данные
		showVerbData();		
	}
	
	/**
	 * The list below did not finish, so finish() alone returns to it. soundManager is released
	 * in onDestroy, however the screen closes.
	 */
	@Override
	public void onBackPressed() {
		// завершить текущу активность, что приведет к возврату к предыдущей
		finish();
	}
	
	@Override
	protected void onDestroy(){
		// освободить звуковой менеджер
		soundManager.release();
		if (advtManager!=null) advtManager.free();
		super.onDestroy();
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
	
	// инициализация данных
	private void initData() {
		// получить intentData
		engTxt=getIntent().getStringExtra("verb");
		// создать объект soundManager
		soundManager=new WordsSoundManager(this);
	}
	
	// инициализация интерфейса
	private void initInterface() {
		// вывод отдельных полей
		infinitiveTextView=(TextView) findViewById(R.id.infinitiveTextView);
		infinitiveTransTextView=(TextView) findViewById(R.id.infinitiveTransTextView);
		infinitiveRusTextView=(TextView) findViewById(R.id.infinitiveRusTextView);
		pastSimpleTextView=(TextView) findViewById(R.id.pastSimpleTextView);
		pastSimpleTransTextView=(TextView) findViewById(R.id.pastSimpleTransTextView);
		pastParticipleTextView=(TextView) findViewById(R.id.pastParticipleTextView);
		pastParticipleTransTextView=(TextView) findViewById(R.id.pastParticipleTransTextView);
		// воспроизведение глагола в инфинитиве
		playInfinitive=(ImageView) findViewById(R.id.playInfinitiveImageView);
		// Each handler plays the word held in its own form's field, so the sound follows whatever
		// showVerbData loaded.
		playInfinitive.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if (!isPlaying) soundManager.play(eng);
			}			
		});
		// воспроизведение глагола в V2
		playPastSimple=(ImageView) findViewById(R.id.playPastSimpleImageView);
		playPastSimple.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if (!isPlaying) soundManager.play(ps);
			}			
		});
		// воспроизведение глагола в V3
		playPastParticiple=(ImageView) findViewById(R.id.playPastParticipleImageView);
		playPastParticiple.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if (!isPlaying) soundManager.play(pp);
			}			
		});
		// Регулировка громкости
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	// воспроизведение слова word
	private void playWord(String word) {
		// выставить статус
		isPlaying=true;
		// собздать объект
		mp=new MediaPlayer();
		// закрыть mp при завершении
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				isPlaying=false;
			}
		});
		// The asset path is data/iverbs/ plus the word plus .snd, so the word "x" opens
		// data/iverbs/x.snd; the descriptor's offset and length select that entry inside the
		// packaged assets.
		try {
			// описатель файла
			AssetFileDescriptor descriptor = getAssets().openFd("data/iverbs/"+word+".snd");
			// установить канал данных
			mp.setDataSource(
				descriptor.getFileDescriptor(),
				descriptor.getStartOffset(),
				descriptor.getLength()
			);
			// prepare() runs synchronously before start(); each of the caught exceptions only
			// prints a stack trace, and the screen carries on.
			mp.prepare();
			// воспроизвести
			mp.start();			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}	
	
	// загрузка и показ данных глагола
	private void showVerbData() {
		// инициализация
		wordsDataBase= new WordsDataBase(this);
		SQLiteDatabase sqlDb=wordsDataBase.getReadableDatabase();				
		String sqlStr=""
			// запрос таблицы irreg_verbs
			+"SELECT "			
			+ "rank"+", "
			+ "eng"+", "
			+ "trans"+", "
			+ "rus"+", "
			+ "pastsimple"+", "
			+ "trans_ps"+", "
			+ "pastparticiple"+", "
			+ "trans_pp"
			+" FROM irreg_verbs WHERE eng=?"
		;		
		// The infinitive is bound as a parameter rather than joined into the SQL text, so a quote
		// mark in it needs no escaping.
		Cursor c=sqlDb.rawQuery(sqlStr,new String[] {engTxt});				
		// Only a single matching row is shown; zero or several matches leave the screen with its
		// layout text.
		if (c.getCount()==1) {
			c.moveToFirst();			
			eng=c.getString(c.getColumnIndex("eng"));
			trans=c.getString(c.getColumnIndex("trans"));
			rus=c.getString(c.getColumnIndex("rus"));
			ps=c.getString(c.getColumnIndex("pastsimple"));
			pst=c.getString(c.getColumnIndex("trans_ps"));
			pp=c.getString(c.getColumnIndex("pastparticiple"));
			ppt=c.getString(c.getColumnIndex("trans_pp"));
			// загрузить данные в кэш
			soundManager.LoadToCach(eng);
			soundManager.LoadToCach(ps);
			soundManager.LoadToCach(pp);
			// отображение данных
			infinitiveTextView.setText(eng);
			// trans values are wrapped in brackets, so a value x shows as [x].
			infinitiveTransTextView.setText("["+trans+"]");
			infinitiveRusTextView.setText(rus);
			pastSimpleTextView.setText(ps);
			pastSimpleTransTextView.setText("["+pst+"]");
			pastParticipleTextView.setText(pp);
			pastParticipleTransTextView.setText("["+ppt+"]");
		}
		c.close();
		sqlDb.close();
	}
	
}
