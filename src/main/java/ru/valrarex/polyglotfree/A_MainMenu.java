/*
 * Runs the start screen of the language-learning app: the user picks, adds or deletes a player in
 * a spinner, then opens learning, setup, the about page or an exit confirmation. onCreate builds
 * the data managers, then wires the buttons and spinner, then refreshes the list, then restores
 * saved options, and that order matters because each step uses what the previous one set up. The
 * selected spinner position, the vote flag and a launch counter live in the "options" preferences,
 * read by loadOptions and written by storeOptions from onDestroy. In the free build an advert
 * banner is loaded and follows the activity's pause, resume and destroy calls.
 */
package ru.valrarex.polyglotfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.anewwords.WordsStatManager;
import ru.valrarex.polyglotfree.dbobjects.Player;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;
import ru.valrarex.polyglotfree.managers.ApplicationManager;
import ru.valrarex.polyglotfree.managers.PlayerManager2;

public class A_MainMenu extends Activity {
	
	//Interface
	private Button buttonAddNewPlayer = null;
	private Button buttonDelPlayer = null;
	private Button buttonLearning = null;
	private Button buttonOptions = null;
	private Button buttonAbout = null;
	private Button buttonExit = null;
	private Spinner spinner = null;
	private EditText newPlayerNameEditText = null;

	// Data
	private ArrayList<Player> playersList = null;
	/**
	 * Player taken from the spinner when learning starts or a delete dialog opens; set to null
	 * once the list becomes empty.
	 */
	private Player currentPlayer = null;
	private ArrayAdapter <Player> adapter = null;
	private PlayerManager2 playerManager = null;
	/**
	 * Launch counter restored by loadOptions and increased there once per onCreate, then saved
	 * again in onDestroy.
	 */
	private int runApplicationCount = 0;
	/**
	 * Stays 0 until the user presses the vote button, then becomes 1 and is persisted, which stops
	 * all later vote prompts.
	 */
	private int alreadyVote = 0;
	private WordsDataBase wdb = null;
	private WordsStatManager wsm = null;
	private AdvtManager advtManager = null;
	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_main_menu);
		
		// Only the free build creates advtManager, so every later advert call first checks it for
		// null.
		if (ApplicationManager.isFree()){
			LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
			
			// The third argument is the current time in seconds.
			advtManager = new AdvtManager(A_MainMenu.this, null, (System.currentTimeMillis()/1000));
			advtManager.loadBanner(l);	    	
		}

		// initInterface needs playerManager, redrawStudentsList needs the adapter and buttons, and
		// loadOptions needs the spinner adapter and must set runApplicationCount before the check
		// below.
		initData();
		initInterface();
		redrawStudentsList();
		loadOptions();

		// Example: a stored count of 7 is loaded, raised to 8, and 8 % 8 == 0 so the prompt may
		// show; on the very first launch the count becomes 1 and nothing is shown.
		if ((alreadyVote == 0) && ((runApplicationCount % 8) == 0)) {
			// Если пользователь еще не голосовал и количество запусков приложения кратно 8, тогда
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo nInfo = cm.getActiveNetworkInfo();

			// The prompt opens a store page, so it is skipped when there is no connected network.
			if (nInfo != null && nInfo.isConnected()) {
				showWindowAskToVote();
			}
		}
		
		
	}
	


	
	@Override
	protected void onDestroy() {
		playerManager.release();
		
		if (advtManager != null) advtManager.free();
		
		// Every navigation button calls finish(), so this is where the spinner position, vote flag
		// and increased launch count get saved.
		storeOptions();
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
	
	private void initData() {
		// The stats manager works on the words database created just before it.
		playerManager = new PlayerManager2(this);
		wdb = new WordsDataBase(this);
		wsm = new WordsStatManager(wdb);
	}	

	private void initInterface() {
		buttonLearning = (Button) findViewById(R.id.mainMenuButtonLearning);
		buttonLearning.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The spinner position indexes playersList; this button is disabled whenever the
				// list is empty, so get() has an element here.
				currentPlayer = playersList.get(spinner.getSelectedItemPosition());
				// Statistics for the chosen player are updated before the learning screen receives
				// its id.
				wsm.updateStat(currentPlayer.id);
				
				Intent intent = new Intent(A_MainMenu.this, A_LearningMenu.class);
				intent.putExtra("playerId", currentPlayer.id);
				startActivity(intent);
				finish();
			}
		});

		buttonAddNewPlayer = (Button) findViewById(R.id.mainMenuButtonAddPlayer);
		buttonAddNewPlayer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A true result means no more players may be added, so a message is shown instead
				// of the dialog.
				if (playerManager.checkPlayersLimit()) {
					Toast.makeText(getApplicationContext(), R.string.screen_main_menu_errmsg_players_limit, Toast.LENGTH_SHORT).show();
				} else {
					showWinAddNewPlayer();
				}
			}
		});
		

		buttonDelPlayer = (Button) findViewById(R.id.mainMenuButtonDelPlayer);
		buttonDelPlayer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showWinDeletePlayer();
			}
		});

		buttonOptions = (Button) findViewById(R.id.mainMenuButtonOptions);
		buttonOptions.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(A_MainMenu.this, A_MainMenuSetup.class);
				startActivity(intent);
				finish();
			}
		});
		
		buttonAbout = (Button) findViewById(R.id.mainMenuButtonAbout);
		buttonAbout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(A_MainMenu.this, A_HtmlView.class);
				intent.putExtra("window", A_HtmlView.FROM_MAINMENU);
				// The about page differs between the free and full builds.
				intent.putExtra("fileName", (ApplicationManager.isFree())?"about_free.html":"about.html");
				startActivity(intent);
				finish();
			}
		});
		
		
		
		
		buttonExit = (Button) findViewById(R.id.mainMenuButtonExit);
		buttonExit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ExitApplication();
			}
		});

		spinner = (Spinner) findViewById(R.id.playersListSpinner);
		spinner.setPrompt(getString(R.string.win_players_list_header));		
        // The adapter shows playersList; redrawStudentsList later calls notifyDataSetChanged on
        // this adapter.
        playersList = playerManager.getPlayersList();
        adapter = new ArrayAdapter<Player>(this, android.R.layout.simple_spinner_item, playersList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
	}

	private void showWinDeletePlayer() {
		// The player is captured when the dialog opens, so the confirmed delete removes the player
		// named in the message.
		currentPlayer = playersList.get(spinner.getSelectedItemPosition());
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.win_delete_student_header);
		builder.setIcon(R.drawable._question_48);
		builder.setMessage(getString(R.string.win_delete_student_msg_confirm) + " " + currentPlayer.name + "?");
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (playerManager != null) {
					playerManager.deletePlayer(currentPlayer.id);
					// Refreshing disables the controls if the last player was just removed.
					redrawStudentsList();
				}
			}
		});
		builder.create().show();		
	}	

	private void showWinAddNewPlayer() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		builder.setView(inflater.inflate(R.layout.a_window_add_new_player, null));
		// A null listener here is replaced in onShow, because a builder listener always closes the
		// dialog.
		builder.setPositiveButton(R.string.winButton_Ready, null);
		builder.setNegativeButton(R.string.winButton_Cancel, null);

		final AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface pDialog) {
				final AlertDialog dialog = (AlertDialog) pDialog;
				// Own click listener keeps the dialog open when the input is rejected
				Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				b.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String name = newPlayerNameEditText.getText().
								toString().trim();
						
						if (name.length() > 0) {	
							long res = playerManager.createNewPlayer(name);
							// A positive result is the new player's id; otherwise the name was
							// rejected as a duplicate and the dialog stays open.
							if (res > 0) {
								redrawStudentsList();
								// Selects the new player by looking it up by id and finding its
								// position in the refreshed list.
								spinner.setSelection(playersList.indexOf(playerManager.findPlayerById(res)));
								dialog.dismiss();	
							} else {
								Toast.makeText(getApplicationContext(), R.string.screen_main_menu_errmsg_same_name, Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getApplicationContext(), R.string.screen_main_menu_errmsg_empty_name, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		// The dialog's views can only be found after show(); the field is read later, when the
		// Ready button is tapped.
		dialog.show();

		//Init Edit Text fields of window
		newPlayerNameEditText = (EditText) dialog.findViewById(R.id.winAddPlayerNameEditText);
	}
		


	private void showWindowAskToVote() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		builder.setView(inflater.inflate(R.layout.a_window_ask_to_vote, null));
		builder.setPositiveButton(R.string.winButton_Vote,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Set before the store opens so the flag is saved with the options in
						// onDestroy.
						alreadyVote = 1;
						Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
						
						if (ApplicationManager.isFree()) {
							intent.setData(Uri.parse("market://details?id=ru.valrarex.polyglotfree"));							
						} else {
							intent.setData(Uri.parse("market://details?id=ru.valrarex.polyglot"));
						}
						
						startActivity(intent);
					}
				});
		builder.setNegativeButton(R.string.winButton_NextTime, null);

		AlertDialog dialog = builder.create();
		dialog.show();

	}

	public void redrawStudentsList() {
        //Обновим список
        playersList = playerManager.getPlayersList();
        adapter.notifyDataSetChanged();

		// With no players, selecting, deleting and learning are disabled and currentPlayer is
		// cleared.
		if (playersList.size() == 0) {
			spinner.setEnabled(false);
			buttonDelPlayer.setEnabled(false);
			buttonLearning.setEnabled(false);
			currentPlayer = null;
		} else {
			spinner.setEnabled(true);
			buttonDelPlayer.setEnabled(true);
			buttonLearning.setEnabled(true);
		}
	}

	public void storeOptions() {
		// The "options" file and its keys are shared with loadOptions.
		SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
		SharedPreferences.Editor editor = savedOptions.edit();
		// Saves the spinner position rather than a player id, so loadOptions restores by position.
		editor.putInt("currentPlayerItem", spinner.getSelectedItemPosition());
		editor.putInt("alreadyVote", alreadyVote);
		editor.putInt("runApplicationCount", runApplicationCount);

		editor.commit();
	}

	public void loadOptions() {
		SharedPreferences savedOptions = getSharedPreferences("options", MODE_PRIVATE);
		// Each key is read through getAll and parsed from its string form, and a missing key falls
		// back to 0.
		Map<String, ?> keys = savedOptions.getAll();
		if (keys.containsKey("currentPlayerItem")) {
			spinner.setSelection(Integer.parseInt(keys
					.get("currentPlayerItem").toString()));
		} else {
			spinner.setSelection(0);
		}
		
		if (keys.containsKey("alreadyVote")) {
			alreadyVote = Integer.parseInt(keys
					.get("alreadyVote").toString());
		} else {
			alreadyVote = 0;
		}
		
		if (keys.containsKey("runApplicationCount")) {
			runApplicationCount = Integer.parseInt(keys
					.get("runApplicationCount").toString());
		} else {
			runApplicationCount = 0;
		}
		// Counts this launch; the value is saved only when onDestroy runs.
		runApplicationCount++;
	}

	@Override
	public void onBackPressed() {
		// Back goes through the same exit confirmation as the Exit button.
		ExitApplication();
	}

	
	private void ExitApplication() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.win_app_exit_header);
		builder.setIcon(R.drawable._question_48);
		builder.setMessage(R.string.winMsg_ConfirmExit);
		builder.setNegativeButton(R.string.winButton_No, null);
		builder.setPositiveButton(R.string.winButton_Yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Closing the activity leads to onDestroy, which releases the managers and stores
				// the options.
				finish();
			}
		});
		builder.create().show();		
	}	

	
}
