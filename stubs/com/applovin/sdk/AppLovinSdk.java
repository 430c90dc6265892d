// Stand-in for the AppLovin SDK: initializing it fetches the first interstitial.
package com.applovin.sdk;

import android.content.Context;
import com.applovin.adview.AppLovinInterstitialAd;

public final class AppLovinSdk
{
    public static void initializeSdk(Context context)
    {
        AppLovinInterstitialAd.fetch();
    }
}
