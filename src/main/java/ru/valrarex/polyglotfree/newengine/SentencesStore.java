/*
 * Loads sentence items from an XML asset on a background task and serves random picks from them.
 * loadSentences starts a SentencesLoader, which appends parsed items to this store's own list and
 * also sets the store-level exGroupsText and sentCntLimit fields while parsing. When parsing
 * finishes, onPostExecute turns the exgroups text into integers, sets the random pick bound to the
 * number of loaded items and posts MSG_SENTENCES_LOAD_COMPLETE to the handler.
 * getRandomSenResource then returns items at random and never repeats the previous index.
 */
package ru.valrarex.polyglotfree.newengine;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SentencesStore {

	/**
	 * Shared with the loader task, which appends to this same list object on a background thread,
	 * so the contents are complete only once the load message has been sent.
	 */
	private ArrayList<SentencesItem> sentDataList;
	private AssetManager assetManager;	
	private Handler handler;	
	public static final int MSG_SENTENCES_LOAD_COMPLETE = 1002;
	private Random rnd;
	/**
	 * Exclusive upper bound for random picks; the loader sets it from the freelimit text while
	 * parsing, and onPostExecute then overwrites it with the loaded item count.
	 */
	private int sentCntLimit;	
	/**
	 * Starts at 0, so the first random pick can never return index 0.
	 */
	private int lastSelectedItem;
	/**
	 * Filled in onPostExecute from the comma-separated exgroups text, so for example "2,5" gives
	 * [2, 5]; it is cleared first, so a repeated load replaces the values instead of appending to
	 * them.
	 */
	public ArrayList<Integer> exGroups;
	private String exGroupsText;
	
	public ArrayList<SentencesItem> getList(){
		return sentDataList;
	}
	
	public SentencesItem getRandomSenResource(){
		int idx;
		do{
			// Draws again until the index differs from the previous pick, so two calls in a row
			// never return the same item; sentCntLimit must be above zero, because Random.nextInt
			// rejects a bound that is not positive.
			idx = rnd.nextInt(sentCntLimit);
		}while(lastSelectedItem == idx );

		lastSelectedItem = idx;
		return sentDataList.get(lastSelectedItem);
	}
	
	public SentencesStore(AssetManager am, Handler h){
		this.assetManager = am;
		this.handler = h;
		this.rnd = new Random();
		sentDataList = new ArrayList<SentencesItem>();
		exGroups = new ArrayList<Integer>();
		lastSelectedItem = 0;
		
	}
	
	
	public void loadSentences(String fileName) {
		SentencesLoader task = new SentencesLoader(assetManager, sentDataList);
		task.execute(fileName);
	}

	class SentencesLoader extends AsyncTask<String, Integer, Integer> {
		private ArrayList<SentencesItem> dataList;
		private AssetManager assetManager;

		public SentencesLoader(AssetManager am, ArrayList<SentencesItem> dList) {
			assetManager = am;
			dataList = dList;
		}

		@Override
		protected Integer doInBackground(String... params) {
			String fName = params[0];

			try (InputStream istr = assetManager.open(fName)) {
				XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				factory.setNamespaceAware(true);
				XmlPullParser xpp = factory.newPullParser();
				xpp.setInput(istr, "UTF-8");
				// Each flag marks that the parser is inside the matching element, so that
				// element's TEXT event goes to the right field; the closing tag clears the flag
				// again.
				boolean rusSentStart = false;
				boolean rusVarStart = false;
				boolean exAGroup = false;
				boolean freeLimit = false;
				boolean exAnswersStart = false;
				
				SentencesItem item = null;
				while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
					switch (xpp.getEventType()) {
					case XmlPullParser.START_TAG: {
						if (xpp.getName().equals("w")) {
							rusVarStart = true;
						}else if (xpp.getName().equals("s")) {
							// Each s element starts a new item, which receives the r, w and ea
							// text and is added to the list only at the closing s tag.
							item = new SentencesItem();
							
							item.useExGroups = true;
							if(xpp.getAttributeCount() > 0 ) {
							  // Only the first attribute is checked, whatever its name; a value of
							  // "no" turns useExGroups off for this item.
							  if(xpp.getAttributeValue(0).equals("no")) 
								                        item.useExGroups = false;
							}							
						} else if (xpp.getName().equals("r")) {
							rusSentStart = true;
						}else if(xpp.getName().equals("ea")){
							exAnswersStart = true;
						}else if(xpp.getName().equals("exgroups")){
							exAGroup = true;
						}else if(xpp.getName().equals("freelimit")){
							freeLimit = true;
						}
						break;
					}
					case XmlPullParser.END_TAG: {
						if (xpp.getName().equals("w")) {
							rusVarStart = false;
						}else if (xpp.getName().equals("s")) {
							dataList.add(item);							
						}else if (xpp.getName().equals("r")) {
							rusSentStart = false;
						}else if(xpp.getName().equals("ea")){
							exAnswersStart = false;
						}else if(xpp.getName().equals("exgroups")){
							exAGroup = false;
						}else if(xpp.getName().equals("freelimit")){
							freeLimit = false;
						}
						break;
					}
					case XmlPullParser.TEXT: {
						// Checked in this order, so if these elements were nested, r text would
						// take precedence over w, ea, exgroups and freelimit.
						if(rusSentStart){
							item.rusSentence = xpp.getText();
						}else if(rusVarStart){
							// Each w element adds one entry to groupsList, in document order.
							item.groupsList.add(xpp.getText());							
						}else if(exAnswersStart){
							item.exAnswer = xpp.getText();
						}else if(exAGroup) {
							exGroupsText = xpp.getText();
						}else if(freeLimit){
							sentCntLimit = Integer.parseInt(xpp.getText());
						}
						break;
					}
					default: {
						break;
					}
					}
					xpp.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();

			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return null;
		}
		
		

		@Override
		protected void onPostExecute(Integer result) {
			// Runs on the UI thread after parsing: it converts the exgroups text to integers, then
			// sets the pick bound to the item count before telling the handler that the load is
			// done.
			String[] items = exGroupsText.split(",");
			exGroups.clear();
			for(String n : items){
				exGroups.add(Integer.parseInt(n));
			}
			 
			sentCntLimit = sentDataList.size();
			if(sentCntLimit == 0){
				sentCntLimit = sentDataList.size();				
			}
			handler.sendEmptyMessage(MSG_SENTENCES_LOAD_COMPLETE);
		}
	}
	
	
	
}
