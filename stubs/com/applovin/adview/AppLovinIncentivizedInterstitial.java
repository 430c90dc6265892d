// Stand-in for AppLovin's rewarded video: there is no ad server here. A preload is answered on the
// main looper with one ad; a show plays it to its end and uses it up.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import java.util.Collections;

public class AppLovinIncentivizedInterstitial
{
    private AppLovinAd mAd = null;

    public static AppLovinIncentivizedInterstitial create(Context context)
    {
        return new AppLovinIncentivizedInterstitial();
    }

    /** The identifier would go with reward validation to the ad server; there is none here. */
    public void setUserIdentifier(String userIdentifier)
    {
    }

    public void preload(final AppLovinAdLoadListener listener)
    {
        // Always answers with an ad here; AppLovin's preload calls failedToReceiveAd when none can
        // be loaded.
        new Handler(Looper.getMainLooper()).post(() ->
        {
            mAd = new AppLovinAd() {};
            listener.adReceived(mAd);
        });
    }

    public boolean isAdReadyToDisplay()
    {
        return mAd != null;
    }

    public void show(Activity activity, final AppLovinAdRewardListener rewardListener,
            final AppLovinAdVideoPlaybackListener playbackListener,
            final AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener)
    {
        final AppLovinAd ad = mAd;
        mAd = null;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            displayListener.adDisplayed(ad);
            playbackListener.videoPlaybackBegan(ad);
            // Always fully watched here, unlike AppLovin, where a video closed early ends with
            // fullyWatched false.
            playbackListener.videoPlaybackEnded(ad, 100, true);
            // No validation server: the response carries no currency or amount.
            rewardListener.userRewardVerified(ad, Collections.<String, String>emptyMap());
            displayListener.adHidden(ad);
        });
    }
}
