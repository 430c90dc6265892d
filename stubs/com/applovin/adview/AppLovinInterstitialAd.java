// Stand-in for AppLovin's interstitial: there is no ad server here. A fetch is answered on the
// main looper with one ad; a show uses it up and fetches the next one by itself.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinInterstitialAd
{
    private static boolean sReady = false;

    /** Drops any ad held and fetches one; AppLovinSdk.initializeSdk starts this. */
    public static void fetch()
    {
        sReady = false;
        new Handler(Looper.getMainLooper()).post(() -> sReady = true);
    }

    public static boolean isAdReadyToDisplay(Context context)
    {
        return sReady;
    }

    public static void show(Activity activity)
    {
        // Nothing is displayed here, unlike AppLovin's show, which puts the ad on screen.
        if (sReady)
        {
            fetch();
        }
    }
}
