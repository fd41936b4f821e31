package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Map;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.managers.LessonsFactoryManager;
import ru.valrarex.polyglotfree.managers.WordsSoundManager;

/**
 * Активити отвечает за создание и показ примеров по урокам со 2-го по 6-й. Примеры генерируются
 * уроком, полученным из фабрики уроков.
 */
public class A_PolyglotExample extends Activity {
  private TextView textViewLabel = null;
  private Button buttonNextExample = null;
  private ImageButton buttonSound = null;
  private EditText editTextRus = null;
  private EditText editTextEng = null;

  private ProgressDialog pdLoadDictionaries = null;

  private int lessonNumber = 0;
  private int playerId = 0;
  private boolean useSound = false;

  private WordsSoundManager soundManager = null;
  private String currentEngSent = null;

  private Handler handler = null;
  private CommonLesson lesson = null;
  private LessonsFactoryManager lessonFactory = null;

  // обработчик сигнала о готовности фабрики уроков к работе
  private Handler.Callback lessonReadyCallback = new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      // Only the dictionaries' load message counts, and only once the lesson reports ready; any
      // other message leaves the dialog up. Returning false lets the Handler's own
      // handleMessage run as well.
      if (msg.what == Dictionary.MSG_DICTIONARY_LOAD_COMPLETE && lesson.isReady()) {
        pdLoadDictionaries.cancel();
        genNextSentence();
      }
      return false;
    }
  };

  /**
   * Back restarts the lesson menu with both ids instead of popping the stack, because the menu
   * finishes itself when it opens this screen.
   */
  @Override
  public void onBackPressed() {
    backToLessonMenu();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_polyglot_examples);
    pdLoadDictionaries = new ProgressDialog(this);
    pdLoadDictionaries.setTitle(getString(R.string.winHeader_ReadWords));
    pdLoadDictionaries.setMessage(getString(R.string.winMsg_PleaseWait));
    pdLoadDictionaries.setIndeterminate(true);
    pdLoadDictionaries.setCanceledOnTouchOutside(false);
    pdLoadDictionaries.setCancelable(false);
    // The dialog cannot be cancelled by the user, so it stays until the ready callback closes it.
    pdLoadDictionaries.show();

    // genNextSentence writes to views found in initInterface, so the ready message must be handled
    // after onCreate returns, not during initData.
    initData();
    initInterface();

  }

  /**
   * отключение аудио службы и других элементом - финальная заправка
   */
  @Override
  protected void onDestroy() {
    // soundManager is created only when sound is on, so it can be null here.
    if (soundManager != null)
      soundManager.release();
    pdLoadDictionaries.dismiss();
    super.onDestroy();
  }

  /**
   * инициализируем данные
   */
  private void initData() {
    lessonNumber = getIntent().getIntExtra("lessonNumber", 0);
    playerId = getIntent().getIntExtra("playerId", 0);
    createSentence();

    // получение параметров из настроечного файла
    SharedPreferences sharedPreferences = getSharedPreferences("options", MODE_PRIVATE);

    Map<String, ?> pref = sharedPreferences.getAll();
    if (pref.containsKey("useSound")) {
      // The stored value is read as text and parsed, so it must be integer text or an Integer;
      // only 1 turns sound on, and a missing key turns it off.
      useSound = (Integer.parseInt(pref.get("useSound").toString()) == 1);
    } else
      useSound = false;

    if (useSound) {
      soundManager = new WordsSoundManager(this);
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

  }

  /**
   * прорисовка интерфейса
   */
  private void initInterface() {
    textViewLabel = (TextView) findViewById(R.id.lesson01ExampleLabel);
    textViewLabel.setText(getString(R.string.lbl_examples_for_lesson) + lessonNumber);

    buttonSound = (ImageButton) findViewById(R.id.lesson01ExampleButtonSound);
    buttonSound.setEnabled(useSound);
    // установка действие на звуковую кнопку
    buttonSound.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        // soundManager is null when sound is off, so the click is ignored even if the button were
        // enabled.
        if (useSound) {
          soundManager.playPhrase(currentEngSent);
        }
      }
    });
    // setup next button

    buttonNextExample = (Button) findViewById(R.id.lesson01ExampleButtonNext);
    buttonNextExample.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        genNextSentence();
      }
    });

    editTextRus = (EditText) findViewById(R.id.lesson01ExampleEditTextRus);
    editTextEng = (EditText) findViewById(R.id.lesson01ExampleEditTextEng);

  }

  /**
   * переключение активити на активити меню уроков
   */
  public void backToLessonMenu() {
    Intent intentLessonMenuList = new Intent(this, A_PolyglotLessonMenu.class);
    intentLessonMenuList.putExtra("lessonNumber", lessonNumber);
    intentLessonMenuList.putExtra("playerId", playerId);
    startActivity(intentLessonMenuList);
    finish();
  }

  /**
   * генерация нового примера
   */
  private void genNextSentence() {
    // generate must run before getSentence so both texts come from the same new example; the
    // English text is kept for the sound button.
    lesson.generate();
    currentEngSent = lesson.getSentence().printEngSentence();
    
    if (useSound)
      soundManager.loadPhrase(currentEngSent);
    // текст русской фразы и английский скрываемый текст
    editTextRus.setText(lesson.getSentence().printRusSentence());
    editTextEng.setText(currentEngSent);

  }
  

  /**
   * создание урока и обработчика сигнала о его готовности
   */
  private void createSentence() {
    handler = new Handler(lessonReadyCallback);
    lessonFactory = new LessonsFactoryManager(this, handler);
    // The factory reports readiness through handler, so handler must exist before the factory and
    // the lesson are created.
    lesson = lessonFactory.getLesson(lessonNumber);
    lesson.init();

  }
}
