// Stand-in for the Vungle SDK: there is no ad server here. init fetches one video, answered on the
// main looper; playAd plays it to its end, uses it up and fetches the next one by itself.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub
{
    private static final VunglePub sInstance = new VunglePub();
    private static final int VIDEO_MILLIS = 15000;

    private final List<EventListener> mListeners = new ArrayList<>();
    private boolean mPlayable = false;

    public static VunglePub getInstance()
    {
        return sInstance;
    }

    private void fetch()
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            mPlayable = true;
            for (EventListener listener : mListeners)
            {
                listener.onAdPlayableChanged(true);
            }
        });
    }

    public void init(Context context, String appId)
    {
        mPlayable = false;
        fetch();
    }

    public boolean isAdPlayable()
    {
        return mPlayable;
    }

    public void setEventListeners(EventListener... listeners)
    {
        mListeners.clear();
        mListeners.addAll(Arrays.asList(listeners));
    }

    public void removeEventListeners(EventListener... listeners)
    {
        mListeners.removeAll(Arrays.asList(listeners));
    }

    /**
     * config is ignored here; Vungle applies its options, such as incentivized, to the play.
     */
    @SuppressWarnings("deprecation")
    public void playAd(AdConfig config)
    {
        mPlayable = false;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            for (EventListener listener : mListeners)
            {
                listener.onAdStart();
                listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
                listener.onAdEnd(true, false);
            }
        });
        fetch();
    }
}
