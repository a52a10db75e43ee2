/*
 * Extends the Unity player activity to lay an overlay with a +1 button over the Unity view and to
 * show interstitial ads. onCreate requests the first ad, and its listener shows that ad as soon as
 * it loads. Later, Launch shows an ad on every second call. While the activity is resumed and the
 * Unity view is still unknown, a timer searches the view tree once a second on the UI thread, then
 * attaches the overlay and stops searching.
 */
package com.velmevio.run.creed.race;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Unity activity that adds a "+1" button over the Unity view and shows interstitial ads.
 */
public class MainActivity extends UnityPlayerActivity
{
    private static final String URL = "https://market.android.com/details?id=com.velmevio.run.creed.race";
    private static final int PLUS_ONE_REQUEST_CODE = 0;
    /**
     * Stays null until the overlay has been attached, and then marks that the view search is
     * finished.
     */
    private UnityPlayer mUnityView = null;
    private PlusOneButton mPlusOneMediumButton;
    /**
     * Non-null only while the search is polling; a cancelled Timer cannot be rescheduled, so
     * onResume creates a new one.
     */
    private Timer mViewFinderTimer = null;
    private boolean done;
 
    private TextView mytv;
    private InterstitialAd interstitial;
    
    
    
    /**
     * alternate starts true, so call 1 only flips it to false, call 2 shows an ad and flips it
     * back, and so on.
     */
    public void Launch(){
    	Log.d("Launch","launch");
    
    // Show an interstitial on every second call
    if(!alternate)
    	 displayInterstitial();
     alternate=!alternate;
	}
    
    /**
     * Runs on the UI thread because it is reached both from the ad listener and from Launch. After
     * each shown ad a replacement is requested while adcount is below 5, so the fifth show
     * requests nothing further.
     */
    public void displayInterstitial() {
    	runOnUiThread(new Runnable() {@Override
		public void run()
    	{if (interstitial.isLoaded()) {
      
    	interstitial.show();
    	adcount++;
    	if(adcount<5)
    	loadFollowUpInterstitial();
    	Log.d("admob loading","admob loading");
  } else
  Log.d("admob not yet","admob not yet");		
    	}});
 
}
  
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	 super.onCreate(savedInstanceState);
    	 
    	 Log.d("onCreate","oncreate");
    	 interstitial = new InterstitialAd(this);
    	 interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    	 interstitial.setAdListener(new ToastAdListener (this) {
             @Override
             public void onAdLoaded() {
                 super.onAdLoaded();
                 // Only this first ad has a listener, so ads loaded later are shown only through
                 // Launch.
                 displayInterstitial();
             }
             
             @Override
                 public void onAdFailedToLoad(int errorCode) {
                 super.onAdFailedToLoad(errorCode);
               
             }

         });
    	 AdRequest adRequest = new AdRequest.Builder()
    	 .build();
         interstitial.loadAd(adRequest);
    	}
    /**
     * Counts ads shown; it limits follow-up requests in displayInterstitial.
     */
    int adcount=0;
    boolean alternate=true;
    private void loadFollowUpInterstitial(){
    	// Replaces the ad that was just shown with a new one that has no listener attached.
    	interstitial = new InterstitialAd(this);
    	interstitial.setAdUnitId("YOUR_FOLLOW_UP_INTERSTITIAL_AD_UNIT_ID");
    	AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
   }

    @Override
    public void onResume() {
        super.onResume();      
        // Once the Unity view is found, resuming starts no new search.
        if (this.mUnityView == null) {
	        this.mViewFinderTimer = new Timer();
	        // The first check runs after one second and repeats every second until onPause cancels
	        // it.
	        this.mViewFinderTimer.scheduleAtFixedRate(new UnityViewFinderTask(), 1000, 1000);   
        }
    }
      
    @Override
    public void onPause() {
        super.onPause();
        if (this.mViewFinderTimer != null) {
        	this.mViewFinderTimer.cancel();
        	this.mViewFinderTimer = null;
        }
    }
    
    class UnityViewFinderTask extends TimerTask {	
    
    	public void run() {
            // Do work on UI thread
    		MainActivity.this.runOnUiThread(new Runnable() {
                	// The view hierarchy is read and changed here because Timer ticks arrive on a
                	// background thread. The null check turns ticks after a success into no-ops.
                	public void run() {
                    	if (MainActivity.this.mUnityView == null) {
            	    	    View rootView = MainActivity.this.findViewById(android.R.id.content);
            	    	    UnityPlayer unityView = findUnityView(rootView);            	    	    
            	    	    if (unityView != null) {
            	    	        ViewGroup unityParentView = (ViewGroup)unityView.getParent();
            	    	        LayoutInflater inflater = getLayoutInflater();
            	    	        View overlayView = inflater.inflate(R.layout.activity_main, null);
            	    	        // The overlay is added as a sibling of the Unity view so it is
            	    	        // drawn above it.
            	    	        unityParentView.addView(overlayView);
            
            	    	        // The URL is the app's Google Play URL. Example: http://market.android.com/details?id=com.google.android.appname
                				mPlusOneMediumButton = MainActivity.this.findViewById(R.id.plus_one_medium_button);
            	    	        done = true;
            	    	        if(done)
            	    	        {
            	    	        }

            	    	        mPlusOneMediumButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
            	    	        // Save the Unity view so the search stops.
            	    	        MainActivity.this.mUnityView = unityView;
            	    	    }
                    	}    	
                	}
            	});
         }
        
    
     /**
      * Depth-first search in child order that returns the first UnityPlayer found, or null if the
      * subtree has none.
      */
     private UnityPlayer findUnityView(View view) {
    	 if (view instanceof UnityPlayer) {
    		return (UnityPlayer) view;
    	 } else if (view instanceof ViewGroup) {
    		ViewGroup vg = (ViewGroup) view;
    		for (int i = 0 ;  i < vg.getChildCount(); ++i) {
    			UnityPlayer v = findUnityView(vg.getChildAt(i));
    			if (v != null)
    				return v;
    			}
    		}
    		return null;
    	}
    }

}
