/*
 * Checks what a launch leaves in place and how keys and lifecycle steps travel from the activity
 * to the Cocos2d-x view and to the ad and analytics SDKs. Each SDK's part is read from log lines
 * under its own tag. Lifecycle steps driven through the ActivityController are counted by
 * ShadowStarFury.
 */
package com.albebex.starfury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;
import java.util.Collections;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;

public class StartTest extends LaunchedGame {
    private static final String CHARTBOOST = "chartboost----------------";

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void startsTheGame() {
        assertSame(activity, StarFury.getActivityInstance());
        assertSame(activity, Cocos2dxHelper.sCocos2dxActivity);
        // The content frame holds, in order, a container wrapping the GL surface, then the banner,
        // then the medium rectangle; the indexes used here rely on that order.
        assertTrue(((ViewGroup) content().getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View banner = content().getChildAt(1);
        assertSame(activity.mAdMobBanner, banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Masking keeps only the vertical gravity, so only the bottom placement is checked here.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertSame(activity.mAdMobMRect, content().getChildAt(2));
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
        assertTrue(activity.mInterstitialAd.isLoaded());
        // Exactly one display: the launch shows the Chartboost interstitial once.
        assertEquals(1, Collections.frequency(logged(CHARTBOOST), "DID DISPLAY INTERSTITIAL: Leaderboard"));
        assertTrue(logged("Unityads---------").contains("onFetchCompleted"));
        assertTrue(logged("vungleDefaultListener----------").contains("onAdPlayableChanged"));
        assertTrue(logged("AppLovin").contains("----------Rewarded video loaded. "));
        assertTrue(logged("FlurryAgent").contains("onStartSession YOUR_FLURRY_API_KEY"));
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        assertEquals(1, ShadowStarFury.resumeCalls);
    }

    @Test
    public void keysCloseTheChartboostAdFirstThenReachTheGLView() {
        View glView = ((ViewGroup) content().getChildAt(0)).getChildAt(0);
        // View.onKeyDown only presses a clickable view on Enter, so this makes the second key's
        // effect visible.
        glView.setClickable(true);
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        // The first Enter is used to close the launch's Chartboost interstitial and never reaches
        // the GL view; the second one goes through.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_ENTER, enter));
        assertTrue(logged(CHARTBOOST).contains("DID CLOSE INTERSTITIAL: Leaderboard"));
        assertFalse(glView.isPressed());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_ENTER, enter));
        assertTrue(glView.isPressed());

        activity.showInterstitialCount = 3; // the next turn is Chartboost's
        activity.showInterstitial();
        idle();
        // Back first closes the Chartboost interstitial and leaves the activity running; only a
        // back press with nothing on screen finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, Collections.frequency(logged(CHARTBOOST), "DID CLOSE INTERSTITIAL: Leaderboard"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheEngineAndTheSdks() {
        controller.pause();
        assertEquals(1, ShadowStarFury.pauseCalls);
        // Pause clears the engine's activity reference and resume sets it again, and each one also
        // calls its native.
        assertNull(Cocos2dxHelper.sCocos2dxActivity);
        controller.resume();
        assertEquals(2, ShadowStarFury.resumeCalls);
        assertSame(activity, Cocos2dxHelper.sCocos2dxActivity);

        controller.pause().stop();
        assertTrue(logged("FlurryAgent").contains("onEndSession"));
        controller.restart().resume();
        idle();
        // Restart opens a second Flurry session but does not repeat the launch's Chartboost
        // interstitial.
        assertEquals(2, Collections.frequency(logged("FlurryAgent"), "onStartSession YOUR_FLURRY_API_KEY"));
        assertEquals(1, Collections.frequency(logged(CHARTBOOST), "DID DISPLAY INTERSTITIAL: Leaderboard"));

        controller.pause().stop().destroy();
        assertNull(activity.mAdMobBanner.getBackground());
        VunglePub.getInstance().playAd(new AdConfig());
        idle();
        // After destroy, an ad played straight through VunglePub no longer reaches the game's
        // listener, which would otherwise log onAdStart.
        assertFalse(logged("vungleDefaultListener----------").contains("onAdStart"));
    }
}
