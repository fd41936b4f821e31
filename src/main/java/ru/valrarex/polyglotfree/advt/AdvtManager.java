/*
 * Decides whether to load an AdMob banner and an interstitial ad, using a percent chance for each
 * kind stored in the "options" SharedPreferences. The constructor reads both chances and raises
 * them after a long absence from the app. It also checks connectivity and screen height once, and
 * later loads rely on those cached results. Ad listeners lower a chance when the user engages an
 * ad and save the new value. They also report interstitial readiness and closing to the caller's
 * handler. The owning activity should forward its pause, resume and destroy events to pause,
 * resume and free.
 */
package ru.valrarex.polyglotfree.advt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class AdvtManager {

	public static final String ADVT_BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID";
	public static final String ADVT_INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_ID";

	/**
	 * Percentage points added for each full TIME_INC_ADVT_FREQ period of absence (INC), and
	 * removed when the user opens an ad or leaves the app through one (DEC).
	 */
	public static final int BANNER_FREQ_INC = 10;
	public static final int BANNER_FREQ_DEC = 20;
	
	public static final int INTERS_FREQ_INC = 10;
	public static final int INTERS_FREQ_DEC = 20;	
	
	/**
	 * One day in seconds, 24*3600 = 86400, compared with differences of currentTimeSec.
	 */
	public static final int TIME_INC_ADVT_FREQ = 24*3600;
	
	/**
	 * Message codes sent to the handler with sendEmptyMessage by the interstitial listener.
	 */
	public static final int ADVT_LOAD_COMPLETED = 2001;
	public static final int ADVT_CLOSED = 2002;
	
	private Context context = null;
	private Handler handler = null;
	private AdView adView;
	private InterstitialAd mInterstitialAd;
	
	private LinearLayout layout = null;
	private boolean internetPresent;
	/**
	 * A chance in percent from 0 to 100, compared against rnd.nextInt(101).
	 */
	private int bannerFrequency = 0;//0:100
	private int interFrequency = 0;
	
	private int screenHeight;
	/**
	 * A value of 0 disables the minimum-height check in loadBanner.
	 */
	private int screenHeightLimit;
	private Random rnd;
	
    /**
     * currentTimeSec is in seconds, and passing 0 skips the absence boost. context must be an
     * Activity, because defineScreenHeight casts it.
     */
    public AdvtManager(Context context_,Handler handler_,long currentTimeSec){
    	context = context_;
    	handler = handler_;
    	screenHeightLimit = 0;
    	rnd = new Random();
    	
    	
    	//настройки
		SharedPreferences pref = context.getSharedPreferences("options",Context.MODE_PRIVATE);
		bannerFrequency = pref.getInt("AdvtBannerFrequency",50);
		interFrequency = pref.getInt("AdvtInterFrequency",80);
    	
    			
		//увеличим частоту появления рекламы, если пользователь не использовал программу дольше TIME_INC_ADVT_FREQ
		
		if(currentTimeSec!=0){
			
			// With no saved time, the default sits one second past the threshold. A first run
			// therefore counts as one full period: rr = 86401, r = 1, and both chances rise by 10.
			long lastTime = pref.getLong("LastTimeAppRun", currentTimeSec-TIME_INC_ADVT_FREQ-1);
			long rr = currentTimeSec-lastTime;
			if(rr>TIME_INC_ADVT_FREQ){
				// Integer division counts whole days. After 3.5 days away, rr = 302400 and r = 3,
				// so the banner chance goes from 50 to 80. The interstitial chance goes from 80 to
				// 110, which is clamped to 100.
				long r = rr/TIME_INC_ADVT_FREQ;
				bannerFrequency+=r*BANNER_FREQ_INC;
				if(bannerFrequency>100)bannerFrequency=100;
				
				interFrequency+=r*INTERS_FREQ_INC;
				if(interFrequency>100)interFrequency=100;
				
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("AdvtBannerFrequency",bannerFrequency);
				editor.putInt("AdvtInterFrequency",interFrequency);
				// The saved run time comes from the system clock, not from currentTimeSec.
				editor.putLong("LastTimeAppRun", System.currentTimeMillis()/1000);
				editor.commit();			
			}
		}
		
		
		
		checkInternetEnabled();
		defineScreenHeight();
    	
    }
    
   /**
    * These three methods act only on the banner, and they do nothing until loadBanner has created
    * one.
    */
   public void free(){
		if(adView!=null){
			adView.destroy();
		}
	}
	
	public void pause(){
		if(adView!=null){
			adView.pause();
		}
	}
	
	
	public void resume(){
		if(adView!=null){
			adView.resume();
		}		
	}
    
	
	
	private void checkInternetEnabled(){
		ConnectivityManager cm = (ConnectivityManager)
		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo nInfo = cm.getActiveNetworkInfo();
		if (nInfo != null && nInfo.isConnected()) {
			//есть интернет
			internetPresent = true;
		} else {
			//нет интернет
			internetPresent=false;
		}
	}
	@SuppressLint("NewApi")
	private void defineScreenHeight(){
		// The cast throws ClassCastException when the context is not an Activity.
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay(); 
		
		// Display.getSize exists from API 13 (HONEYCOMB_MR2), and older devices fall back to
		// getHeight. Both give the height in pixels.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){         
			Point size = new Point();
			display.getSize(size);
			screenHeight = size.y;
		}else {
			screenHeight = display.getHeight();
		}		
	}
	
	
	
	public void setHeightLimit(int value){
		screenHeightLimit = value;
	}
	
	
	
	
    /**
     * Returns true only when a loaded interstitial was shown. ADVT_CLOSED then follows when the
     * user closes it, so a caller can resume its interrupted action.
     */
    public boolean showInterstitialAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return true;
        } else {
            return false;
        }
    }
    
    public void loadInterstitialAd(){


    	// rnd.nextInt(101) gives 0 to 100, and the load is skipped when the roll exceeds the
    	// chance. A chance of 80 loads on 81 of the 101 values, a chance of 100 always loads, and
    	// a chance of 0 still loads on a roll of 0.
    	if(rnd.nextInt(101)>interFrequency)return;
		
		
		if(!internetPresent)return;
		
    	
        // Each successful call replaces the previous interstitial, so showInterstitialAd uses the
        // latest one.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(ADVT_INTERSTITIAL_ID);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                //сообщить об окончании показа полноэкранной рекламы
                //чтобы продолжить выполнять действие, прерванное этой рекламой
                handler.sendEmptyMessage(ADVT_CLOSED);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                //эта штука вызывается только  через некоторое время после mInterstitialAd.loadAd(adRequest);
                //сообщить о готовности рекламы к показу
                handler.sendEmptyMessage(ADVT_LOAD_COMPLETED);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                
                // Leaving the app through an ad lowers the chance by INTERS_FREQ_DEC, saved for
                // later runs.
                interFrequency-=INTERS_FREQ_DEC;
        		if(interFrequency<0)interFrequency=0;
        		
        		SharedPreferences pref = context.getSharedPreferences("options",Context.MODE_PRIVATE);
        		SharedPreferences.Editor editor = pref.edit();
        		editor.putInt("AdvtInterFrequency",interFrequency);
        		editor.commit(); 
        		
            }
        });

		AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    	 
    }
    
    
    
    
	public void loadBanner(LinearLayout layout_){
		
		
    	
		// Uses the same roll rule as loadInterstitialAd, with bannerFrequency as the chance.
		if(rnd.nextInt(101)>bannerFrequency)return;
		
		
		if(!internetPresent)return;
		//экран слишком маленький для рекламы
		if(screenHeightLimit!=0 && screenHeight<screenHeightLimit)return;

		// The layout is kept so that onAdOpened can remove the banner from it later.
		layout = layout_;


		adView = new AdView(context);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(ADVT_BANNER_ID);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();

				// Opening the banner lowers the chance by BANNER_FREQ_DEC and removes the banner.
				bannerFrequency-=BANNER_FREQ_DEC;
				if(bannerFrequency<0)bannerFrequency = 0;
				
				SharedPreferences pref = context.getSharedPreferences("options",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("AdvtBannerFrequency",bannerFrequency);
				editor.commit();
				
				
				layout.removeView(adView);
				adView.destroy();
			}
		});
		

		// The view joins the layout before the request starts, so the ad appears in place once it
		// loads.
		layout.addView(adView);
		



		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();
		adView.loadAd(adRequest);
	}    
	
}
