/*
 * Shows the HTML theory page from the app assets for the lesson number in the launching intent,
 * with a banner in the free build. On back it returns to the lesson menu for the same lesson and
 * player. onCreate finds the WebView and reads the intent before loadPage, because the page choice
 * depends on lessonNumber.
 */
package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import ru.valrarex.polyglotfree.advt.AdvtManager;
import ru.valrarex.polyglotfree.managers.ApplicationManager;

public class A_PolyglotTheory extends Activity {
	
	private int lessonNumber = 0;
	private int playerId = 0;
	private WebView webView = null;
	private AdvtManager advtManager = null;
	
	private void initData() {
		playerId = getIntent().getIntExtra("playerId",0);
		lessonNumber = getIntent().getIntExtra("lessonNumber",0);
	}
	
	private void loadPage() {
		
       	// Set before loading so the asset page is not served from the WebView application cache.
       	webView.getSettings().setAppCacheEnabled(false);
		
		// Lessons 1 to 15 each map to lessonNN/theoryNN.html; any other number, including the
		// default 0, loads nothing and the view stays blank.
		switch (lessonNumber) {
			case 1 : 
				webView.loadUrl("file:///android_asset/lesson01/theory01.html");  
				break;
			case 2 : 
				webView.loadUrl("file:///android_asset/lesson02/theory02.html");  
				break;
			case 3 :
				webView.loadUrl("file:///android_asset/lesson03/theory03.html");  
				break;
			case 4 : 
				webView.loadUrl("file:///android_asset/lesson04/theory04.html");  
				break;
			case 5 : 
				webView.loadUrl("file:///android_asset/lesson05/theory05.html");  
				break;
			case 6 :
				webView.loadUrl("file:///android_asset/lesson06/theory06.html");  
				break;
			case 7 :
				webView.loadUrl("file:///android_asset/lesson07/theory07.html");  
				break;
			case 8 :
				webView.loadUrl("file:///android_asset/lesson08/theory08.html");  
				break;
			case 9 :
				webView.loadUrl("file:///android_asset/lesson09/theory09.html");  
				break;
			case 10 :
				webView.loadUrl("file:///android_asset/lesson10/theory10.html");  
				break;
			case 11 :
				webView.loadUrl("file:///android_asset/lesson11/theory11.html");  
				break;
			case 12 : 
				webView.loadUrl("file:///android_asset/lesson12/theory12.html");  
				break;
			case 13 :
				webView.loadUrl("file:///android_asset/lesson13/theory13.html");  
				break;
			case 14 :
				webView.loadUrl("file:///android_asset/lesson14/theory14.html");  
				break;
			case 15 :
				webView.loadUrl("file:///android_asset/lesson15/theory15.html");  
				break;
									
			default :
				break;			
		}
		
		
	}
	
	@Override
	protected void onDestroy() {
		if (advtManager!=null) {
			advtManager.free();
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (advtManager!=null) {
			advtManager.resume();
		}
	}

	@Override
	protected void onPause() {
		if (advtManager!=null) {
			advtManager.pause();
		}
		super.onPause();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_polyglot_lesson_theory);
		
		webView = (WebView) findViewById(R.id.les01WinTheoryWebView);
		
		if (ApplicationManager.isFree()) {
			LinearLayout l = (LinearLayout) findViewById(R.id.advtBlockLayout);
			advtManager = new AdvtManager(this, null, 0);
			advtManager.loadBanner(l);
		}
		
		// Built-in zoom controls are enabled only from Honeycomb up.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.getSettings().setBuiltInZoomControls(true);
		}
		
		initData();
		loadPage();
	}

	@Override
	public void onBackPressed() {
	    // Passes both values on because the lesson menu is started fresh while this screen
	    // finishes.
	    Intent intent = new Intent(this, A_PolyglotLessonMenu.class);
	    intent.putExtra("lessonNumber", lessonNumber);
	    intent.putExtra("playerId", playerId);
	    startActivity(intent);
		finish();
	}
	
}
