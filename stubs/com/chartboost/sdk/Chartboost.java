// Stand-in for the Chartboost SDK: there is no ad server here. A cache is answered on the main
// looper with one ad for its location; a show uses the cached ad (or fetches one first), keeps
// it on screen until onBackPressed closes it, and caches the next one by itself.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public final class Chartboost
{
    private static final Set<String> sInterstitials = new HashSet<>();
    private static final Set<String> sRewardedVideos = new HashSet<>();
    private static ChartboostDelegate sDelegate = new ChartboostDelegate() {};
    /** The location of the ad on screen, or null. */
    private static String sOnScreen = null;
    private static boolean sOnScreenIsVideo = false;

    private static void post(Runnable runnable)
    {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature)
    {
        sInterstitials.clear();
        sRewardedVideos.clear();
        sOnScreen = null;
    }

    public static void setDelegate(ChartboostDelegate delegate)
    {
        sDelegate = delegate;
    }

    // Impressions are not tracked here, so the lifecycle calls have nothing to do.
    public static void onCreate(Activity activity) {}
    public static void onStart(Activity activity) {}
    public static void onResume(Activity activity) {}
    public static void onPause(Activity activity) {}
    public static void onStop(Activity activity) {}
    public static void onDestroy(Activity activity) {}

    public static void cacheInterstitial(final String location)
    {
        post(() ->
        {
            sInterstitials.add(location);
            sDelegate.didCacheInterstitial(location);
        });
    }

    public static void cacheRewardedVideo(final String location)
    {
        post(() ->
        {
            sRewardedVideos.add(location);
            sDelegate.didCacheRewardedVideo(location);
        });
    }

    public static void cacheMoreApps(final String location)
    {
        post(() -> sDelegate.didCacheMoreApps(location));
    }

    public static boolean hasInterstitial(String location)
    {
        return sInterstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location)
    {
        return sRewardedVideos.contains(location);
    }

    public static void showInterstitial(final String location)
    {
        sInterstitials.remove(location);
        // The delegate's shouldDisplayInterstitial is never asked here, whereas Chartboost skips
        // the display when it returns false.
        post(() ->
        {
            sOnScreen = location;
            sOnScreenIsVideo = false;
            sDelegate.didDisplayInterstitial(location);
        });
        cacheInterstitial(location);
    }

    public static void showRewardedVideo(final String location)
    {
        sRewardedVideos.remove(location);
        post(() ->
        {
            sOnScreen = location;
            sOnScreenIsVideo = true;
            sDelegate.didDisplayRewardedVideo(location);
            // Completion fires together with the display here, while Chartboost reports it only
            // after the video has played.
            sDelegate.didCompleteRewardedVideo(location, 0); // no dashboard here sets a reward amount
        });
        cacheRewardedVideo(location);
    }

    /** Closes the ad on screen and returns true, or returns false when there is none. */
    public static boolean onBackPressed()
    {
        String location = sOnScreen;
        if (location == null)
        {
            return false;
        }
        sOnScreen = null;
        if (sOnScreenIsVideo)
        {
            sDelegate.didCloseRewardedVideo(location);
            sDelegate.didDismissRewardedVideo(location);
        }
        else
        {
            sDelegate.didCloseInterstitial(location);
            sDelegate.didDismissInterstitial(location);
        }
        return true;
    }
}
