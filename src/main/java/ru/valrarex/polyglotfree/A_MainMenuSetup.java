/*
 * Settings screen that loads the "options" preferences into checkboxes and a two-item caching
 * radio group when created, and writes them back when the user presses Back before reopening
 * A_MainMenu. Checkbox listeners keep voice input tied to internet use and to the speech
 * recognizer being available. The save and load buttons hand work to StoreDataManager and
 * LoadDataManager with a Handler. Its shared callback reports each result code in a dialog and
 * shows the returned store key in a label. A banner is loaded through AdvtManager only when
 * ApplicationManager reports the free build, and it follows the activity's resume, pause and
 * destroy calls.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.tools.LoadDataManager;
import ru.valrarex.polyglotfree.tools.StoreDataManager;

public class A_MainMenuSetup extends Activity {


	public final static int REQUEST_SAVE = 101;

	/**
	 * Mirrors the caching radio group: 1 for the first item, 2 for the second. It is persisted
	 * under the key "useCach".
	 */
	private int useCaching;
	private CheckBox useInternetCheckBox, useSoundCheckBox, useVoiceCheckBox, useStrictVoiceCheckBox;
	private RadioGroup radioGroupUseCaching;
	private AlertDialog dialogInputKey;
	private TextView labelStoreKey;
	private Button buttonSaveData = null, buttonLoadData = null;
	private EditText keyInputEditText = null;
	private Handler handler;
	private AdvtManager advtManager = null;

	/**
	 * Sets the caching default before loadOptions runs. If the stored value is neither 1 nor 2, no
	 * radio item gets checked and this 1 is what is saved later.
	 */
	private void initData(){
		useCaching = 1;
	}

	/**
	 * Must run after setContentView and before loadOptions, which reads and sets every field
	 * assigned here.
	 */
	private void initInterface(){
		useInternetCheckBox = (CheckBox) findViewById(R.id.mainMenuSetupUseInternet);
		// CompoundButton calls this listener on programmatic setChecked changes too, including
		// those made by loadOptions and by useInternetClick itself.
		useInternetCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				useInternetClick(isChecked, true);
			}
		});
		radioGroupUseCaching = (RadioGroup) findViewById(R.id.useCachingRadioGroup);
		radioGroupUseCaching.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.useCachingRadioGroupItem1:
					useCaching = 1;
					break;
				case R.id.useCachingRadioGroupItem2:
					useCaching = 2;
					break;
				}
			}
		});
		useSoundCheckBox = (CheckBox) findViewById(R.id.mainMenuSetupUseSound);
		useVoiceCheckBox = (CheckBox) findViewById(R.id.mainMenuSetupUseVoice);
		useVoiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				useVoiceClick(isChecked, true);
			}
		});
		useStrictVoiceCheckBox = (CheckBox) findViewById(R.id.mainMenuSetupStrictSpeech);
		labelStoreKey = (TextView) findViewById(R.id.textViewStoreKey);
		buttonSaveData = (Button) findViewById(R.id.buttonSaveData);
		buttonSaveData.setOnClickListener(saveButtonClickListener);
		buttonLoadData = (Button) findViewById(R.id.buttonLoadData);
		buttonLoadData.setOnClickListener(loadButtonClickListener);
	}

	/**
	 * Returns false when there is no active network, or when the active network exists but is not
	 * yet connected.
	 */
	private boolean checkInternetEnabled(){
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nInfo = cm.getActiveNetworkInfo();
		return ((nInfo != null) && (nInfo.isConnected()));
	}

	private boolean checkSpeechRecognizerEnabled(){
		return SpeechRecognizer.isRecognitionAvailable(this);
	}

	/**
	 * Checking the box is kept only if a network is connected. Example: the user checks it with no
	 * network, setChecked(false) re-enters this method with isChecked false, and that pass
	 * unchecks voice as well.
	 */
	private void useInternetClick(boolean isChecked, boolean showToast){
		if (isChecked){
			if(checkInternetEnabled()){
				useInternetCheckBox.setChecked(true);
			}else{
				useInternetCheckBox.setChecked(false);
				if (showToast) Toast.makeText(this, R.string.toastMsg_NoInternetConnection, Toast.LENGTH_SHORT).show();
			}
		}else{
			// Voice input depends on internet use, so clearing internet always clears voice.
			useVoiceCheckBox.setChecked(false);
		}
	}

	/**
	 * Voice stays checked only when internet is already checked and the platform reports a
	 * recognizer. Otherwise the box is reset and a toast explains which condition failed.
	 */
	private void useVoiceClick(boolean isChecked, boolean showToast){
		if (isChecked){
			if (useInternetCheckBox.isChecked()){
				if (checkSpeechRecognizerEnabled()){
					useVoiceCheckBox.setChecked(true);
				}else{
					useVoiceCheckBox.setChecked(false);
					if (showToast) Toast.makeText(this, R.string.screen_main_menu_setup_msg_no_vrs, Toast.LENGTH_SHORT).show();
				}
			}else{
				useVoiceCheckBox.setChecked(false);
				if (showToast) Toast.makeText(this, R.string.screen_main_menu_setup_msg_need_internet, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		backToMainMenu();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_main_menu_setup);
		if (ApplicationManager.isFree()) {
			LinearLayout advtBlockLayout = (LinearLayout) findViewById(R.id.advtBlockLayout);
			advtManager = new AdvtManager(this, null, 0L);
			advtManager.loadBanner(advtBlockLayout);
		}
		initData();
		initInterface();
		loadOptions();
	}

	@Override
	protected void onDestroy() {
		// The ad manager is released before the activity is torn down. It is null in the paid
		// build, hence the check.
		if (advtManager != null) advtManager.free();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (advtManager != null) advtManager.resume();
	}

	@Override
	protected void onPause() {
		if (advtManager != null) advtManager.pause();
		super.onPause();
	}

	/**
	 * Saves first so the main menu opens with the new options, then finishes this screen instead
	 * of leaving it on the back stack.
	 */
	private void backToMainMenu(){
		saveOptions();
		Intent intent = new Intent(this, A_MainMenu.class);
		startActivity(intent);
		finish();
	}

	private void saveOptions(){
		int useInternet = 0;
		if (useInternetCheckBox.isChecked()) useInternet = 1;
		int useSound = 0;
		if (useSoundCheckBox.isChecked()) useSound = 1;
		int useVoice = 0;
		if (useVoiceCheckBox.isChecked()) useVoice = 1;
		int useStrictVoice = 0;
		if (useStrictVoiceCheckBox.isChecked()) useStrictVoice = 1;

		// "storeKey" is not written here, and an Editor changes only the keys put into it, so an
		// existing stored key survives this save.
		SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
		SharedPreferences.Editor editor = savedOptions.edit();
		editor.putInt("useInternet", useInternet);
		// The key spelling "useCach" must match the one read in loadOptions.
		editor.putInt("useCach", useCaching);
		editor.putInt("useSound", useSound);
		editor.putInt("useVoice", useVoice);
		editor.putInt("useStrictVoice", useStrictVoice);
		// commit writes synchronously, so the values are on disk before the main menu starts.
		editor.commit();
	}

	private void loadOptions(){
		int useInternet = 0;
		int useCach = 1;
		int useSound = 0;
		int useVoice = 0;
		int useStrictVoice = 0;

		SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
		// Values are read through getAll and toString, so an entry stored either as an int or as a
		// numeric string parses. A non-numeric value throws NumberFormatException.
		Map<String, ?> keys = savedOptions.getAll();
		if (keys.containsKey("useInternet")) useInternet = Integer.parseInt(keys.get("useInternet").toString());
		if (keys.containsKey("useCach")) useCach = Integer.parseInt(keys.get("useCach").toString());
		if (keys.containsKey("useSound")) useSound = Integer.parseInt(keys.get("useSound").toString());
		if (keys.containsKey("useVoice")) useVoice = Integer.parseInt(keys.get("useVoice").toString());
		if (keys.containsKey("useStrictVoice")) useStrictVoice = Integer.parseInt(keys.get("useStrictVoice").toString());
		// With no "storeKey" entry, the label is cleared and the key dialog opens empty.
		if (keys.containsKey("storeKey")){
			labelStoreKey.setText(keys.get("storeKey").toString());
		}else{
			labelStoreKey.setText("");
		}

		// Internet is restored before voice because useVoiceClick checks the internet box. Both
		// listeners pass showToast true, so a stored "on" with no network or no recognizer can
		// show a toast while the screen opens.
		useInternetCheckBox.setChecked(useInternet == 1);
		switch (useCach) {
		case 1:
			((RadioButton) findViewById(R.id.useCachingRadioGroupItem1)).setChecked(true);
			break;
		case 2:
			((RadioButton) findViewById(R.id.useCachingRadioGroupItem2)).setChecked(true);
			break;
		}
		useSoundCheckBox.setChecked(useSound == 1);
		useVoiceCheckBox.setChecked(useVoice == 1);
		useStrictVoiceCheckBox.setChecked(useStrictVoice == 1);
	}

	private void showKeyInputWindow(){
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    // Inflated with no parent. The dialog supplies its own container.
	    builder.setView(getLayoutInflater().inflate(R.layout.a_window_input_key, null));
	    builder.setPositiveButton(R.string.winButton_Ok, null);
	    builder.setNegativeButton(R.string.winButton_Cancel, null);
	    dialogInputKey = builder.create();
	    // The positive button's click handler is installed in onShow because getButton returns
	    // null before the dialog is shown.
	    dialogInputKey.setOnShowListener(new DialogInterface.OnShowListener() {
	    	@Override
	    	public void onShow(DialogInterface dialog) {
	    		Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
	    		b.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
						// The Handler is created on the UI thread, so handlerCallback runs there
						// and can touch views. A new one is created per request.
						handler = new Handler(handlerCallback);
						LoadDataManager ldm = new LoadDataManager(A_MainMenuSetup.this);
						// The typed key is sent as entered, even if empty. Checking it is left to
						// LoadDataManager, whose result codes include a no-key-found case.
						ldm.loadFromServer(keyInputEditText.getText().toString(), handler);
						dialog.dismiss();
	    			}
	    		});
	    	}
	    });
	    dialogInputKey.show();
	    // The edit text exists only after show(), so it is looked up here. It is prefilled with
	    // the key currently shown in the label.
	    keyInputEditText = (EditText) dialogInputKey.findViewById(R.id.winInputKeyEditText);
	    keyInputEditText.setText(labelStoreKey.getText().toString());
	}

	/**
	 * Result dialog: an error of 0 shows the check icon, and any other value shows the warning
	 * icon.
	 */
	private void showStoreDataResultWindow(String header, String msg, int error){
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(header);
	    if (error == 0){
	    	builder.setIcon(R.drawable.check_64);
	    }else{
	    	builder.setIcon(R.drawable.warning_64);
	    }
	    builder.setMessage(msg);
	    builder.setPositiveButton("Ok", null);
	    builder.create().show();
	}

	// Codes from saving data to the server, then from loading it back
	private Handler.Callback handlerCallback = new Handler.Callback() {
	  // On both success codes msg.obj carries the store key, which is copied into the label. Every
	  // other listed code only opens a warning dialog, and unlisted codes are ignored.
	  @Override
	  public boolean handleMessage(Message msg) {
	      switch (msg.what){
	        case StoreDataManager.MSG_STORE_DATA_COMPLETE:
	        	labelStoreKey.setText(msg.obj.toString());
	        	showStoreDataResultWindow("Данные сохранены!", "ВАЖНО!!! Для восстановления личных данных после переустановки программы, потребуется ключ: \"" + msg.obj + "\". Обязательно сохраните его.", 0);
	        	break;
	        case StoreDataManager.MSG_STORE_DATA_NO_INTERNET:
	        	showStoreDataResultWindow("Ошибка!", "Отсутствует соединение с интернетом!", 1);
	        	break;
	        case StoreDataManager.MSG_STORE_DATA_ERROR_XML_CREATE:
	        	showStoreDataResultWindow("Ошибка!", "Ошибка при формировании данных!", 1);
	        	break;
	        case StoreDataManager.MSG_STORE_DATA_ERROR_SEND_TO_SERVER:
	        	showStoreDataResultWindow("Ошибка!", "Ошибка при обращении к серверу!", 1);
	        	break;
	        case StoreDataManager.MSG_STORE_USER_CANCELED:
	        	showStoreDataResultWindow("Ошибка!", "Сохранение данных было прервано!", 1);
	        	break;
	        case StoreDataManager.MSG_STORE_ERROR_IN_KEY:
	        	showStoreDataResultWindow("Ошибка!", "Неверно задан ключ!", 1);
	        	break;
	        case StoreDataManager.MSG_STORE_ERROR_ON_SERVER:
	        	showStoreDataResultWindow("Ошибка!", "Внутренняя ошибка сервера!", 1);
	        	break;
	        case StoreDataManager.MSG_STORE_BAD_DATA_SENT:
	        	showStoreDataResultWindow("Ошибка!", "Неверно сформирован запрос к серверу!", 1);
	        	break;
	        case LoadDataManager.MSG_LOAD_DATA_COMPLETE:
	        	labelStoreKey.setText(msg.obj.toString());
	        	showStoreDataResultWindow("Данные загружены!", "Ключ для последующих сохранений и восстановлений: " + msg.obj.toString(), 0);
	        	break;
	        case LoadDataManager.MSG_LOAD_DATA_NO_INTERNET:
	        	showStoreDataResultWindow("Ошибка!", "Отсутствует соединение с интернетом!", 1);
	        	break;
	        case LoadDataManager.MSG_LOAD_DATA_GET_XML_ERROR:
	        	showStoreDataResultWindow("Ошибка!", "Не удалось загрузить данные с сервера!", 1);
	        	break;
	        case LoadDataManager.MSG_LOAD_DATA_USER_CANCEL:
	        	showStoreDataResultWindow("Ошибка!", "Загрузка прервана пользователем!", 1);
	        	break;
	        case LoadDataManager.MSG_LOAD_DATA_NO_KEY_FOUND:
	        	showStoreDataResultWindow("Ошибка!", "Не найдены данные по заданному ключу!", 1);
	        	break;
	        case LoadDataManager.MSG_LOAD_DATA_XML_PARSING:
	        	showStoreDataResultWindow("Ошибка!", "Возникла ошибка при обработке загруженных данных!", 1);
	        	break;
	      }
	    // Returning false lets the Handler's own handleMessage run after this callback.
	    return false;
	  }
	};


	/**
	 * Only the checkbox is checked here, not the live connection. A lost connection is reported
	 * back through MSG_STORE_DATA_NO_INTERNET.
	 */
	private View.OnClickListener saveButtonClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			if (useInternetCheckBox.isChecked()){
				handler = new Handler(handlerCallback);
				StoreDataManager sdm = new StoreDataManager(A_MainMenuSetup.this);
				sdm.storeOnServer(handler);
			}else{
				Toast.makeText(A_MainMenuSetup.this, R.string.screen_main_menu_setup_msg_need_internet, Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Like saving, loading needs the internet box checked. It opens the key dialog, and that
	 * dialog's OK button starts the download.
	 */
	private View.OnClickListener loadButtonClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			if (useInternetCheckBox.isChecked()){
				showKeyInputWindow();
			}else{
				Toast.makeText(A_MainMenuSetup.this, R.string.screen_main_menu_setup_msg_need_internet, Toast.LENGTH_SHORT).show();
			}
		}
	};
}
