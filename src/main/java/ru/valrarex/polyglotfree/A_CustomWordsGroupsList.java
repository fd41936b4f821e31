/*
 * Shows a player's custom word groups in a list, lets the user select one by tapping, and offers
 * add, edit, delete and open-words buttons that act on that selection. onCreate reads the player
 * id from the launching intent and builds a CustomWordsManager before wiring the interface,
 * because the list is loaded through the manager. The selected group and its row view are kept in
 * curGroupWords and lastSelectedItem, which all button handlers share. After an add, edit or
 * delete, the selection is cleared. Leaving the screen, either by back or by opening a group's
 * words, starts another activity and finishes this one.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.managers.CustomWordsManager;
import ru.valrarex.polyglotfree.myadapters.UserWordsGroup;
import ru.valrarex.polyglotfree.myadapters.UserWordsGroupAdapter;

public class A_CustomWordsGroupsList extends Activity {

	/**
	 * Player whose groups are listed. It comes from the "playerId" extra, or 0 when that extra is
	 * absent, and is passed to every manager call and to the next activities.
	 */
	private int playerId = 0;
	private CustomWordsManager wordsManager = null;
	private UserWordsGroupAdapter groupsAdapter;
	private ListView lw;
	/**
	 * Filled from wordsManager.getWordsGroupsList(playerId) and handed to the adapter when the
	 * interface is built.
	 */
	private ArrayList<UserWordsGroup> groupsList = null;
	/**
	 * Group picked by the last list tap, or null when nothing is selected. Edit, delete and
	 * open-words each refuse with a toast while it is null.
	 */
	private UserWordsGroup curGroupWords = null;
	/**
	 * Row view highlighted for the current selection, kept so its background can be reset to black
	 * when another row is tapped or the selection is cleared.
	 */
	private View lastSelectedItem = null;
	
    private ImageButton buttonAdd;
    private ImageButton buttonEdit;
    private ImageButton buttonDel;
	private ImageButton buttonWords;
	
	/**
	 * Reassigned each time the add/edit dialog is shown, so the OK handler reads the fields of the
	 * dialog that is currently open.
	 */
	private EditText newGroupNameEdit;
	private EditText newGroupDescrEdit;
	
	/**
	 * Must run before initInterface, which loads the list through wordsManager.
	 */
	private void initData() {
		playerId = getIntent().getIntExtra("playerId", 0);
		wordsManager = new CustomWordsManager(A_CustomWordsGroupsList.this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_custom_words_groups_list);
		
		initData();
		
		initInterface();
		
	}

	/**
	 * Returns to the menu, carrying the player id forward, and finishes this screen.
	 */
	private void backToCustomWordsMenu() {
		Intent intent = new Intent(A_CustomWordsGroupsList.this, A_CustomWordsMenu.class);
		intent.putExtra("playerId",playerId);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		backToCustomWordsMenu();
	}
	
	/**
	 * id_dic 0 creates a group. Any other value edits the group with that id, and the dialog is
	 * prefilled with the name and description from curGroupWords.
	 */
	private void showModWinAddNewGroup(final int id_dic){
		// id_dic=0 - means empty dictionary 
		// id_dic !=0 - edit existing
		
		// проверка лимита по кол-ву словарей
		if(id_dic==0) {
			// A result of 1 or 2 aborts with one of two limit messages, and any other value lets
			// the dialog open. The limit is checked only for new groups.
			int res = wordsManager.checkGroupLimit();
			switch(res){
			case 1:
				Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_errmsg_dics_limit_free), Toast.LENGTH_LONG).show();
				return;
			case 2:
				Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_errmsg_dics_limit), Toast.LENGTH_LONG).show();
				return;
			}
		}
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		LayoutInflater inflater = getLayoutInflater();
		
		builder.setView(inflater.inflate(R.layout.a_window_add_new_custom_words_group, null));
				
		// The listener is null here, and the real handler is attached in onShow. This replaces the
		// button's default behaviour, so the dialog stays open when validation fails and closes
		// only through dialog.dismiss.
		builder.setPositiveButton(getString(R.string.winButton_Ok), null);
		
		builder.setNegativeButton(getString(R.string.winButton_Cancel), null);
		
		final AlertDialog dialog = builder.create();
		
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(final DialogInterface dialog) {
				
				Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
				b.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// проверка имени
						if(newGroupNameEdit.getText().toString().trim().length()< 1 ){
							Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_errmsg_empty_name), Toast.LENGTH_SHORT).show();
							return;
						}
						if(id_dic==0) {
							// проверка совпадения имени
							
							int res = wordsManager.addNewGroup(playerId, newGroupNameEdit.getText().toString().trim(), newGroupDescrEdit.getText().toString().trim());
							// A non-zero result is reported as a duplicate name and keeps the
							// dialog open for correction.
							if(res!=0){
								Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_errmsg_same_name), Toast.LENGTH_LONG).show();
								return;
							}else{
								Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_msg_dic_added), Toast.LENGTH_SHORT).show();
							}
							
						}else{
							// проверка совпадения имени
							
							int res = wordsManager.editGroup(id_dic, playerId, newGroupNameEdit.getText().toString().trim(), newGroupDescrEdit.getText().toString().trim());
							if(res!=0){
								Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_errmsg_same_name), Toast.LENGTH_LONG).show();
								return;
							}else{
								Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_msg_dic_edited), Toast.LENGTH_SHORT).show();
							}
						}
						// update list of dictionaries
						groupsList = wordsManager.getWordsGroupsList(playerId);
						groupsAdapter.notifyDataSetChanged();
						curGroupWords = null;
						if (lastSelectedItem != null) {
							lastSelectedItem.setBackgroundColor(Color.rgb(0, 0, 0));
						}
						dialog.dismiss();
					}
				});
			}
		});
		dialog.show();
		
		// Looked up after show(), because the dialog's content views are created when it is shown.
		newGroupNameEdit = (EditText)dialog.findViewById(R.id.winAddNewGroupName);
		newGroupDescrEdit = (EditText)dialog.findViewById(R.id.winAddNewGroupDescr);
		
		if(id_dic>0){
			newGroupNameEdit.setText(curGroupWords.name);
			newGroupDescrEdit.setText(curGroupWords.descr);
		}
		
	}
	
	/**
	 * The confirmation message ends with the group name in brackets, e.g. a group named Verbs
	 * yields "... (Verbs)".
	 */
	private void showModWinDelGroup(){
		if (curGroupWords == null) {
			Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_errmsg_no_dic_select), Toast.LENGTH_SHORT).show();
		}else{
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			String title = getString(R.string.win_delete_dic_header);
			builder.setTitle(title);
			builder.setIcon(R.drawable._question_48);
			builder.setMessage(getString(R.string.win_delete_dic_msg_confirm) + " (" + curGroupWords.name + ")");
			
			builder.setNegativeButton(getString(R.string.winButton_Cancel), null);
			
			builder.setPositiveButton(getString(R.string.winButton_Yes),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// delete dictionary
					wordsManager.deleteGroup(curGroupWords.id);
					// update list of dictionaries
					groupsList = wordsManager.getWordsGroupsList(playerId);
					groupsAdapter.notifyDataSetChanged();
					curGroupWords = null;
					lastSelectedItem.setBackgroundColor(Color.rgb(0, 0, 0));
				}
			});
			builder.create().show();
		}
	}
	
	/**
	 * Wires the four buttons and the list. List loading relies on initData having already set
	 * playerId and wordsManager.
	 */
	private void initInterface() {

		buttonAdd = (ImageButton) findViewById(R.id.customWordsGroupsButtonAdd);
		buttonAdd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showModWinAddNewGroup(0);
			}
		});
		
		buttonEdit = (ImageButton) findViewById(R.id.customWordsGroupsButtonEdit);
		buttonEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (curGroupWords != null) {
					showModWinAddNewGroup(curGroupWords.id);
				}else{
					Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_errmsg_no_dic_select), Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		
		buttonDel = (ImageButton) findViewById(R.id.customWordsGroupsButtonDel);
		buttonDel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showModWinDelGroup();
			}
		});
		
		buttonWords =  (ImageButton) findViewById(R.id.customWordsGroupsButtonView);
		buttonWords.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (curGroupWords != null) {
					Intent intent = new Intent(A_CustomWordsGroupsList.this, A_CustomWordsList.class);
					// The words screen receives the group as "id_dic" and the player as
					// "id_player", which differs from the "playerId" key used for the menu.
					intent.putExtra("id_dic", curGroupWords.id);
					intent.putExtra("id_player", playerId);
					startActivity(intent);
					finish();
				}else{
					Toast.makeText(getApplicationContext(), getString(R.string.screen_dic_list_errmsg_no_dic_select), Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		groupsList = wordsManager.getWordsGroupsList(playerId);
		groupsAdapter = new UserWordsGroupAdapter(this, groupsList);
		lw = (ListView) findViewById(R.id.customWordsGroupsListView);
		lw.setAdapter(groupsAdapter);
		lw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Only one row is highlighted at a time. The previous row returns to black before
				// the tapped row is coloured and remembered.
				if (lastSelectedItem != null) {
					lastSelectedItem.setBackgroundColor(Color.rgb(0, 0, 0));
				}
				v.setBackgroundColor(Color.rgb(251, 157, 35));
				lastSelectedItem = v;	
				// The group is taken from the adapter by position, so edit and delete act on the
				// row that was tapped.
				curGroupWords = (UserWordsGroup) groupsAdapter.getItem(position);
			}
		});
		
	}
}
