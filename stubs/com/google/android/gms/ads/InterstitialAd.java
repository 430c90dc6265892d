// Stand-in for AdMob's interstitial: there is no ad server here. A load is answered on the main
// looper, and fails with a network error when there is no active network; a show plays the ad
// to its end and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener = new AdListener() {};
    private boolean mLoaded = false;

    public InterstitialAd(Context context)
    {
        mContext = context;
    }

    /** The unit id names the ad unit to an ad server; there is none here. */
    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener adListener)
    {
        mAdListener = adListener;
    }

    public boolean isLoaded()
    {
        return mLoaded;
    }

    public void loadAd(AdRequest request)
    {
        mHandler.post(() ->
        {
            // AdMob's loadAd throws IllegalStateException when no ad unit id has been set; here
            // any connected network loads an ad.
            NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected())
            {
                mLoaded = true;
                mAdListener.onAdLoaded();
            }
            else
            {
                mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public void show()
    {
        if (mLoaded)
        {
            mLoaded = false;
            // AdMob calls onAdOpened before onAdClosed; this stub calls only onAdClosed, with
            // nothing drawn.
            mHandler.post(() -> mAdListener.onAdClosed());
        }
    }
}
