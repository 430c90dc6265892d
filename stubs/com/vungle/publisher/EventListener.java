// Stand-in for Vungle's event listener.
package com.vungle.publisher;

public interface EventListener
{
    void onAdStart();
    @Deprecated
    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);
    void onAdPlayableChanged(boolean isAdPlayable);
    @Deprecated
    void onAdUnavailable(String reason);
}
