// Stand-in for the Unity Ads SDK: there is no ad server here. init fetches one video, answered on
// the main looper; a show plays it to its end, uses it up and fetches the next one by itself.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds
{
    private static IUnityAdsListener sListener;
    private static boolean sCanShow = false;
    private static String sZone;

    /**
     * This stub never reports onFetchFailed, which Unity Ads calls when no ad is available.
     */
    private static void fetch()
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            sCanShow = true;
            sListener.onFetchCompleted();
        });
    }

    public static void init(Activity activity, String gameId, IUnityAdsListener listener)
    {
        sListener = listener;
        sCanShow = false;
        fetch();
    }

    /** The video would play over this activity; nothing is drawn here. */
    public static void changeActivity(Activity activity)
    {
    }

    public static void setListener(IUnityAdsListener listener)
    {
        sListener = listener;
    }

    public static boolean setZone(String zoneId)
    {
        sZone = zoneId;
        // This stub always returns true; Unity Ads returns false for an unknown zone.
        return true;
    }

    public static boolean canShow()
    {
        return sCanShow;
    }

    public static boolean show()
    {
        if (!sCanShow)
        {
            return false;
        }
        sCanShow = false;
        final String zone = sZone;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            sListener.onShow();
            sListener.onVideoStarted();
            // This stub passes the zone id where Unity Ads passes the reward item key.
            sListener.onVideoCompleted(zone, false);
            sListener.onHide();
        });
        fetch();
        return true;
    }
}
