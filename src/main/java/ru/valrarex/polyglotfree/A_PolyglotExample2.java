/*
 * Shows Russian and English example sentences for one lesson, built from an asset XML file named
 * by lesson number. initData starts the SentencesStore load and passes it a Handler; when the
 * store's load message arrives, the callback closes the modal progress dialog and builds the first
 * sentence. After that, each Next press picks another random sentence resource. If sound is
 * enabled in the shared "options" preferences, every new English sentence is loaded into
 * WordsSoundManager so the sound button can play it. In the free build, a banner is shown whose
 * AdvtManager follows the activity's pause, resume and destroy.
 */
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.WordsSoundManager;
import ru.valrarex.polyglotfree.newengine.PremadeSentence;
import ru.valrarex.polyglotfree.newengine.SentencesStore;

public class A_PolyglotExample2 extends Activity {
  private TextView textViewLabel = null;
  private Button buttonNextExample = null;
  private ImageButton buttonSound = null;
  private EditText editTextRus = null;
  private EditText editTextEng = null;

  private ProgressDialog pdLoadDictionaries = null;

  private int lessonNumber = 0;
  private int playerId = 0;

  /**
   * Last English sentence shown; the sound button plays exactly this text, and it stays null until
   * the first sentence is generated.
   */
  private String currentEngSent = null;

  private boolean useSound = false;
  private SentencesStore sentStore = null;
  private PremadeSentence sentence = null;
  private WordsSoundManager soundManager = null;
  private AdvtManager advtManager = null;

  private Handler handler = null;

  // обработчик сигнала о готовности фабрики текстов к использованию
  private Handler.Callback sentencesReadyCallback = new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      // The store's load message is taken as enough on its own; no further readiness check is
      // made before closing the dialog and building the first sentence.
      if (msg.what == SentencesStore.MSG_SENTENCES_LOAD_COMPLETE) {
        // The dialog cannot be cancelled by the user, so only this message closes it.
        pdLoadDictionaries.cancel();
        genNextSentence();
      }
      // Returning false passes the message on to the Handler's own handleMessage as well.
      return false;
    }
  };

  @Override
  public void onBackPressed() {
    backToLessonMenu();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_polyglot_examples);

    if (ApplicationManager.isFree()) {
      LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
      advtManager = new AdvtManager(this, null, 0L);
      advtManager.loadBanner(l);
    }

    pdLoadDictionaries = new ProgressDialog(this);
    pdLoadDictionaries.setTitle(getString(R.string.winHeader_ReadWords));
    pdLoadDictionaries.setMessage(getString(R.string.winMsg_PleaseWait));
    pdLoadDictionaries.setIndeterminate(true);
    pdLoadDictionaries.setCanceledOnTouchOutside(false);
    // Neither back nor an outside touch closes the dialog, so the screen stays blocked until the
    // store reports that loading is complete.
    pdLoadDictionaries.setCancelable(false);
    pdLoadDictionaries.show();

    initData();
    initInterface();

  }

  /**
   * отключение аудио службы и других элементом - финальная заправка
   */
  @Override
  protected void onDestroy() {
    if (soundManager != null)
      soundManager.release();
    if (advtManager != null)
      advtManager.free();
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (advtManager != null)
      advtManager.resume();
  }

  @Override
  protected void onPause() {
    if (advtManager != null)
      advtManager.pause();
    super.onPause();
  }

  /**
   * инициализируем данные
   */
  private void initData() {
    lessonNumber = getIntent().getIntExtra("lessonNumber", 0);
    playerId = getIntent().getIntExtra("playerId", 0);
    // The Handler is created here during onCreate, so it is bound to the main thread's looper and
    // the callback may update views.
    handler = new Handler(sentencesReadyCallback);
    sentStore = new SentencesStore(getAssets(), handler);
    // For example, lessonNumber 7 gives "dictionaries/sentences/les7.xml"; a missing extra gives
    // lesson 0, i.e. "les0.xml".
    String fileName = "dictionaries/sentences/les" + lessonNumber + ".xml";

    sentStore.loadSentences(fileName);

    // создание экземпляра класса для генерации примеров
    sentence = new PremadeSentence();

    // получение необходимости использования звукового устройства
    SharedPreferences sharedPreferences = getSharedPreferences("options", MODE_PRIVATE);

    Map<String, ?> pref = sharedPreferences.getAll();
    // The stored value is read through toString and parsed as an integer, so only "1" enables
    // sound; a missing key means no sound, and a non-numeric value makes parseInt throw.
    if (pref.containsKey("useSound")) {
      useSound = (Integer.parseInt(pref.get("useSound").toString()) == 1);
    } else
      useSound = false;

    if (useSound) {
      soundManager = new WordsSoundManager(this);
      // Makes the volume keys change the music stream while this activity is in front.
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
    // With sound off, the button is disabled; the listener checks useSound again before using
    // soundManager, which exists only when sound is on.
    buttonSound.setEnabled(useSound);
    // установка действие на звуковую кнопку
    buttonSound.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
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
    // Passing lessonNumber and playerId back lets the menu reopen on the same lesson for the same
    // player; finish removes this screen from the back stack.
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
    // Each call picks a fresh random resource from the loaded store, so the same example can
    // repeat; this runs only after the load message or a Next press.
    sentence.generateSentence(sentStore.getRandomSenResource());
    currentEngSent = sentence.getEngSentence();
    if (useSound)
      soundManager.loadPhrase(currentEngSent);
    // текст русской фразы и английский скрываемый текст
    editTextRus.setText(sentence.getRusSentence());
    editTextEng.setText(currentEngSent);

  }

}
