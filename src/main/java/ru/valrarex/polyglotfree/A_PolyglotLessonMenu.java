package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.dbobjects.PlayersDataBase;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.ScoreManager;

/**
 * класс содержит активити меню урока, в котором можно переключиться на теорию, примеры, практику и
 * тестирование
 */
public class A_PolyglotLessonMenu extends Activity {

  // база данных игроков
  private PlayersDataBase playerDb = null;

  private AdvtManager advtManager = null;

  // компоненты активити
  TextView lessonNumLabel = null;
  TextView lessonDescrLabel = null;
  TextView userNameLabel = null;
  TextView userGradeLabel = null;
  TextView userScoreLabel = null;
  ImageView medalImage = null;
  Button buttonTheory = null;

  Button buttonExample = null;
  Button buttonPractice = null;
  Button buttonTesting = null;

  private int lessonNumber = 0; // номер текущего урока
  private int playerId = 0; // номер текущего игрока

  /**
   * закрываем базу данных в момент окончания
   */
  @Override
  protected void onDestroy() {
    // playerDb is created in initData, so the check only matters if onCreate did not get that far.
    if (playerDb != null)
      playerDb.close();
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
   * метод переключения активити на активити списка уроков
   */
  private void backToLessonMenu() {
    // Only playerId is passed; the lessons list does not get the current lesson number.
    Intent intentLessonsList = new Intent(this, A_PolyglotLessonsList.class);
    intentLessonsList.putExtra("playerId", playerId);
    startActivity(intentLessonsList);
    finish();
  }

  /**
   * переопределение обработчика нажатия кнопки назад
   * 
   */
  @Override
  public void onBackPressed() {
    backToLessonMenu();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.a_polyglot_lesson_menu);

    // местоположение блока рекламы, но берется он только для бесплатной версии
    if (ApplicationManager.isFree()) {
      LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
      // The banner is loaded only in the free build; otherwise advtManager stays null, which the
      // lifecycle methods check.
      advtManager = new AdvtManager(this, null, System.currentTimeMillis() / 1000);
      advtManager.setHeightLimit(399);
      advtManager.loadBanner(l);
    }

    // initData must come first because loadDataFromBD needs playerDb and both ids, and
    // initInterface must come before it because it fills the labels found there.
    initData();
    initInterface();
    // загрузка текстовых полей из БД в зависимости от ID и LessonNumber;
    loadDataFromBD();

  }

  /**
   * получение данных из вызвавшего интента
   */
  private void initData() {
    playerId = getIntent().getIntExtra("playerId", 0);
    lessonNumber = getIntent().getIntExtra("lessonNumber", 0);
    playerDb = new PlayersDataBase(this);
  }

  /**
   * метод описывающий привязку компонентов к обработчикам событий
   */
  private void initInterface() {
    lessonNumLabel = (TextView) findViewById(R.id.lessonMenuLessonNumberLabel);
    lessonDescrLabel = (TextView) findViewById(R.id.lessonMenuLessonDescrLabel);
    userNameLabel = (TextView) findViewById(R.id.lessonMenuPlayerNameTextView);
    userGradeLabel = (TextView) findViewById(R.id.lessonMenuLabelGrade);
    userScoreLabel = (TextView) findViewById(R.id.lessonMenuLabelScore);
    medalImage = (ImageView) findViewById(R.id.medalImageView);

    // настройка кнопки теории, обработчик которой переключает на активити Theory
    buttonTheory = (Button) findViewById(R.id.lessonMenuButtonTheory);
    buttonTheory.setOnClickListener(new Button.OnClickListener() {
      public void onClick(View v) {
        Intent intentMenuTheory = new Intent(A_PolyglotLessonMenu.this, A_PolyglotTheory.class);
        intentMenuTheory.putExtra("lessonNumber", lessonNumber);
        intentMenuTheory.putExtra("playerId", playerId);
        startActivity(intentMenuTheory);
        finish();
      }
    });

    buttonExample = (Button) findViewById(R.id.lessonMenuButtonExamples);
    // Lessons 2 to 6 open A_PolyglotExample; any other number, such as 1, 7 or 0 from a missing
    // extra, opens A_PolyglotExample2.
    buttonExample.setOnClickListener(new Button.OnClickListener() {
      public void onClick(View v) {
        // в зависимости номера урока запускаем разные активити для работы с
        // примерами
        Intent intentMenuExamples = new Intent(A_PolyglotLessonMenu.this,
            (lessonNumber > 1 && lessonNumber < 7) ? A_PolyglotExample.class
                : A_PolyglotExample2.class);
        intentMenuExamples.putExtra("lessonNumber", lessonNumber);
        intentMenuExamples.putExtra("playerId", playerId);
        startActivity(intentMenuExamples);
        // The menu finishes after starting the next screen, so that screen must restart the menu
        // with lessonNumber and playerId on back.
        finish();
      }
    });

    buttonPractice = (Button) findViewById(R.id.buttonPractice);
    // Practice and testing open the same activities and differ only in lessonMode: LESSON_PRACTICE
    // here, LESSON_TEST for testing.
    buttonPractice.setOnClickListener(new Button.OnClickListener() {
      public void onClick(View v) {
        Intent intentMenuPractice = new Intent(A_PolyglotLessonMenu.this,
            (lessonNumber > 1 && lessonNumber < 7) ? A_PolyglotPractice.class
                : A_PolyglotPractice2.class);
        intentMenuPractice.putExtra("lessonNumber", lessonNumber);
        intentMenuPractice.putExtra("lessonMode", ScoreManager.LESSON_PRACTICE);
        intentMenuPractice.putExtra("playerId", playerId);
        startActivity(intentMenuPractice);
        finish();

      }
    });

    buttonTesting = (Button) findViewById(R.id.lessonMenuButtonTesting);
    buttonTesting.setOnClickListener(new Button.OnClickListener() {
      public void onClick(View v) {
        Intent intentMenuTesting = new Intent(A_PolyglotLessonMenu.this,
            (lessonNumber > 1 && lessonNumber < 7) ? A_PolyglotPractice.class
                : A_PolyglotPractice2.class);
        intentMenuTesting.putExtra("lessonNumber", lessonNumber);
        intentMenuTesting.putExtra("lessonMode", ScoreManager.LESSON_TEST);
        intentMenuTesting.putExtra("playerId", playerId);
        startActivity(intentMenuTesting);
        finish();

      }
    });
  }

  /**
   * загрузка данных из БД
   */

  private void loadDataFromBD() {
    // This readable database is closed at the end of the method; playerDb itself is closed in
    // onDestroy.
    SQLiteDatabase sqldb = playerDb.getReadableDatabase();
    String sql = "SELECT name, descr FROM lessons WHERE id = ?";
    // Ids are bound as text, for example lesson 3 becomes "3".
    Cursor c = sqldb.rawQuery(sql, new String[] { lessonNumber + "" });

    // если в БД хранится только 1 запись с ID урока (как и должно быть)
    if (c.getCount() == 1) {
      // то заполняем от ее данными лейблы текущей активити
      c.moveToFirst();
      lessonNumLabel.setText(c.getString(c.getColumnIndex("name")));
      lessonDescrLabel.setText(c.getString(c.getColumnIndex("descr")));
    }
    c.close();

    // имя пользователя
    sql = "SELECT name FROM students WHERE id = ?";
    c = sqldb.rawQuery(sql, new String[] { playerId + "" });
    // No row or several rows leave the name label as the layout set it.
    if (c.getCount() == 1) {
      c.moveToFirst();
      userNameLabel.setText(c.getString(c.getColumnIndex("name")));
    }
    c.close();

    // запрос к БД на результаты тестирования
    sql = "SELECT grade,scores FROM scores WHERE id_student = ? AND id_lesson = ?";
    c = sqldb.rawQuery(sql, new String[] { playerId + "", lessonNumber + "" });
    // Without exactly one score row the labels show "-" and "0", and grade stays 0.
    String gradeTxt = "-";
    String scoreTxt = "0";
    int grade = 0;
    if (c.getCount() == 1) {
      c.moveToFirst();
      // Only grades 3 and above are printed; grades 1 and 2 still show "-" though they get the
      // medal_b_64 image.
      grade = c.getInt(c.getColumnIndex("grade"));
      // A_Tools.printGrade возвращает оценку
      if ((grade >= 3))
        gradeTxt = A_Tools.printGrade(grade);
      scoreTxt = c.getString(c.getColumnIndex("scores"));
    }
    c.close();
    // заполнение лейблов оценкой и баллом
    userGradeLabel.setText(gradeTxt);
    userScoreLabel.setText(scoreTxt);
    // Изменение изображение в картинке
    switch (grade) {
    // Grades 1–3 use medal_b_64, 4–6 medal_s_64, 7–9 medal_g_64; 0 and any other value fall to the
    // default branch.
    case 1:
    case 2:
    case 3:
      medalImage.setImageResource(R.drawable.medal_b_64);
      break;
    case 4:
    case 5:
    case 6:
      medalImage.setImageResource(R.drawable.medal_s_64);
      break;
    case 7:
    case 8:
    case 9:
      medalImage.setImageResource(R.drawable.medal_g_64);
      break;
    default:
      medalImage.setImageResource(-1);
      break;
    }
    // закрытие базы даанных пользователей
    sqldb.close();
  }

}
