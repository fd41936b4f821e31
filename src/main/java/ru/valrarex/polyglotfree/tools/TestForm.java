/*
 * Activity screen used to exercise two parts of the app by hand. On creation it loads four
 * dictionaries from asset XML files, all sharing one Handler. It wires button1 so each click
 * builds a SentenceKind_BaseVerbDoublePronoun from those dictionaries and runs a batch of random
 * sentences through it. Test() takes a separate path: it opens the words and players databases,
 * serializes selected tables into one XML document rooted at data, and POSTs that text to a fixed
 * endpoint. The two add_ methods must be called between the data start and end tags, since each
 * writes balanced elements into the serializer it is given and closes its cursors after reading.
 */
package ru.valrarex.polyglotfree.tools;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
import android.view.View;
import android.widget.Button;

import java.io.IOException;
import java.io.StringWriter;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlSerializer;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.dbobjects.PlayersDataBase;
import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.lesson02.SentenceKind_BaseVerbDoublePronoun;
import ru.valrarex.polyglotfree.managers.ApplicationManager;

public class TestForm  extends Activity  {

	private Button button; 
	/**
	 * Shared by all four dictionaries; built in onCreate around hc.
	 */
	private Handler handler; 
	
	/**
	 * The four dictionaries are filled in onCreate and passed together to the sentence kind in
	 * TestSentences.
	 */
	private Dictionary dicPronoun;
	private Dictionary dicSpecVerb;
	private Dictionary dicVerb;
	private Dictionary dicNot;
	
	/**
	 * Both database helpers are created only in Test(), not in onCreate.
	 */
	private WordsDataBase wdb;
	private PlayersDataBase pdb;
	
	/**
	 * Returns false for every message, so the Handler falls back to its own handleMessage, which
	 * does nothing here.
	 */
	private Handler.Callback hc=new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			return false;
		}
	};	
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_test);
        
		// The handler must exist before the dictionaries, since each Dictionary takes it in its
		// constructor.
		handler=new Handler(hc);	
		dicPronoun    = new Dictionary(handler);
		dicPronoun.init(Dictionary.TYPE_PRONOUN, "dictionaries/pronouns.xml", getAssets());  	
		
		dicVerb       = new Dictionary(handler);
		// Both verb lists are loaded with the same type, TYPE_VERB. Only the asset file depends
		// on the free flag.
		if( ApplicationManager.isFree() )
			dicVerb.init(Dictionary.TYPE_VERB, "dictionaries/lesson02/les02_verbs_free.xml", getAssets());
		else
			dicVerb.init(Dictionary.TYPE_VERB, "dictionaries/lesson01/les01_verbs.xml", getAssets());				
		
		dicSpecVerb   = new Dictionary(handler);
		dicSpecVerb.init(Dictionary.TYPE_SPECIALVERB, "dictionaries/specverbs.xml", getAssets());		
		
		dicNot        = new Dictionary(handler);
		dicNot.init(Dictionary.TYPE_NOT, "dictionaries/not.xml", getAssets());		
        
        
        button = (Button)findViewById(R.id.button1);
        // The dictionaries are initialized earlier in onCreate, before this listener can fire, so
        // TestSentences can pass them straight on.
        button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				TestSentences();			
			}	
		});               
    }         
    
    /**
     * Each call builds a fresh sentence kind, so no state carries over between button clicks.
     */
    private void TestSentences()
    {
    	SentenceKind_BaseVerbDoublePronoun  skind=new SentenceKind_BaseVerbDoublePronoun();
    	skind.init(dicPronoun, dicVerb, dicSpecVerb, dicNot);
    	
    	// Generates and translates 100 random sentences; nothing they return is kept, so the loop
    	// only runs the two calls repeatedly.
    	for( int i=0; i<100; i++ )
    	{
    		skind.generateRandomSentence();
    		skind.translateSentence();    		
    	}
    }
    
    /**
     * Builds the whole XML upload in memory, then POSTs it on the calling thread; the databases
     * are closed only after the request has returned.
     */
    private void Test() throws IllegalArgumentException, IllegalStateException, IOException 
    {      
    	wdb=new WordsDataBase(TestForm.this);
    	pdb=new PlayersDataBase(TestForm.this);
    	
    	SQLiteDatabase db_words=wdb.getReadableDatabase();
    	SQLiteDatabase db_players=pdb.getReadableDatabase();
    	
    	XmlSerializer xmlSerializer = Xml.newSerializer();
    	StringWriter writer = new StringWriter();
        xmlSerializer.setOutput(writer);        
        // Declares UTF-8 standalone, matching the charset passed to StringEntity below, so the
        // sent bytes agree with the declaration.
        xmlSerializer.startDocument("UTF-8", true);
        xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
        // Root element; add_UserInfo_Block and then add_UserDic_Block write their blocks inside
        // it, in that order.
        xmlSerializer.startTag("", "data");
        
        add_UserInfo_Block(xmlSerializer,db_players);
        add_UserDic_Block(xmlSerializer,db_words);

        xmlSerializer.endTag("", "data");
        xmlSerializer.endDocument();

        DefaultHttpClient httpClient = new DefaultHttpClient();        
        HttpPost httppost = new HttpPost("http://data-upload.example/test/test.php");        
        httppost.addHeader("Content-Type", "text/xml");
        
        try {
            StringEntity stringEntity = new StringEntity(writer.toString(),"UTF-8");
            stringEntity.setContentType("text/xml");

            httppost.setEntity(stringEntity);

            // execute blocks until the server answers or the connection fails.
            HttpResponse httpResponse = httpClient.execute(httppost);
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            
            if (httpResponse != null){
                try {
					// BasicResponseHandler throws HttpResponseException for any status of 300 or
					// above; the body it returns on success is discarded.
					responseHandler.handleResponse(httpResponse);
				} catch (HttpResponseException e) {					
					e.printStackTrace();
				} catch (IOException e) {				
					e.printStackTrace();
				}
            }

        } catch (Exception ex) {
           // Encoding and network failures are only printed, so execution still reaches the two
           // close calls.
           ex.printStackTrace();

        }

        db_words.close();
        db_players.close();		
    }
    
    /**
     * Writes playerinfo/tables with three table elements (students, scores, lessonsaccess). Each
     * row becomes an r element whose short child tags stand for its columns.
     */
    private void add_UserInfo_Block(XmlSerializer xml, SQLiteDatabase sqldb) throws IllegalArgumentException, IllegalStateException, IOException
    {
    	xml.startTag("", "playerinfo");
    	xml.startTag("", "tables");
        xml.startTag("", "table");
        xml.attribute("", "name", "students");
        
        String sql="SELECT id, name FROM students ORDER BY id";
      	
    	Cursor c=sqldb.rawQuery(sql, null);
    	
    	// An empty result skips the loop and leaves an empty table element; moveToFirst is needed
    	// so the do-while starts on the first row.
    	if( c.getCount()>0 )
    	{
    		c.moveToFirst(); 	
    		
    		do
    		{ 
    			// Every value is read as a string whatever the column type, so numbers go out in
    			// their text form.
    			String id=c.getString(c.getColumnIndex("id"));
    			String name=c.getString(c.getColumnIndex("name"));	
    			
        	    xml.startTag("", "r");
                xml.startTag("", "i");    
                xml.text(id);   
                xml.endTag("", "i");
                
                xml.startTag("", "n");    
                xml.text(name);   
                xml.endTag("", "n");
                xml.endTag("", "r");    			    			    			
    		}
    		while( c.moveToNext() );
    	}
    	c.close();

    	xml.endTag("", "table");   	 	
    	
    	
    	xml.startTag("", "table");
    	xml.attribute("", "name", "scores");
    	
    	// Ordered by student only, so the relative order of one student's rows is left to SQLite.
    	sql="SELECT id_student, id_lesson, grade, scores  FROM scores ORDER BY id_student";
    	
    	c=sqldb.rawQuery(sql, null);
    	
    	if( c.getCount()>0 )
    	{
    		c.moveToFirst(); 	
    		
    		do
    		{ 
    			String id_student=c.getString(c.getColumnIndex("id_student"));
    			String id_lesson=c.getString(c.getColumnIndex("id_lesson"));
    			String grade=c.getString(c.getColumnIndex("grade"));	
    			String scores=c.getString(c.getColumnIndex("scores"));	   
    			
        	    xml.startTag("", "r");
        	    
                // The child tag s means scores here, while in add_UserDic_Block s holds other
                // columns; a reader needs the enclosing table name to interpret it.
                xml.startTag("", "is");    
                xml.text(id_student);   
                xml.endTag("", "is");

                xml.startTag("", "il");    
                xml.text(id_lesson);   
                xml.endTag("", "il");                
                
                xml.startTag("", "g");    
                xml.text(grade);   
                xml.endTag("", "g");                
                
                xml.startTag("", "s");    
                xml.text(scores);   
                xml.endTag("", "s");
                
                xml.endTag("", "r");    			    			    			
    		}
    		while( c.moveToNext() );
    	}    	
    	c.close();

    	xml.endTag("", "table");
    	
    	
    	xml.startTag("", "table");
    	xml.attribute("", "name", "lessonsaccess");

    	// Ordered by student and then lesson: rows (2,1), (1,3), (1,1) come out as (1,1), (1,3),
    	// (2,1).
    	sql="SELECT id_student,id_lesson FROM lessonsaccess ORDER BY id_student,id_lesson";    	
    	c=sqldb.rawQuery(sql, null);  
    	
    	if( c.getCount()>0 )
    	{
    		c.moveToFirst(); 	
    		
    		do
    		{ 
    			String id_student=c.getString(c.getColumnIndex("id_student"));
    			String id_lesson=c.getString(c.getColumnIndex("id_lesson"));

        		xml.startTag("", "r"); 
                xml.startTag("", "is");    
                xml.text(id_student);   
                xml.endTag("", "is");                
                xml.startTag("", "il");   
                xml.text(id_lesson);   
                xml.endTag("", "il");
                
                xml.endTag("", "r");     			
    		}
    		while( c.moveToNext() );  				    			    			
    	}     	
    	c.close();
    	
    	
    	
    	xml.endTag("", "table");    	
    	
    	
    	
    	
    	// Closes the tables and playerinfo elements opened at the top, leaving the serializer back
    	// at the data level.
    	xml.endTag("", "tables");
        xml.endTag("", "playerinfo");        		
    }
    
    
    /**
     * Writes userwords/tables with three table elements (user_dic, user_words, user_words_states),
     * using the same r-row layout as add_UserInfo_Block.
     */
    private void add_UserDic_Block(XmlSerializer xml, SQLiteDatabase sqldb) throws IllegalArgumentException, IllegalStateException, IOException
    {
    	xml.startTag("", "userwords");
    	xml.startTag("", "tables");
        
        xml.startTag("", "table");
        xml.attribute("", "name", "user_dic");        
        
        // Dictionaries are listed by id; each row carries its owning student as the s child.
        String sql="SELECT id, id_student, name, descr FROM user_dic ORDER BY id";      	
    	Cursor c=sqldb.rawQuery(sql, null); 
    	
    	if( c.getCount()>0 )
    	{
    		c.moveToFirst(); 	
    		
    		do
    		{ 
    			String id=c.getString(c.getColumnIndex("id"));
    			String sid=c.getString(c.getColumnIndex("id_student"));
    			String name=c.getString(c.getColumnIndex("name"));	
    			String descr=c.getString(c.getColumnIndex("descr"));	
    			
        	    xml.startTag("", "r");	
                xml.startTag("", "i");    
                xml.text(id);   
                xml.endTag("", "i");
                
                xml.startTag("", "s");    
                xml.text(sid);   
                xml.endTag("", "s");                
                
                xml.startTag("", "n");    
                xml.text(name);   
                xml.endTag("", "n");
                
                xml.startTag("", "d");    
                xml.text(descr);   
                xml.endTag("", "d");                
                
                xml.endTag("", "r");
    			
    		}
    		while( c.moveToNext() );
    	}     	
    	c.close();

    	xml.endTag("", "table");    	
    	
	    xml.startTag("", "table");
	    xml.attribute("", "name", "user_words");
	    
	    // Sorted by dictionary id and then English word, so the words of one dictionary appear
	    // together in alphabetical order.
	    sql="SELECT eng, id_dic, rus, hint FROM user_words ORDER BY id_dic,eng"; 	
    	c=sqldb.rawQuery(sql, null);     	
    	
    	if( c.getCount()>0 )
    	{
    		c.moveToFirst(); 	
    		
    		do
    		{ 
    			String eng=c.getString(c.getColumnIndex("eng"));
    			String id_dic=c.getString(c.getColumnIndex("id_dic"));
    			String rus=c.getString(c.getColumnIndex("rus"));	
    			String hint=c.getString(c.getColumnIndex("hint"));	
    			
        		xml.startTag("", "r");            	    
                xml.startTag("", "e");    
                xml.text(eng);   
                xml.endTag("", "e");
                
                xml.startTag("", "i");    
                xml.text(id_dic);   
                xml.endTag("", "i");
                
                // The rus value goes into an element named r nested inside the row element, which
                // is also named r, so a reader has to tell them apart by depth.
                xml.startTag("", "r");    
                xml.text(rus);   
                xml.endTag("", "r");
                
                xml.startTag("", "h");    
                xml.text(hint);   
                xml.endTag("", "h");                
                
                xml.endTag("", "r");
    			
    		}
    		while( c.moveToNext() );
    	}    	
    	c.close();
    	
	    xml.endTag("", "table");	    	    	
	    xml.startTag("", "table");
	    xml.attribute("", "name", "user_words_states");
	    
	    // The same key pair, eng and id_dic, as user_words, with the same ordering, so states line
	    // up with the word rows above.
	    sql="SELECT eng, id_dic, status FROM user_words_states ORDER BY id_dic,eng"; 	
    	c=sqldb.rawQuery(sql, null);     	
    	
    	if( c.getCount()>0 )
    	{
    		c.moveToFirst(); 	
    		
    		do
    		{ 
    			String eng=c.getString(c.getColumnIndex("eng"));
    			String id_dic=c.getString(c.getColumnIndex("id_dic"));
    			String status=c.getString(c.getColumnIndex("status"));	
    			
        	    xml.startTag("", "r");           	    
                xml.startTag("", "e");    
                xml.text(eng);   
                xml.endTag("", "e");
                
                xml.startTag("", "i");    
                xml.text(id_dic);   
                xml.endTag("", "i");
                
                xml.startTag("", "s");    
                xml.text(status);   
                xml.endTag("", "s");                
                
                xml.endTag("", "r");
    			
    		}
    		while( c.moveToNext() );
    	}     	
    	c.close();
    	
	    xml.endTag("", "table");	    	    	   	  
        // Closes tables and userwords, balancing the two start tags at the top of this method.
        xml.endTag("", "tables");
    	xml.endTag("", "userwords");    	
    }
}
