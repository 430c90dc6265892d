/*
 * Runs a cocos2d-x game's native library inside a Play Games activity and connects it to AdMob,
 * Chartboost, Unity Ads, Vungle and AppLovin ads, Flurry analytics and Play Games leaderboards.
 * The public methods reach the activity through the static sInstance and move their work onto the
 * UI thread. SDK close callbacks report back through showRewardDialog, which runs on the GL thread
 * and calls nativeOnAdRewardDismissed. A reward is paid only when two shared static flags are both
 * set: isClickedRewardButton, set by a rewarded-video request, and isShowVideoCompleted, set by
 * completion callbacks. Interstitials and rewarded videos each rotate across networks by a counter
 * modulo 4, and fall through to the next network when one has nothing ready.
 */
package com.albebex.starfury;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.solbeto.star.R;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class StarFury extends BaseGameActivity {
	static { 
		System.loadLibrary("cocos2dcpp"); 
	} 
	
	private final static String ADMOB_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	private final static String ADMOB_INTER_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	private final static String CHARTBOOST_APPID = "YOUR_CHARTBOOST_APP_ID";
	private final static String CHARTBOOST_APPSIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	private final static String Vungle_ID = "YOUR_VUNGLE_APP_ID";
	private final static String UNITYADS_ID = "YOUR_UNITYADS_GAME_ID";
    private final static String FLURRY_ID = "YOUR_FLURRY_API_KEY";
    private static final String REFERRER_GOOGLE_PLAY = "   ";
    private static final String TAG = "chartboost----------------";
    /**
     * Reward amounts passed to nativeOnAdRewardDismissed: 1 for interstitial paths (AdMob and
     * Chartboost closes, AppLovin interstitial display) and REWARDCOINSUM_VIDEO, 5, for
     * rewarded-video closes.
     */
    private final static int REWARDCOINSUM_ADMOB = 1;
    
    private final static int REWARDCOINSUM_VIDEO = 5;
    
    /**
     * Assigned only in onResume. Public methods and several SDK callbacks dereference it, so none
     * of them may run before the first onResume.
     */
    private static StarFury sInstance  = null;
    private static String VIDEO_TAG = "rewardVideo";
    /**
     * This is set on each reward-button request and cleared when an ad closes, paid or not, or
     * when the request shows nothing.
     */
    private static boolean isClickedRewardButton = false;
    
    /**
     * Rotation counter for showRewardedVideo; it is static, so the rotation continues across
     * activity instances.
     */
    static int rewardedVideoCount = 0;
    /**
     * Set by an SDK completion callback, then read and cleared by showRewardDialog together with
     * isClickedRewardButton.
     */
    private static boolean isShowVideoCompleted = false;
    
    /**
     * The banner sits at the bottom and the medium rectangle stays hidden until showAdMobMRect;
     * both stay null if addAdMob throws first, which is why the lifecycle methods check them.
     */
    protected AdView mAdMobBanner;
    protected AdView mAdMobMRect;
    /**
     * A single AdMob interstitial whose listener is swapped between mPreloadAdListener and
     * mShowAdListener.
     */
    protected InterstitialAd mInterstitialAd;
    protected Chartboost mChartboost;
    
    /**
     * Vungle instance that addVungleAds initialises; onDestroy removes its listener.
     */
    final VunglePub vunglePub = VunglePub.getInstance();
    
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;
    /**
     * Rotation counter for showInterstitial, incremented before each choice.
     */
    int showInterstitialCount = 0;
    
    /**
     * Gates showRewardedVideo: while true, requests are ignored. The fallback chain sets it before
     * a Unity, Vungle or Chartboost show. Unity onHide, Vungle onAdEnd and Chartboost
     * didCompleteRewardedVideo clear it.
     */
    private boolean isShowingVideo = false;
    
    /**
     * Lets onStart show one Chartboost interstitial after addChartboostAds; after that it stays
     * false for this activity instance.
     */
    boolean isNeedShowChartboostInterstitial = true;
    
    /**
     * Chartboost callbacks. Most only log. The ones that change state re-cache the more-apps page,
     * mark rewarded-video completion and send interstitial and rewarded-video closes into
     * showRewardDialog.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate() {

        /**
         * Override the should request interstitial method to
         * track when an interstitial is about to be requested
         */
        @Override
        public boolean shouldRequestInterstitial(String location) {
            Log.i(TAG, "SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"));
            // Returning true lets Chartboost go ahead for every location; nothing is filtered.
            return true;
        }
        
        /**
         * Override the should display interstitial method to
         * track when an interstitial is about to be displayed
         */
        @Override
        public boolean shouldDisplayInterstitial(String location) {
            Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + (location != null ? location : "null"));
            return true;
        }
            
        /**
         * Override the did cache interstitial to track
         * when an interstitial as successfully been cached
         */
        @Override
        public void didCacheInterstitial(String location) {
            Log.i(TAG, "DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
        }
        
        /**
         * Override the did fail to load interstitial method
         * to track interstitial loading errors
         */
        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            Log.i(TAG, "DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null")
                    + " Error: " + error.name());
        }
        
        /**
         * Override the did dismiss interstitial method
         * to track when an interstitial is dismissed
         */
        @Override
        public void didDismissInterstitial(String location) {
            Log.i(TAG, "DID DISMISS INTERSTITIAL: " + (location != null ? location : "null"));
        }
        
        /**
         * Override the did close interstitial method to track when
         * an interstitial is closed
         */
        @Override
        public void didCloseInterstitial(String location) {
            Log.i(TAG, "DID CLOSE INTERSTITIAL: " + (location != null ? location : "null"));
            // Marks completion for every interstitial close, including the one shown from onStart.
            // The close therefore pays REWARDCOINSUM_ADMOB only if a reward request is still
            // pending when showRewardDialog runs.
            isShowVideoCompleted = true;
            showRewardDialog(REWARDCOINSUM_ADMOB);
        }

        /**
         * Override the did click interstitial method to track
         * when an interstitial was clicked
         */
        @Override
        public void didClickInterstitial(String location) {
            Log.i(TAG, "DID CLICK INTERSTITIAL: " + (location != null ? location : "null"));
        }

        /**
         * Override the did display interstitial method to track
         * when an interstital was displayed on screen
         */
        @Override
        public void didDisplayInterstitial(String location) {
            Log.i(TAG, "DID DISPLAY INTERSTITIAL: " + (location != null ? location : "null"));
        }

        /**
         * Override the should request more apps method to track
         * when the more apps page is about to be requested
         */
        @Override
        public boolean shouldRequestMoreApps(String location) {
            Log.i(TAG, "SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
            return true;
        }

        /**
         * Override the should display more apps method to track
         * when the moreapps page is about to be displayed on screen
         */
        @Override
        public boolean shouldDisplayMoreApps(String location) {
            Log.i(TAG, "SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"));
            return true;
        }

        /**
         * Override the did fail to load more apps method to track
         * more apps loading errors
         */
        @Override
        public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
            Log.i(TAG, "DID FAIL TO LOAD MOREAPPS "
                    + (location != null ? location : "null") + " Error: " + error.name());
        }

        /**
         * Override the did cache more apps method to track
         * when the more apps page has been cached
         */
        @Override
        public void didCacheMoreApps(String location) {
        }

        /**
         * Override the did dismiss more apps method to track
         * when a more apps page is dismissed
         */
        @Override
        public void didDismissMoreApps(String location) {
            Log.i(TAG, "DID DISMISS MORE APPS " + (location != null ? location : "null"));
        }

        /**
         * Override the close more apps method to track
         * when the more apps page is closed
         */
        @Override
        public void didCloseMoreApps(String location) {
            Log.i(TAG, "DID CLOSE MORE APPS: " + (location != null ? location : "null"));
            Log.i(TAG, "Preloading More apps Ad---didCloseMoreApps()");
            // Re-caches the "Game Screen" more-apps page after each close; onStart caches it the
            // first time.
            Chartboost.cacheMoreApps("Game Screen");
        }

        /**
         * Override the did click more apps method to track
         * when the more apps was clicked
         */
        @Override
        public void didClickMoreApps(String location) {
            Log.i(TAG, "DID CLICK MORE APPS: " + (location != null ? location : "null"));
        }

        /**
         * Override the did display more apps method to track
         * when the more apps page is shown
         */
        @Override
        public void didDisplayMoreApps(String location) {
            Log.i(TAG, "DID DISPLAY MORE APPS: " + (location != null ? location : "null"));
        }

        /**
         * Override the did fail to record click method to
         * track clicks that could not be recorded
         */
        @Override
        public void didFailToRecordClick(String uri, CBError.CBClickError error) {
            Log.i(TAG, "DID FAILED TO RECORD CLICK "
                    + (uri != null ? uri : "null") + ", error: " + error.name());
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            Log.i(TAG, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", (location != null ? location : "null")));
            return true;
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            Log.i(TAG, String.format("DID CACHE REWARDED VIDEO: '%s'", (location != null ? location : "null")));
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            Log.i(TAG, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", (location != null ? location : "null"), error.name()));
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            Log.i(TAG, String.format("DID DISMISS REWARDED VIDEO '%s'", (location != null ? location : "null")));
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            Log.i(TAG, String.format("DID CLOSE REWARDED VIDEO '%s'", (location != null ? location : "null")));
            // Pays REWARDCOINSUM_VIDEO only if didCompleteRewardedVideo ran first for this view. A
            // close without completion just clears both flags.
            showRewardDialog(REWARDCOINSUM_VIDEO);
        }

        @Override
        public void didClickRewardedVideo(String location) {
            Log.i(TAG, String.format("DID CLICK REWARDED VIDEO '%s'", (location != null ? location : "null")));
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            Log.i(TAG, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", (location != null ? location : "null"), reward));
            // Clears the gate on the static instance so the next showRewardedVideo is accepted.
            // The reward argument is only logged; the amount paid comes from
            // didCloseRewardedVideo's constant.
            sInstance.isShowingVideo = false;
            isShowVideoCompleted = true;
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            Log.i(TAG, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
        }
        
        @Override
        public void willDisplayVideo(String location) {
            Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s", location));
        }
    };

    /**
     * Consecutive load failures since the last successful preload.
     */
    protected int mPreLoadAdMobIntCount = 0;
    /**
     * Listener used while preloading. It resets the failure count on load and retries on failure.
     * After a close it calls showRewardDialog with REWARDCOINSUM_ADMOB, which pays only if both
     * flags are set, and starts the next preload.
     */
    protected AdListener mPreloadAdListener = new AdListener() 
    {
		@Override
		public void onAdLoaded()
		{
			Log.i("showAdmob", "--------------onAdLoaded__0");
			mPreLoadAdMobIntCount = 0;
		}
		
		@Override
		public void onAdClosed() 
		{
			Log.i("showAdmob", "--------------onAdClosed__0");
			super.onAdClosed();
			showRewardDialog(REWARDCOINSUM_ADMOB);
			// Starts loading the next interstitial as soon as one closes, so showInterstitial can
			// find one ready.
			mInterstitialAd.setAdListener(mPreloadAdListener);
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}
		
		@Override
		public void onAdFailedToLoad(int errorCode)
		{
			// Post-increment trace: the first and second failures see 0 and 1, both below 2, and
			// retry. The third sees 2 and stops. So at most two retries follow the first failure,
			// until onAdLoaded resets the count.
			if(mPreLoadAdMobIntCount++ < 2)
			{
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		}
    };
    
    /**
     * showInterstitial installs this listener when the interstitial was not loaded. It only logs a
     * load and does not retry on failure.
     */
    protected AdListener mShowAdListener= new AdListener() 
    {
		@Override
		public void onAdLoaded()
		{
			Log.i("showAdmob", "--------------onAdLoaded");
		}
		
		@Override
		public void onAdClosed() 
		{
			Log.i("showAdmob", "--------------onAdClosed");
			super.onAdClosed();
			showRewardDialog(REWARDCOINSUM_ADMOB);
			// Hands the ad back to the preload listener, so failures of this next load are
			// retried.
			mInterstitialAd.setAdListener(mPreloadAdListener);
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}
		
		@Override
		public void onAdFailedToLoad(int errorCode)
		{
		}
    };
    
    /**
     * Unity Ads callbacks. onVideoCompleted marks completion. onHide is the close point: it clears
     * the gate and calls showRewardDialog with REWARDCOINSUM_VIDEO.
     */
    private IUnityAdsListener unityAdsListener = new IUnityAdsListener() 
    {
        public void onHide() 
        {
        	sInstance.isShowingVideo = false;
            showRewardDialog(REWARDCOINSUM_VIDEO);
            Log.w("Unityads---------", "onHide");
        }

        public void onShow() 
        {
            Log.w("Unityads---------", "onShow");
        }

        public void onVideoCompleted(String rewardItem, boolean skipped) 
        {
        	Log.w("Unityads---------", "onVideoCompleted_" + rewardItem + "_" + skipped);
        	// The skipped flag is only logged; completion is marked whatever its value.
        	isShowVideoCompleted = true;
        }

        public void onVideoStarted() 
        {
            Log.w("Unityads---------", "onVideoStarted");
        }
        
        public void onFetchCompleted() 
        {
            Log.w("Unityads---------", "onFetchCompleted");
        }
        
        public void onFetchFailed() 
        {
            Log.w("Unityads---------", "onFetchFailed");
        }
    };
    
    /**
     * Vungle callbacks. Only onAdEnd changes state; the rest log.
     */
    private final EventListener vungleDefaultListener = new EventListener() 
    {
        @Override
        public void onAdStart() 
        {
            Log.w("vungleDefaultListener----------", "onAdStart");
        }

        @Override
        @Deprecated
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) 
        {
            Log.w("vungleDefaultListener----------", "onVideoView");
        }

        @Override
        public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) 
        {
            Log.w("vungleDefaultListener----------", "wasSuccessfulView:" + wasSuccessfulView + "  wasCallToActionClicked:" + wasCallToActionClicked);
            // Close point for Vungle: it clears the gate and calls showRewardDialog after every
            // view, and that method pays only when completion and request are both set.
            sInstance.isShowingVideo = false;
            // Vungle pays only for a successful view. An early close pays nothing.
            if (wasSuccessfulView) 
            {
                isShowVideoCompleted = true;
            }
            showRewardDialog(REWARDCOINSUM_VIDEO);
        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) 
        {
        	Log.d("vungleDefaultListener---------", "isAdPlayable:" + isAdPlayable);
            // Logs on the UI thread; nothing else changes when playability changes.
            runOnUiThread(new Runnable() 
            {
                @Override
                public void run() 
                {
                    Log.w("vungleDefaultListener----------", "onAdPlayableChanged");
                }
            });
        }
        
        @Override
		@SuppressWarnings("deprecation")
		public void onAdUnavailable(String reason)
		{
            Log.w("vungleDefaultListener----------", "onAdUnavailable: " + reason);
		}
    };
    
    /**
     * Used for the first preload in addAppLovin and for each re-preload in adHidden; it only logs.
     */
    AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() 
    {
        @Override
        public void adReceived(AppLovinAd ad) 
        {
            Log.w("AppLovin", "----------Rewarded video loaded. ");
        }

        @Override
        public void failedToReceiveAd(int errorCode) 
        {
            Log.w("AppLovin", "----------Rewarded video failed to load with error code " + errorCode);
        }
    };
    
    /**
     * Only userRewardVerified marks completion. A decline, rejection, over-quota or failed
     * validation leaves isShowVideoCompleted false, so the following close pays nothing.
     */
    AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() 
    {
        @Override
        public void userDeclinedToViewAd(AppLovinAd ad) 
        {
            Log.w("AppLovin", "----------User declined to view ad");
        }

        @Override
        public void userRewardRejected(AppLovinAd ad, Map response) 
        {
            Log.w("AppLovin", "----------Reward validation request was rejected with response: " + response);
        }

        @Override
        public void userRewardVerified(AppLovinAd ad, Map response) 
        {
        	// The currency and amount from the validation response are only logged. The game is
        	// paid REWARDCOINSUM_VIDEO through adHidden, not this amount.
        	String currency = (String) response.get("currency");
            String amountGivenString = (String) response.get("amount");
            Log.w("AppLovin", "----------Rewarded " + amountGivenString + " " + currency);
            isShowVideoCompleted = true;
        }

        @Override
        public void userOverQuota(AppLovinAd ad, Map response) 
        {
            Log.w("AppLovin", "----------Reward validation request exceeded quota with response: " + response);
        }

        @Override
        public void validationRequestFailed(AppLovinAd ad, int errorCode) 
        {
            Log.w("AppLovin", "----------Reward validation request failed with error code: " + errorCode);
        }
    };

    AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() 
    {
        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) 
        {
        	Log.w("AppLovin", "----------Video Ended");
        }

        @Override
        public void videoPlaybackBegan(AppLovinAd ad) 
        {
        	Log.w("AppLovin", "----------Video Started");
        }
    };
    
    /**
     * adHidden is the close point for AppLovin rewarded videos: it asks showRewardDialog to pay
     * REWARDCOINSUM_VIDEO and starts preloading the next ad.
     */
    AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener() 
    {
        @Override
        public void adDisplayed(AppLovinAd ad) 
        {
        	Log.w("AppLovin", "----------Ad Displayed");
        }

        @Override
        public void adHidden(AppLovinAd ad) 
        {
        	Log.w("AppLovin", "----------Ad Dismissed");
            showRewardDialog(REWARDCOINSUM_VIDEO);
            incentivizedInterstitial.preload(adLoadListener);
        }
    };
    
    AppLovinAdClickListener adClickListener = new AppLovinAdClickListener() 
    {
        @Override
        public void adClicked(AppLovinAd ad)
        {
        	Log.w("AppLovin", "----------Ad Click");
        }
    };
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        // Routes the volume keys to the music stream, then starts each SDK. Chartboost comes
        // first, and the AdMob, Unity, Vungle and AppLovin objects created after it serve the show
        // methods and lifecycle callbacks.
        super.onCreate(savedInstanceState);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        addChartboostAds();
        addAdMob();
        addUnityAds();
        addVungleAds();
        addAppLovin();
    }
    
    /**
     * setEGLConfigChooser's arguments, in order, ask for red 5, green 6, blue 5, alpha 0, depth 16
     * and stencil 8 bits.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() 
    {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        return glSurfaceView;
    }
    
    // Rotates between the networks; if the chosen one has nothing ready, falls through to the next
    public void showInterstitial() 
    {
    	// Runs on the UI thread. The counter rises before the choice, so calls take cases 1, 2, 3,
    	// 0, 1...: AdMob, AppLovin, AdMob, Chartboost. A case with nothing ready has no break and
    	// falls into the next. For example, count 3 with no AdMob ad loaded requests a load, tries
    	// AppLovin, then Chartboost, then reaches default.
    	sInstance.runOnUiThread(new Runnable()
    	{
			@Override
			public void run() 
    		{
				sInstance.showInterstitialCount++;
		    	switch(sInstance.showInterstitialCount % 4)
		        {
		        case 1: // AdMob
		        case 3: // AdMob
		            if (sInstance.mInterstitialAd.isLoaded()) 
		    		{
		        		sInstance.mInterstitialAd.show();
		                FlurryAgent.logEvent("-----------showAdMobInterstitial");
		                break;
		    		} 
		        	else 
		        	{
	                	// Switches to mShowAdListener and requests a load. Nothing is shown now,
	                	// so control falls through to AppLovin.
	                	sInstance.mInterstitialAd.setAdListener(sInstance.mShowAdListener);
	            		sInstance.mInterstitialAd.loadAd(new AdRequest.Builder().build());
	            	}
		            
		        case 2: // AppLovin
		        	if (AppLovinInterstitialAd.isAdReadyToDisplay(sInstance)) 
	            	{
		            	AppLovinInterstitialAd.show(sInstance);
		                FlurryAgent.logEvent("-----------showAppLovinInterstitial");
		                Log.w("showInterstitial", "---------AppLovinInterstitial Displayed");
		                // An AppLovin interstitial pays at display, not at close: completion is
		                // marked and showRewardDialog(REWARDCOINSUM_ADMOB) runs straight after
		                // show. A pending reward request is paid at once and both flags are
		                // cleared.
		                isShowVideoCompleted = true;
		                showRewardDialog(REWARDCOINSUM_ADMOB);
		                break;
	                } 
	            	else 
	            	{
	                	Log.w("showInterstitial", "---------AppLovinInterstitial not ready for display.\nPlease check SDK key or internet connection.");
	    			}
		        	
		        case 0: // Chartboost
		        	// Chartboost interstitials use the "Leaderboard" location, the same one
		        	// onStart shows.
		        	if(Chartboost.hasInterstitial("Leaderboard"))
		        	{
		        		Chartboost.showInterstitial("Leaderboard");
		                FlurryAgent.logEvent("-----------showChartboostInterstitial");
		                Log.w("showInterstitial", "---------ChartboostInterstitial Displayed");
		                break;
		        	}
		        	else
		        	{
		        		// Caches an interstitial for a later call, then falls through to default.
		        		Chartboost.cacheInterstitial("Leaderboard");
		                Log.w("showInterstitial", "---------ChartboostInterstitial not ready for display.");
		        	}
		            
		        default:
		        	// While the counter is non-negative, % 4 yields 0 to 3, so default is reached
		        	// only by falling through from case 0. It tries AdMob, AppLovin and Chartboost
		        	// again and stops at the first one it shows.
		        	if (sInstance.mInterstitialAd.isLoaded()) 
		    		{
		        		sInstance.mInterstitialAd.show();
		                FlurryAgent.logEvent("-----2------showAdMobInterstitial");
		                Log.w("showInterstitial", "----2-----showAdMobInterstitial ");
		    		} 
		        	else 
		        	{
	                	sInstance.mInterstitialAd.setAdListener(sInstance.mShowAdListener);
	            		sInstance.mInterstitialAd.loadAd(new AdRequest.Builder().build());
	            		if (AppLovinInterstitialAd.isAdReadyToDisplay(sInstance)) 
		            	{
		            		AppLovinInterstitialAd.show(sInstance);
			                FlurryAgent.logEvent("------2-----showAppLovinInterstitial");
			                Log.w("showInterstitial", "----2-----AppLovinInterstitial Displayed");
			                isShowVideoCompleted = true;
			                showRewardDialog(REWARDCOINSUM_ADMOB);
		                } 
		            	else 
		            	{
		                	Log.w("showInterstitial", "-----2----AppLovinInterstitial not ready for display.\nPlease check SDK key or internet connection.");
		                    if(Chartboost.hasInterstitial("Leaderboard"))
		                	{
		                		Chartboost.showInterstitial("Leaderboard");
		                		Log.w("showInterstitial", "----2-----ChartboostInterstitial Displayed");
		                		FlurryAgent.logEvent("-----2------showChartboostInterstitial");
		                	}
		                	else
		                	{
		                		Chartboost.cacheInterstitial("Leaderboard");
		                		Log.w("showInterstitial", "-----2----ChartboostInterstitial not ready for display.");
		                		// Nothing is shown, so a reward request that led here ends unpaid.
		                		isClickedRewardButton = false;
		                	}
		    			}
		        	}
		        	break;
		        }
    		}
    	});
    }

    /**
    *	bRevive: when true, no interstitial is shown if no rewarded video is available
    */
    public void showRewardedVideo(final boolean bRevive) 
    {
    	// Ignored while isShowingVideo is set. Otherwise it marks the reward request, then on the
    	// UI thread picks a network by rewardedVideoCount: 1 Unity, 2 AppLovin, 3 Vungle, 0
    	// Chartboost. A case whose network is not ready falls through; for example, count 2 with
    	// no AppLovin ad tries Vungle, then Chartboost, then the default chain.
    	if(!sInstance.isShowingVideo) 
    	{
            // Set before the UI-thread hop, so the flag is in place before any ad can show.
            // showRewardDialog or a path that shows nothing clears it.
            isClickedRewardButton = true;
            sInstance.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                	++rewardedVideoCount;
            		switch(rewardedVideoCount % 4)
            		{
            		case 1: // UnityAdsRewardedVideo
        				// setZone runs only when canShow is true; if setZone returns false,
        				// control also falls through.
        				if (UnityAds.canShow() && UnityAds.setZone("rewardedVideo")) 
            			{
		        			Log.w(VIDEO_TAG, "-----------showUnityAdsRewardedVideo");
		        			FlurryAgent.logEvent("-----------showUnityAdsRewardedVideo");
		        			UnityAds.show();
		        			break;
            			}
            		case 2: // AppLovinRewardedVideo
            			// All four listeners go to show: userRewardVerified marks completion and
            			// adHidden is the close that pays.
            			if (sInstance.incentivizedInterstitial.isAdReadyToDisplay()) 
        				{
        					sInstance.incentivizedInterstitial.show(sInstance, sInstance.adRewardListener, sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
		        			Log.w(VIDEO_TAG, "-----------showAppLovinRewardedVideo");
		        			FlurryAgent.logEvent("-----------showAppLovinRewardedVideo");
		        			break;
        				} 
            		case 3:
            			if (sInstance.vunglePub.isAdPlayable()) 
            			{
            				final AdConfig overrideConfig = new AdConfig();
            				// Incentivized for this play only. The reward path is onAdEnd, which
            				// marks completion only for a successful view.
            				overrideConfig.setIncentivized(true);
            				sInstance.vunglePub.playAd(overrideConfig);
		        			Log.w(VIDEO_TAG, "-----------showVungleRewardedVideo");
		        			FlurryAgent.logEvent("-----------showVungleRewardedVideo");
		        			break;
            			} 
            		case 0:
            			// Chartboost rewarded videos use the "Main Menu" location, which onStart
            			// caches and the no-ad fallback re-caches.
            			if (Chartboost.hasRewardedVideo("Main Menu")) 
    					{
		        			Log.w(VIDEO_TAG, "-----------showChartboostRewardedVideo");
		        			FlurryAgent.logEvent("-----------showChartboostRewardedVideo");
    						Chartboost.showRewardedVideo("Main Menu");
    						break;
    					} 
            		default:
            			// While the counter is non-negative, default is reached only by falling
            			// through from case 0. Unlike the numbered cases, it sets isShowingVideo
            			// before a Unity, Vungle or Chartboost show, and that blocks new requests
            			// until their callbacks clear it.
            			if (UnityAds.canShow() && UnityAds.setZone("rewardedVideo")) 
            			{
            				sInstance.isShowingVideo = true;
		        			Log.w(VIDEO_TAG, "----------2-showUnityAdsRewardedVideo");
			                FlurryAgent.logEvent("UnityAdmob -------------");
		        			UnityAds.show();
            			} 
            			else if (sInstance.incentivizedInterstitial.isAdReadyToDisplay()) 
        				{
        					sInstance.incentivizedInterstitial.show(sInstance, sInstance.adRewardListener, sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
		        			Log.w(VIDEO_TAG, "----------2-showAppLovinRewardedVideo");
			                FlurryAgent.logEvent("----------2-showAppLovinRewardedVideo");
        				}
        				else if (sInstance.vunglePub.isAdPlayable()) 
            			{
            				sInstance.isShowingVideo = true;
		        			Log.w(VIDEO_TAG, "----------2-showVungleRewardedVideo");
			                FlurryAgent.logEvent("VungleAdmob -------------");
            				final AdConfig overrideConfig = new AdConfig();
            				overrideConfig.setIncentivized(true);
            				sInstance.vunglePub.playAd(overrideConfig);
            			} 
        				else if (Chartboost.hasRewardedVideo("Main Menu")) 
    					{
    						sInstance.isShowingVideo = true;
		        			Log.w(VIDEO_TAG, "----------2-showChartboostRewardedVideo");
			                FlurryAgent.logEvent("ChartboostAdmob -------------");
    						Chartboost.showRewardedVideo("Main Menu");
    					} 
            			else
            			{
            				FlurryAgent.logEvent("InterstitialAdmob -------------");
            				// With bRevive true nothing is shown here, and the request ends unpaid.
            				// Otherwise an interstitial stands in, and a Chartboost rewarded video is
            				// cached for the next request.
            				if(!bRevive)
            				{
            					showInterstitial();
            					Chartboost.cacheRewardedVideo("Main Menu");
            				}
            				else
            				{
            					isClickedRewardButton = false;
            				}
            			}
            			break;
            		}
                }
            });
    	}
    }

    public void showRewardDialog(final int reward)
    {
    	// Posts to the GL thread, where nativeOnAdRewardDismissed is called. The flags are read
    	// when the runnable executes, not when the close callback fires.
    	sInstance.runOnGLThread(new Runnable()
    	{
            @Override
            public void run()
            {
    			// A reward is paid only when both flags are set: a completion callback set
    			// isShowVideoCompleted and showRewardedVideo set isClickedRewardButton. Both are
    			// cleared after every close, paid or not, so neither carries over to a later ad
    			// and a second close callback for the same ad pays nothing.
    			if (isShowVideoCompleted && isClickedRewardButton) 
            	{
            		nativeOnAdRewardDismissed(reward);
            	}
    			isShowVideoCompleted = false;
    			isClickedRewardButton = false;
            }
    	});
    }
    
    private void addChartboostAds()
    {
    	try
    	{
    		// Starts Chartboost with the app credentials and the delegate above. Any Exception or
    		// Error is swallowed, so the rest of onCreate still runs.
    		Chartboost.startWithAppId(this, CHARTBOOST_APPID, CHARTBOOST_APPSIGNATURE);
    		Chartboost.setDelegate(delegate);
    		Chartboost.onCreate(this);
    		isNeedShowChartboostInterstitial = true;
    	}
    	catch(Exception e)
    	{
    	}
    	catch(Error err)
    	{
    	}
    }
    
    /**
     * Adds both AdViews above the GL content and starts the first interstitial preload. A throw
     * part-way is swallowed and leaves the later fields null.
     */
    private void addAdMob()
    {
    	try
    	{
	        // Create the adView.
			FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	    	// Starts bottom-centred; setAdMobBannerPosition later replaces this gravity.
	    	bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
	        
	        //AdMob banner
	        mAdMobBanner = new AdView(this);
	    	mAdMobBanner.setAdSize(AdSize.SMART_BANNER);
	    	mAdMobBanner.setAdUnitId(ADMOB_ID);
	    	mAdMobBanner.loadAd(new AdRequest.Builder().build());
	    	addContentView(mAdMobBanner, bannerParams);
	
	        //AdMob MRECT
	    	FrameLayout.LayoutParams mRectParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	    	mRectParams.gravity = Gravity.CENTER;
			
	    	mAdMobMRect = new AdView(this);
	    	mAdMobMRect.setAdSize(AdSize.MEDIUM_RECTANGLE);
	    	// The rectangle uses the same unit id as the banner.
	    	mAdMobMRect.setAdUnitId(ADMOB_ID);
	    	// Hidden until showAdMobMRect(true), but it is loaded now while hidden.
	    	mAdMobMRect.setVisibility(View.GONE);
	    	mAdMobMRect.loadAd(new AdRequest.Builder().build());
	    	addContentView(mAdMobMRect, mRectParams);
	
	    	// interstitial ad
	    	mInterstitialAd = new InterstitialAd(this);
	    	mInterstitialAd.setAdUnitId(ADMOB_INTER_ID);
	    	// The preload listener is installed first, so failures of this load are retried up to
	    	// twice.
	    	mInterstitialAd.setAdListener(mPreloadAdListener);
	    	mInterstitialAd.loadAd(new AdRequest.Builder().build());
    	}
    	catch (Exception e) 
    	{
        }
    }
    
    private void addUnityAds()
    {
    	// Registers the Unity Ads listener and activity; onResume registers both again after each
    	// resume.
    	UnityAds.init(this, UNITYADS_ID, unityAdsListener);
    	UnityAds.changeActivity(this);
    }

    private void addVungleAds()
    {
        vunglePub.init(this, Vungle_ID);
        vunglePub.setEventListeners(vungleDefaultListener);
    }
    
    private void addAppLovin()
    {
    	Log.w("addAppLovin. ", "---------entry");
    	AppLovinSdk.initializeSdk(this);
    	// Creates the incentivized interstitial from the application context and preloads it;
    	// adHidden preloads each later one.
    	incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(getApplicationContext());
        // Optional: set a custom user identifier
        incentivizedInterstitial.setUserIdentifier("USER_IDENTIFIER");
    	incentivizedInterstitial.preload(adLoadListener);
    }
    
    public int getAdMobBannerHeight()
    {
    	// Height in pixels of the banner as last laid out, 0 before its first layout; it goes
    	// through sInstance, so onResume must have run.
    	return sInstance.mAdMobBanner.getHeight();
    }
    
    public void setAdMobBannerPosition(final boolean top)
    {
    	sInstance.runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
    			// Edits the banner's existing FrameLayout params in place and applies them again,
    			// so the size set in addAdMob is kept. Only the vertical edge changes, and the
    			// banner stays centred horizontally.
    			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sInstance.mAdMobBanner.getLayoutParams();
	    		params.gravity = (top?Gravity.TOP:Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
	    		sInstance.mAdMobBanner.setLayoutParams(params);
    		}
    	});
    }
    
    public void showAdMobBanner(final boolean show)
    {
    	sInstance.runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
    			// GONE rather than INVISIBLE, so a hidden view takes no layout space.
    			sInstance.mAdMobBanner.setVisibility(show ? View.VISIBLE : View.GONE);
    		}
    	});
    }
    
    public void showAdMobMRect(final boolean show)
    {
    	sInstance.runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
                sInstance.mAdMobMRect.setVisibility(show ? View.VISIBLE : View.GONE);
    		}
    	});
    }
    
    public void rateApp()
    {
    	sInstance.runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
		    	// Opens this package's store page through the market: scheme. If no activity
		    	// handles it, startActivity throws and a long toast appears instead.
		    	Intent rateIntent = new Intent(Intent.ACTION_VIEW);
		    	rateIntent.setData(Uri.parse("market://details?id=" + sInstance.getPackageName()));
		    	try 
		    	{
		    		sInstance.startActivity(rateIntent);
		    	} 
		    	catch (Exception e) 
		    	{
		    	    Toast.makeText(sInstance, "Market Not Work", Toast.LENGTH_LONG).show();
		        }
    		}
    	});
    }
    
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static boolean hasPermentKey()
	{
    	// Below API 14 this returns true without asking; from 14 on it asks the device through
    	// sInstance, so onResume must have run.
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    	{
    		return ViewConfiguration.get(sInstance).hasPermanentMenuKey();
    	}
    	else
    	{
    		return true;
    	}
	}
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void updateActivityView()
    {
    	// Hides the status and navigation bars in sticky immersive mode and lays content out as if
    	// they were absent, so the GL view fills the screen. onResume calls this only from KitKat
    	// on.
    	int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE  
    			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION 
    			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    			| View.SYSTEM_UI_FLAG_FULLSCREEN
    			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    	
    	 getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }
    
	@Override 
	protected void onStart() 
    { 
    	super.onStart(); 
    	// Order: Chartboost start, caching of the more-apps page and a rewarded video, the
    	// one-time interstitial, then the Flurry session that onStop ends. One catch covers the
    	// whole block, so a Chartboost failure also skips the Flurry session start.
    	try
    	{
	    	Chartboost.onStart(this);
	    	Log.i(TAG, "Preloading More apps Ad---onStart()");
	    	Chartboost.cacheMoreApps("Game Screen");
	    	Chartboost.cacheRewardedVideo("Main Menu");
	    	
	        if(isNeedShowChartboostInterstitial)
	    	{
	    		Log.i(TAG, "Loading Interstitial---onStart()");
	    		// Shown once per activity instance. Its close goes through didCloseInterstitial,
	    		// which pays only if a reward request is pending.
	    		Chartboost.showInterstitial("Leaderboard");
	    		isNeedShowChartboostInterstitial = false;
	    	}

          FlurryAgent.onStartSession(getApplicationContext(), FLURRY_ID);
    	}
    	catch(Exception e)
    	{
    	}
    	catch(Error err)
    	{
    	}
    } 
    
    @Override
    protected void onResume() 
    { 
    	// Publishes this activity as sInstance and as Cocos2dxHelper's activity, restores
    	// immersive mode, resumes the AdViews, resumes the native game on the GL thread and
    	// attaches Unity Ads again. onPause undoes the helper pointer, AdView and native parts,
    	// and leaves sInstance set.
    	super.onResume(); 
    	
    	Chartboost.onResume(this);
    	sInstance = this;
    	
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    	{
    		updateActivityView();
    	}
    	
    	Cocos2dxHelper.sCocos2dxActivity = this;
    	if(mAdMobBanner != null)
    	{
    		mAdMobBanner.resume();
    	}
    	if(mAdMobMRect != null)
    	{
    		mAdMobMRect.resume();
    	}
    	
    	runOnGLThread(new Runnable()
    	{
        	public void run() 
    		{
        		nativeOnResume();
        	}
    	});
    	
        UnityAds.changeActivity(this);
        UnityAds.setListener(unityAdsListener);
    } 

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) 
    {
    	try
    	{
	    	// Every key, not only Back, is offered to Chartboost first. If Chartboost handled it,
	    	// the key is consumed; otherwise it goes to the GL view. An exception also ends with
	    	// true, consumed.
	    	if(!Chartboost.onBackPressed())
	    	{
	    		return mGLSurfaceView.onKeyDown(keyCode, event);
	    	}
    	}
    	catch(Exception e)
    	{
    	}
    	catch(Error err)
    	{
    	}
    	return true;
    }
    
    @Override protected void onPause() { super.onPause(); 
    	// Clears Cocos2dxHelper's activity pointer while paused, then tells the native side on the
    	// GL thread.
    	Cocos2dxHelper.sCocos2dxActivity = null;
    	if(mAdMobBanner != null)
    	{
    		mAdMobBanner.pause();
    	}
    	if(mAdMobMRect != null)
    	{
    		mAdMobMRect.pause();
    	}
    	Chartboost.onPause(this);
    	runOnGLThread(new Runnable()
    	{
        	public void run() 
    		{
        		nativeOnPause();
        	}
    	});
    	} 
    
    @Override 
    protected void onStop() 
    { 
    	// Ends the Flurry session started in onStart; failures are swallowed.
    	super.onStop(); 
    	try
    	{
	        Chartboost.onStop(this);
	        FlurryAgent.onEndSession(getApplicationContext());
    	}
    	catch(Exception e)
    	{
    	}
    	catch(Error err)
    	{
    	}
    	
    }
    
    @Override 
    protected void onDestroy() 
    { 
    	// Destroys the AdViews and detaches the Vungle listener before super.onDestroy. Chartboost
    	// is told afterwards, and its failures are swallowed.
    	if(mAdMobBanner != null)
    	{
    		mAdMobBanner.destroy();
    	}
    	if(mAdMobMRect != null)
    	{
    		mAdMobMRect.destroy();
    	}
    	vunglePub.removeEventListeners(vungleDefaultListener);
    	
    	super.onDestroy(); 
    	try
    	{
	    	Chartboost.onDestroy(this);
    	}
    	catch(Exception e)
    	{
    	}
    	catch(Error err)
    	{
    	}
    }
    
    
    @Override
    public void onBackPressed() 
    {
    	// Chartboost gets Back first, and the activity handles it only when Chartboost did not; an
    	// exception leaves Back unhandled.
    	try
    	{
	    	if (!Chartboost.onBackPressed())
	        {
	            // If an interstitial was not displayed, handle onBackPressed normally
	            super.onBackPressed();
	        }
    	}
    	catch(Exception e)
    	{
    	}
    	catch(Error err)
    	{
    	}
    }
    
	/**
	 * A pending leaderboard request. The flag and type, where -1 means all leaderboards, last
	 * until onSignInSucceeded uses them, even across a failed sign-in.
	 */
	private boolean mToShowLeaderboard = false;
	private int mToShowLeaderboardType = -1;
	/**
	 * Best score per leaderboard while signed out, indexed like R.array.highscore, with -1 meaning
	 * nothing stored. There are six slots, so a target outside 0..5 throws.
	 */
	private int[] mHighScore = {-1, -1, -1, -1, -1, -1};
    
    public void submitScore(final int target, final int score)
    {
    	sInstance.runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
		    	// Runs on the UI thread. Signed out, it keeps the maximum: scores 150 then 120 for
		    	// target 2 leave 150 stored. Signed in, it submits to Play Games at once and
		    	// clears that slot.
		    	if (!sInstance.isSignedIn()) 
				{
					if(sInstance.mHighScore[target] < score)
					{
						sInstance.mHighScore[target] = score;
					}
				}
				else
				{
					Games.Leaderboards.submitScore(sInstance.getApiClient(), sInstance.getResources().getStringArray(R.array.highscore)[target], score);
					sInstance.mHighScore[target] = -1;
				}
	    	}
    	});
    }
    
    public void showLeaderboard(final int type)
    {
    	sInstance.runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
		    	// Signed out, it stores the request and starts sign-in, and onSignInSucceeded
		    	// opens it later. Signed in, it opens the leaderboard for type, or all
		    	// leaderboards when type is negative, with request code 0.
		    	if (!sInstance.isSignedIn()) 
				{
					sInstance.mToShowLeaderboard = true;
					sInstance.mToShowLeaderboardType = type;
					sInstance.beginUserInitiatedSignIn();
				}
				else
				{
					if(type >= 0 )
					{
						// show leaderboard for target
						sInstance.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(sInstance.getApiClient(), sInstance.getResources().getStringArray(R.array.highscore)[type]), 0);
					}
					else
					{
						sInstance.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(sInstance.getApiClient()), 0);
					}
				}
	    	}
    	});
    }

    /**
     * Nothing is cleared here, so stored scores and a pending leaderboard wait for the next
     * successful sign-in.
     */
    @Override
	public void onSignInFailed()
	{
	}

	@Override
	public void onSignInSucceeded()
	{
		// submit scores recorded while signed out
		for(int i=0; i<mHighScore.length; i++)
		{
			// Submits each slot that holds a score, meaning a value of 0 or more.
			if(mHighScore[i] >= 0)
			{
				Games.Leaderboards.submitScore(getApiClient(), sInstance.getResources().getStringArray(R.array.highscore)[i], mHighScore[i]);
			}
		}
		if(mToShowLeaderboard)
		{
			if(mToShowLeaderboardType >= 0)
			{
				// show leaderboard for target
				startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), sInstance.getResources().getStringArray(R.array.highscore)[mToShowLeaderboardType]), 0);
			}
			else
			{
				startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), 0);
			}
			// Cleared after use, so a later sign-in opens nothing.
			mToShowLeaderboard = false;
			mToShowLeaderboardType = -1;
		}
	}

	/**
	 * Each logEvent_ method logs one fixed Flurry event name; some append a level or count to the
	 * name.
	 */
	public void logEvent_ClassicEntry()
	{
    	FlurryAgent.logEvent("ClassicModeEntry -------------");
	}

	public void logEvent_TimeEntry()
	{
    	FlurryAgent.logEvent("TimeModeEntry -------------");
	}
	public void logEvent_StepEntry()
	{
    	FlurryAgent.logEvent("StepModeEntry -------------");
	}
	
	
	public void logEvent_AdventureEntry()
	{
    	FlurryAgent.logEvent("AdventureModeEntry---------");
	}
	public void logEvent_LinkEntry()
	{
    	FlurryAgent.logEvent("LinkModeEntry -------------");
	}
	public void logEvent_ChallengeEntry()
	{
    	FlurryAgent.logEvent("ChallengeModeEntry -------------");
	}
	public void logEvent_CrossEntry()
	{
    	FlurryAgent.logEvent("CrossModeEntry -------------");
	}
	public void logEvent_CleanEntry()
	{
    	FlurryAgent.logEvent("CleanModeEntry -------------");
	}
	public void logEvent_PuzzleEntry()
	{
    	FlurryAgent.logEvent("PuzzleModeEntry -------------");
	}

	
	public void logEvent_ChallengeEntryNoCoins()
	{
    	FlurryAgent.logEvent("ChallengeModeEntry -------------not enough coins");
	}

	public void logEvent_TimeEntryNoCoins()
	{
    	FlurryAgent.logEvent("TimeModeEntry -------------not enough coins");
	}
	public void logEvent_StepEntryNoCoins()
	{
    	FlurryAgent.logEvent("StepModeEntry -------------not enough coins");
	}
	
	/**
	 * The level is part of the event name, so Flurry counts each level as a separate event.
	 */
	public void logEvent_CleanEntryOnLevel(final int iLevel)
	{
    	FlurryAgent.logEvent("CleanModeEntry -------------Level " + iLevel);
	}
	public void logEvent_PuzzleEntryOnLevel(final int iLevel)
	{
    	FlurryAgent.logEvent("PuzzleModeEntry -------------Level " + iLevel);
	}

	public void logEvent_ClickedRate(final int count)
	{
    	FlurryAgent.logEvent("ClickedRate_Rate---------count " + count);
	}
	
	public void logEvent_ClickedClose(final int count)
	{
    	FlurryAgent.logEvent("ClickedRate_Close---------count " + count);
	}

	public void logEvent_DoubleClick()
	{
    	FlurryAgent.logEvent("DoubleClick -------------");
	}

	public void logEvent_SingleClick()
	{
    	FlurryAgent.logEvent("SingleClick -------------");
	}
	
	public void logEvent_AddCoins()
	{
    	FlurryAgent.logEvent("RateApp ------------- add coins");
	}
	
	public void logEvent_NoAddCoins()
	{
    	FlurryAgent.logEvent("RateApp ------------- no add coins");
	}
	
    public static Object getActivityInstance()
    {
    	// Returns the activity set by the last onResume, or null before the first one.
    	return sInstance;
    }
    
    /**
     * Implemented in the cocos2dcpp library. onResume and onPause post the first two to the GL
     * thread, and showRewardDialog passes the third the reward amount, 1 or 5.
     */
    public static native void nativeOnResume();
	public static native void nativeOnPause();
	public static native void nativeOnAdRewardDismissed(int rewardSum);
    
    
}
