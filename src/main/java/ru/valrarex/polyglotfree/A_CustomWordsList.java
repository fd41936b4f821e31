/*
 * Lists the custom words of one dictionary and lets the user add, edit and delete them through
 * dialogs backed by CustomWordsManager. onCreate must run initData before initInterface, because
 * the list is filled from wordsManager using id_dic; loadOptions then sets useInternet from the
 * "options" preferences. Tapping a list row highlights it and stores its word in curUserWord,
 * which the edit and delete actions read. The add/edit dialog's translate button hands the focused
 * field's text to YandexTranslateManager, whose results come back as Messages through handler to
 * the hc callback. That callback writes them into the EditTexts of the dialog opened most
 * recently.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import ru.valrarex.polyglotfree.dbobjects.UserWord;
import ru.valrarex.polyglotfree.managers.CustomWordsManager;
import ru.valrarex.polyglotfree.managers.YandexTranslateManager;
import ru.valrarex.polyglotfree.managers.YandexTranslateManager.Word;
import ru.valrarex.polyglotfree.myadapters.UsersWordsAdapter;
import ru.valrarex.polyglotfree.tools.http.PostRequest;

public class A_CustomWordsList extends Activity
{
	/**
	 * Dictionary id read from the "id_dic" extra, 0 when absent; every list, limit, add, edit and
	 * delete call to wordsManager is scoped by it, and it is sent back as "groupId" when leaving.
	 */
	private int					id_dic;
	/**
	 * Read from the "id_player" extra and used only to send "playerId" back to the groups screen.
	 */
	private int					id_player;
	private ImageButton			buttonAdd, buttonDel, buttonEdit;
	
	private UsersWordsAdapter						wordsAdapter;
	/**
	 * Set by a list tap and reset to null after a successful save or delete; the edit and delete
	 * actions show a toast and do nothing while it is null.
	 */
	private UserWord								curUserWord=null;
	/**
	 * The row view highlighted by the last tap, kept so the next tap can paint it black again
	 * before highlighting the new row.
	 */
	private View									lastSelectedItem=null;
	
	/**
	 * Fields of the add/edit dialog, reassigned each time the dialog opens, so hc fills whichever
	 * dialog was opened last.
	 */
	private EditText			engEdit,rusEdit,hintEdit;
	private Handler				handler;
	/**
	 * Mirrors the "useInternet" preference; false unless it holds 1, and while false the translate
	 * button only shows a toast.
	 */
	private boolean				useInternet=false;
	
	private CustomWordsManager				wordsManager=null;
    private ArrayList<UserWord> 			wordsList=null;
    /**
     * Built with handler in initData, so its results are delivered to hc on the main thread.
     */
    private YandexTranslateManager 			ytm=null;
    
    /**
     * Runs on the thread whose Looper created the handler in initData (the main thread, from
     * onCreate), so it may write to the EditTexts. The two word messages carry a Word in obj; every
     * other code goes to handleError.
     */
    private Callback                        hc=new Callback()
    {

        @Override
        public boolean handleMessage(Message msg)
        {
            Word w=null;
            // The M-server's word only fills the field of the opposite language; the Y-server's is
            // also forwarded to the word server first. "en-ru" fills the Russian field, "ru-en"
            // the English one, and any other lang leaves both fields as they are.
            if (msg.what==YandexTranslateManager.MSG_WORD_FROM_M_SERVER)
            {
                w=(Word)msg.obj;
                if (w.lang.equals("en-ru"))
                    rusEdit.setText(w.rusWord);
                else if (w.lang.equals("ru-en"))
                    engEdit.setText(w.engWord);
            }
            else if (msg.what==YandexTranslateManager.MSG_WORD_FROM_Y_SERVER)
            {
                w=(Word)msg.obj;
                sendWordToOwnServer(w);
                if (w.lang.equals("en-ru"))
                    rusEdit.setText(w.rusWord);
                else if (w.lang.equals("ru-en"))
                    engEdit.setText(w.engWord);
            }
            else
                handleError(msg.what);
            // Returning false lets the Handler's own handleMessage run too; for a plain Handler
            // built from this callback that adds nothing.
            return false;
        }   
    };

    /**
     * Shows a long toast for each error code of YandexTranslateManager. Any other code shows
     * nothing.
     */
    private void handleError(int msgCode)
    {
        switch (msgCode)
        {
            case YandexTranslateManager.MSG_NO_INTERNET:
                Toast.makeText(this, "\u041d\u0435\u0442 \u0434\u043e\u0441\u0442\u0443\u043f\u0430 \u043a \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0443!", Toast.LENGTH_LONG).show();
                break;
            case YandexTranslateManager.MSG_M_SERVER_ERROR:
                Toast.makeText(this, "\u0412\u043d\u0443\u0442\u0440\u0435\u043d\u043d\u044f\u044f \u043e\u0448\u0438\u0431\u043a\u0430 M-\u0441\u0435\u0440\u0432\u0435\u0440\u0430!", Toast.LENGTH_LONG).show();
                break;
            case YandexTranslateManager.MSG_M_SERVER_PARSE_ERROR:
                Toast.makeText(this, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0430\u0440\u0441\u0438\u043d\u0433\u0430 \u043e\u0442\u0432\u0435\u0442\u0430 M-\u0441\u0435\u0440\u0432\u0435\u0440\u0430!", Toast.LENGTH_LONG).show();
                break;
            case YandexTranslateManager.MSG_Y_SERVER_ERROR:
                Toast.makeText(this, "\u0412\u043d\u0443\u0442\u0440\u0435\u043d\u043d\u044f\u044f \u043e\u0448\u0438\u0431\u043a\u0430 Y-\u0441\u0435\u0440\u0432\u0435\u0440\u0430!", Toast.LENGTH_LONG).show();
                break;
            case YandexTranslateManager.MSG_Y_SERVER_PARSE_ERROR:
                Toast.makeText(this, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0430\u0440\u0441\u0438\u043d\u0433\u0430 \u043e\u0442\u0432\u0435\u0442\u0430 Y-\u0441\u0435\u0440\u0432\u0435\u0440\u0430!", Toast.LENGTH_LONG).show();
                break;
            case YandexTranslateManager.MSG_NOT_TRANSLATED:
                Toast.makeText(this, "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0435\u0440\u0435\u0432\u0435\u0441\u0442\u0438 \u0441\u043b\u043e\u0432\u043e!", Toast.LENGTH_LONG).show();
                break;
        }
        
    }

    /**
     * Sends the Y-server's translation to the word server as two parallel lists: the nth entry of
     * params names the nth entry of values. For example, "eng" pairs with w.engWord and "lang"
     * with w.lang. Both lists must therefore be extended in the same order. The action is always
     * "storeword".
     */
    private void sendWordToOwnServer(Word w)
    {
        ArrayList<String> params=new ArrayList<String>();
        params.add("action");
        params.add("eng");
        params.add("rus");
        params.add("trans");
        params.add("pos");
        params.add("jsdata");
        params.add("lang");
       
        ArrayList<String> values=new ArrayList<String>();
        values.add("storeword");
        values.add(w.engWord);
        values.add(w.rusWord);
        values.add(w.transcription);
        values.add(w.partOfSpeech);
        values.add(w.wordJsonData);
        values.add(w.lang);
        
        PostRequest pr=new PostRequest();
        pr.preparePost(1001);
        pr.postData("http://wordserver.example/polyglot/mywords/getword.php", params, values);
    }
    
    @Override
    protected void onDestroy()
    {
        // Releases the CustomWordsManager created in initData before the activity goes away.
        wordsManager.release();
        super.onDestroy();
    }
    
    /**
     * Back does not simply pop this activity; it starts the groups screen explicitly and finishes
     * this one.
     */
    public void onBackPressed()
    {
        backToCustomWordsGroups();
    } 
    
    private void backToCustomWordsGroups()
    {
        Intent intent = new Intent(A_CustomWordsList.this, A_CustomWordsGroupsList.class);
        // The ids leave under different keys than they arrived with: "id_player" and "id_dic" come
        // in, "playerId" and "groupId" go out.
        intent.putExtra("playerId", id_player);
        intent.putExtra("groupId", id_dic);
        startActivity(intent);
        finish();
    }
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_custom_words_list);

        // initData comes first because initInterface needs wordsManager and id_dic to load the
        // list, and the handler and ytm must exist before any dialog can ask for a translation.
        initData();
		initInterface();
		loadOptions();
	}
	
	private void initData()
	{
	    // Missing extras leave both ids at 0.
	    id_dic=getIntent().getIntExtra("id_dic",0);
        id_player=getIntent().getIntExtra("id_player",0);
	    wordsManager=new CustomWordsManager(this);
	    // The Handler binds to the Looper of the thread running onCreate, the main thread, so hc
	    // may touch views.
	    handler=new Handler(hc);
	    ytm=new YandexTranslateManager(this, handler);
	}
	
	private void loadOptions()
    {
     // читаем настройки
        SharedPreferences settings=getSharedPreferences("options",MODE_PRIVATE);
        // Reading through getAll accepts the value whatever type it was stored as. The value is
        // turned into text and parsed, so only text equal to the integer 1 enables the internet.
        // Text that is not an integer would make parseInt throw NumberFormatException.
        Map<String, ?> opt=settings.getAll();
        if (opt.containsKey("useInternet"))
        {
            if (Integer.parseInt(opt.get("useInternet").toString())==1)
                useInternet=true;
            else
                useInternet=false;
        }
        else
            useInternet=false;
    }
	
	private void initInterface()
	{		
		buttonAdd=(ImageButton)findViewById(R.id.customWordsWordsButtonAdd);
		buttonAdd.setOnClickListener(new OnClickListener()
		{		  
			@Override
			public void onClick(View v)
			{
			    // A null word with isEdit false selects add mode.
			    showModWinAddNewWord(null, false);
			}
		});
		
		buttonEdit=(ImageButton)findViewById(R.id.customWordsWordsButtonEdit);
		buttonEdit.setOnClickListener(new OnClickListener()
        {           
            @Override
            public void onClick(View v)
            {
                // Passes the selected word; when nothing is selected, showModWinAddNewWord shows a
                // toast instead of opening the dialog.
                showModWinAddNewWord(curUserWord, true);
            }
        });
		
		buttonDel=(ImageButton)findViewById(R.id.customWordsWordsButtonDel);
		buttonDel.setOnClickListener(new OnClickListener()
        {           
            @Override
            public void onClick(View v)
            {
                showModWinDeleteWord();
            }
        });
		
		
		// слова пользователя
		wordsList=wordsManager.getWordsList(id_dic);
		// The adapter is built on the list returned by getWordsList for this dictionary, and the
		// click handler reads words back from it by position.
		wordsAdapter=new UsersWordsAdapter(this, wordsList);
		ListView lw=(ListView)findViewById(R.id.customWordsListView);
		lw.setAdapter(wordsAdapter);
		lw.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                // Keeps at most one row highlighted: the previous row goes back to black before
                // the tapped row turns orange (251, 157, 35).
                if (lastSelectedItem!=null)lastSelectedItem.setBackgroundColor(Color.rgb(0, 0, 0));
                v.setBackgroundColor(Color.rgb(251, 157, 35));
                lastSelectedItem=v;
                // The adapter item at the tapped position becomes the word that edit and delete
                // act on.
                curUserWord=(UserWord)wordsAdapter.getItem(position);
            }

        });
	}
	

	
	/**
	 * Opens the full-screen add/edit dialog. A null word means add, which checks the dictionary's
	 * word limit first; a non-null word means edit, with the fields prefilled from curUserWord.
	 * isEdit requires a selected word.
	 */
	private void showModWinAddNewWord(UserWord word, boolean isEdit)
	{
	    // Edit mode needs a selected word. Because the edit button passes curUserWord itself, word
	    // is non-null exactly when a selected word is being edited.
	    if ((isEdit)&&(curUserWord==null))
	    {
	        Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_errmsg_no_word_select), Toast.LENGTH_SHORT).show();
	    }
	    else
	    {
	        // если добавляем новое слово
	        if (word==null)
	        {
    	        // проверяем на возможность добавления слов просто самого процесса добавления
                switch (wordsManager.checkWordLimit(id_dic))
                {
                    // Results 1 and 2 each show their own limit message and return before any
                    // dialog is built. Any other result lets the add go ahead.
                    case 1:
                        Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_errmsg_words_limit_free), Toast.LENGTH_LONG).show();
                        return;
                    case 2:
                        Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_errmsg_words_limit), Toast.LENGTH_LONG).show();
                        return;
                }
	        }
           	         
            AlertDialog.Builder adb=new AlertDialog.Builder(this);
            LayoutInflater li=getLayoutInflater();
            View view=li.inflate(R.layout.a_window_add_new_custom_word, null);
            
            adb.setView(view);
            
            final AlertDialog dialog=adb.create();
            dialog.show();
            // The window is resized after show() so that the dialog covers the whole screen.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                
            // Looked up on the shown dialog and stored in activity fields so hc can fill them when
            // a translation arrives later.
            engEdit=(EditText)dialog.findViewById(R.id.winAddNewWordEnglishEditText);
            rusEdit=(EditText)dialog.findViewById(R.id.winAddNewWordRussianEditText);
            hintEdit=(EditText)dialog.findViewById(R.id.winAddNewWordAddinfoEditText);
                   
            Button but=(Button)dialog.findViewById(R.id.buttonCancel);  
            but.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });  
            
            but=(Button)dialog.findViewById(R.id.buttonTrans);  
            but.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Translation requires the useInternet option; with it off, only a toast is
                    // shown.
                    if (useInternet==false)
                    {
                        Toast.makeText(getApplicationContext(), R.string.toastMsg_NeedInternetConnection, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only the focused field is sent, and only if it is non-empty after trimming;
                    // the English field is checked first. The text is lower-cased, so "  Cat "
                    // typed in the focused English field sends "cat". With neither field focused,
                    // or the focused one blank, nothing is sent.
                    if ((engEdit.hasFocus()) && (engEdit.getText().toString().trim().length()>0))
                    {
                        ytm.translateWord(engEdit.getText().toString().trim().toLowerCase());
                    }
                    else if ((rusEdit.hasFocus()) && (rusEdit.getText().toString().trim().length()>0))
                    {
                        ytm.translateWord(rusEdit.getText().toString().trim().toLowerCase());
                    }
                }
            });
            
        
            but=(Button)dialog.findViewById(R.id.buttonOk);  
            but.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Both the English and Russian words are required after trimming; the hint may
                    // be empty.
                    if (engEdit.getText().toString().trim().length()<1)
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_errmsg_empty_eng), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (rusEdit.getText().toString().trim().length()<1)
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_errmsg_empty_rus), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    
                    if (word==null) // добавление
                    {
                    
                        // addNewWord returns 0 on success. Any other result is reported with the
                        // same-English-word message, and the dialog stays open so the user can
                        // change the word.
                        int result=wordsManager.addNewWord(id_dic, 
                                engEdit.getText().toString().trim(), 
                                rusEdit.getText().toString().trim(), 
                                hintEdit.getText().toString().trim());
                        
                        if (result!=0)
                        {
                            Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_errmsg_same_eng), Toast.LENGTH_LONG).show();
                            return; 
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_msg_word_added), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else // редактирование
                    {
                        // editWord receives the English word as it was before editing
                        // (curUserWord.eng) together with the new texts. A non-zero result keeps
                        // the dialog open with the same message as a failed add.
                        int result=wordsManager.editWord(id_dic,
                                curUserWord.eng, 
                                engEdit.getText().toString().trim(), 
                                rusEdit.getText().toString().trim(), 
                                hintEdit.getText().toString().trim());
                        if (result!=0)
                        {
                            Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_errmsg_same_eng), Toast.LENGTH_LONG).show();
                            return;                             
                        }
                        else
                            Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_msg_word_edited), Toast.LENGTH_SHORT).show();
                    }
                    
                    // обновляем список
                    wordsList=wordsManager.getWordsList(id_dic);
                    // The list is reread from wordsManager, and the adapter is told to redraw
                    // after an add or edit.
                    wordsAdapter.notifyDataSetChanged();
                    // сбрасываем настройки
                    curUserWord=null;
                    // After a save nothing stays selected, so the next edit or delete needs a
                    // fresh tap.
                    if (lastSelectedItem!=null)
                        lastSelectedItem.setBackgroundColor(Color.rgb(0, 0, 0));
                
                    // The dialog is dismissed only after a save succeeds; the validation and error
                    // paths above return with it still open.
                    dialog.dismiss();
                }
            });
            
            // если редактируем слово, то сразу заполним поля 
            if (word!=null)
            {
                // Filled from curUserWord, which is the same object as word when the edit button
                // opened the dialog.
                engEdit.setText(curUserWord.eng);
                rusEdit.setText(curUserWord.rus);
                hintEdit.setText(curUserWord.hint);
            }
        }               
	}
	
	
	private void showModWinDeleteWord()
    {
	    
	    // Deleting needs a selected word; without one, only a toast is shown.
	    if (curUserWord==null)
        {
            Toast.makeText(getApplicationContext(), getString(R.string.screen_custom_words_list_errmsg_no_word_select), Toast.LENGTH_SHORT).show();
            return;
        }
        
        AlertDialog.Builder bld=new AlertDialog.Builder(this);
        String title=getString(R.string.win_delete_word_header);
        bld.setTitle(title); 
        bld.setIcon(R.drawable._question_48);
        // The confirmation message ends with the English word in parentheses, for example "(cat)".
        bld.setMessage(getString(R.string.win_delete_word_msg_confirm)+" ("+curUserWord.eng+")"); 
        // A null listener means Cancel only closes the dialog.
        bld.setNegativeButton(getString(R.string.winButton_Cancel), null);
        bld.setPositiveButton(getString(R.string.winButton_Yes), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Deletes by English word within this dictionary, then rereads the list, clears
                // the selection and paints the highlighted row black again.
                wordsManager.deleteWord(curUserWord.eng, id_dic);
                
                wordsList=wordsManager.getWordsList(id_dic);
                wordsAdapter.notifyDataSetChanged();
                curUserWord=null;
                lastSelectedItem.setBackgroundColor(Color.rgb(0, 0, 0));
            }
        });
        AlertDialog alert=bld.create();
        alert.show();
    }                   
}
