package ru.valrarex.polyglotfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

public class A_HtmlView extends Activity
{
    private WebView         webView=null;
    private int             playerId;
    
    /**
     * Values expected in the "window" extra: FROM_MAINMENU returns to A_MainMenu and
     * FROM_LEARNINGMENU to A_LearningMenu.
     */
    public final static int FROM_MAINMENU=1;
    public final static int FROM_LEARNINGMENU=2;
    
    private int             fromWindow;

    @Override
    public void onBackPressed()
    {
        Intent intent=null;
        switch (fromWindow)
        {
            case FROM_MAINMENU:
            {
                intent=new Intent(this, A_MainMenu.class);
                break;
            }
            case FROM_LEARNINGMENU:
            {
                intent=new Intent(this, A_LearningMenu.class);
                break;
            }
        }
        intent.putExtra("playerId", playerId);
        startActivity(intent);
        finish();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_html_viewer);
        
        
        playerId=getIntent().getIntExtra("playerId", 0);
        // Read with a default of 0 when the "window" extra is absent.
        fromWindow=getIntent().getIntExtra("window", 0);
        String file=getIntent().getStringExtra("fileName");
            
        webView=(WebView)findViewById(R.id.htmlViewWebView);
        // Built-in zoom controls are turned on only on Honeycomb and later.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
            webView.getSettings().setBuiltInZoomControls(true);
        
        // откроем файл с HTML
        String url="file:///android_asset/"+file;
        webView.getSettings().setAppCacheEnabled(false);
        // The page is loaded only after the zoom and cache settings are applied.
        webView.loadUrl(url);
        
        
    }
}
