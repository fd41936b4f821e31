/*
 * An activity for a two-way English–Russian word lookup, with one text field per language and a
 * button. Clicking the button sends the text of whichever field has focus to
 * YandexTranslateManager. Its replies arrive as Handler messages in the callback hc, which puts
 * the translation into the other field. Results from the Y-server are also posted to a word store
 * through PostRequest, and error codes become toasts. onCreate must build the handler and manager
 * before any click, because both the click listener and the callback depend on them.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.managers.YandexTranslateManager;
import ru.valrarex.polyglotfree.tools.http.PostRequest;

public class Z_Test extends Activity {
	private Button button;
	private EditText editEng;
	private EditText editRus;
	private YandexTranslateManager ytm;
	private Handler handler;
	
	/**
	 * The handler is created in onCreate, so this callback runs on the UI thread and may touch the
	 * text fields directly.
	 */
	private Handler.Callback hc = new Handler.Callback(){
		@Override
		public boolean handleMessage(Message msg) {
			// Both word messages carry a Word in obj, and the Y-server's is also stored on the server
			// first. Any other code is treated as an error.
			if(msg.what==YandexTranslateManager.MSG_WORD_FROM_M_SERVER){
				
				YandexTranslateManager.Word translatedWord = (YandexTranslateManager.Word)msg.obj;
				// The lang value names the direction. "en-ru" means the English field was the
				// input, so the Russian field gets the result. Any other lang value leaves both
				// fields unchanged.
				if(translatedWord.lang.equals("en-ru")){
					editRus.setText(translatedWord.rusWord);
				}else if(translatedWord.lang.equals("ru-en")){
					editEng.setText(translatedWord.engWord);
				}
				
			}else if(msg.what==YandexTranslateManager.MSG_WORD_FROM_Y_SERVER){
				
				YandexTranslateManager.Word translatedWord = (YandexTranslateManager.Word)msg.obj;
				
				// The word is forwarded before the fields are updated, so a failure in the post
				// would stop the UI update as well.
				sendWordToOwnServer(translatedWord);
				
				if(translatedWord.lang.equals("en-ru")){
					editRus.setText(translatedWord.rusWord);
				}else if(translatedWord.lang.equals("ru-en")){
					editEng.setText(translatedWord.engWord);
				}
				
			}else{
				handleError(msg.what);
			}
			// Returning false lets the Handler's own handleMessage run too; for a plain Handler
			// that does nothing.
			return false;
		}		
	};
	
	private void handleError(int msgCode){
		// Codes not listed here show no message.
		switch(msgCode){
		case YandexTranslateManager.MSG_NO_INTERNET:{
			//нет доступа к сети Интернет
			Toast.makeText(this, "Нет доступа к интернету!", Toast.LENGTH_LONG).show();
			break;
		}
		case YandexTranslateManager.MSG_M_SERVER_PARSE_ERROR:{
			//непонятный ответ сервера
			Toast.makeText(this, "Ошибка парсинга ответа M-сервера!", Toast.LENGTH_LONG).show();
			break;
		}
		case YandexTranslateManager.MSG_M_SERVER_ERROR:{
			//внутренняя ошибка перевода
			Toast.makeText(this, "Внутренняя ошибка M-сервера!", Toast.LENGTH_LONG).show();
			break;
		}
		case YandexTranslateManager.MSG_Y_SERVER_PARSE_ERROR:{
			//непонятный ответ сервера
			Toast.makeText(this, "Ошибка парсинга ответа Y-сервера!", Toast.LENGTH_LONG).show();
			break;
		}
		case YandexTranslateManager.MSG_Y_SERVER_ERROR:{
			//внутренняя ошибка перевода
			Toast.makeText(this, "Внутренняя ошибка Y-сервера!", Toast.LENGTH_LONG).show();
			break;
		}
		case YandexTranslateManager.MSG_NOT_TRANSLATED:{
			//внутренняя ошибка перевода
			Toast.makeText(this, "Не удалось перевести слово!", Toast.LENGTH_LONG).show();
			break;
		}		
		}
	}
	
	
	/**
	 * The two lists are parallel, so the i-th name pairs with the i-th value, e.g. "eng" with
	 * word.engWord. Any new field must be added to both lists at the same position.
	 */
	private void sendWordToOwnServer(YandexTranslateManager.Word word){
		ArrayList<String> params = new ArrayList<String>();
		params.add("action");
		params.add("eng");
		params.add("rus");
		params.add("trans");
		params.add("pos");
		params.add("jsdata");
		params.add("lang");
		
		ArrayList<String> values = new ArrayList<String>();
		values.add("storeword");
		values.add(word.engWord);
		values.add(word.rusWord);
		values.add(word.transcription);
		values.add(word.partOfSpeech);
		values.add(word.wordJsonData);
		values.add(word.lang);
		
		PostRequest pr = new PostRequest();
		pr.preparePost(1001);
		pr.postData(	"http://wordstore.example/polyglot/mywords/getword.php",
						params,
						values);
	}
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.z_test);
		
		button = (Button)findViewById(R.id.button1);
		button.setOnClickListener(buttonListener);
		editEng = (EditText)findViewById(R.id.editTextEng);
		editRus = (EditText)findViewById(R.id.editTextRus);
		
		// The Handler takes the looper of the thread running onCreate, and ytm gets this handler
		// so that its results reach hc.
		handler = new Handler(hc);
		ytm = new YandexTranslateManager(this, handler);
		
	}
	
	
	private View.OnClickListener buttonListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			String wordEng = editEng.getText().toString();
			String wordRus = editRus.getText().toString();
			
			// Only the focused field is translated, and English is checked first. Whitespace-only
			// text is ignored: "  " trims to length 0. If neither field has focus, a click does
			// nothing.
			if(editEng.hasFocus() && wordEng.trim().length()>0){
				ytm.translateWord(wordEng);
			}else if(editRus.hasFocus() && wordRus.trim().length()>0){
				ytm.translateWord(wordRus);
			}
			
		}};
	
	

}
