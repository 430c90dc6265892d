// Stand-in for the Flurry analytics agent: with no analytics server here, each call is a line in
// the log under tag "FlurryAgent".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent
{
    private static final String TAG = "FlurryAgent";

    public static void onStartSession(Context context, String apiKey)
    {
        Log.i(TAG, "onStartSession " + apiKey);
    }

    public static void onEndSession(Context context)
    {
        Log.i(TAG, "onEndSession");
    }

    public static void logEvent(String eventName)
    {
        Log.i(TAG, "logEvent " + eventName);
    }
}
