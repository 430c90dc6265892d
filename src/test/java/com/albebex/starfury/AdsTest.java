/*
 * Drives StarFury's ad rotation through its public calls against the ad network stubs. Two things
 * are checked: which network each request reaches, read from the Flurry events in the log, and
 * when a reward is paid, read from ShadowStarFury.rewardSums. Tests pick whose turn comes next by
 * setting showInterstitialCount or the static rewardedVideoCount directly. A show uses up that
 * network's ad, and the stubs only refill on the main looper, so leaving out idle() between calls
 * is how a test makes later turns fall through. The launch leaves a Chartboost interstitial on
 * screen, which several tests close first.
 */
package com.albebex.starfury;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdRequest;
import com.vungle.publisher.EventListener;
import java.lang.reflect.Field;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends LaunchedGame {
    /**
     * Closes the Chartboost interstitial that the launch left on screen, then idles so that its
     * close callbacks and the recache posted by that show have run before the test's own requests.
     */
    private void closeStartupInterstitial() {
        game().onBackPressed();
        idle();
    }

    @Test
    public void interstitialTurnsFallThroughToTheNextReadyNetwork() {
        closeStartupInterstitial();
        game().showInterstitial(); // 1: AdMob
        game().showInterstitial(); // 2: AppLovin
        game().showInterstitial(); // 3: AdMob and AppLovin used up, so Chartboost
        // Without this idle, the Chartboost stub's recache posted by the third show would still be
        // queued, and hasInterstitial would be false for the fourth show.
        idle();
        game().showInterstitial(); // 4: Chartboost
        assertEquals(asList("-----------showAdMobInterstitial", "-----------showAppLovinInterstitial",
                "-----------showChartboostInterstitial", "-----------showChartboostInterstitial"), events());
    }

    @Test
    public void interstitialDefaultBranchTriesAdMobAppLovinThenChartboost() {
        closeStartupInterstitial();
        for (int i = 0; i < 4; i++) {
            // Set again before every call because each shown interstitial advances the count, as
            // rewardedVideoTurnsAndTheInterstitialThatStandsIn sees it go from 1 to 2; the turn
            // therefore stays Chartboost's while no idle() lets any network refill.
            game().showInterstitialCount = 3; // Chartboost's turn: used up after the first show
            game().showInterstitial();
        }
        // Pass one shows Chartboost's cached ad. Pass two finds it used up, so the default branch
        // plays AdMob. Pass three finds AdMob used up too and plays AppLovin. Pass four finds all
        // three empty, adds no event and only logs that Chartboost is not ready.
        assertEquals(asList("-----------showChartboostInterstitial", "-----2------showAdMobInterstitial",
                "------2-----showAppLovinInterstitial"), events());
        assertTrue(logged("showInterstitial").contains("-----2----ChartboostInterstitial not ready for display."));
    }

    @Test
    public void rewardedVideoTurnsAndTheInterstitialThatStandsIn() {
        game().showInterstitialCount = 1; // the stand-in interstitial will be AppLovin's
        for (int i = 0; i < 5; i++) {
            game().showRewardedVideo(false); // the fifth finds every network used up
        }
        // That interstitial pays 1 at once, without idle(), while nothing else has been paid yet.
        assertEquals(asList(1), ShadowStarFury.rewardSums); // the AppLovin interstitial pays at once
        game().showRewardedVideo(true);
        assertEquals(asList("-----------showUnityAdsRewardedVideo", "-----------showAppLovinRewardedVideo",
                "-----------showVungleRewardedVideo", "-----------showChartboostRewardedVideo",
                "InterstitialAdmob -------------", "-----------showAppLovinInterstitial",
                "InterstitialAdmob -------------"), events());
        assertEquals(2, game().showInterstitialCount); // bRevive showed no interstitial
        // Lets every queued answer arrive, so that the next request finds an AppLovin video ready
        // again.
        idle();

        // rewardedVideoCount counts turns from zero, so 1 selects the second turn, AppLovin; the
        // comments' "2:" labels count from one.
        StarFury.rewardedVideoCount = 1;
        game().showRewardedVideo(false); // 2: AppLovin, now used up
        StarFury.rewardedVideoCount = 1;
        // The reset puts the request back on AppLovin's turn, but its video was used up by the
        // call before and nothing idled, so the request falls through to the next ready network,
        // Vungle.
        game().showRewardedVideo(false); // 2 again: falls through to Vungle
        assertEquals("-----------showVungleRewardedVideo", events().get(events().size() - 1));
    }

    @Test
    public void defaultBranchVideoBlocksASecondRequestUntilItEnds() {
        // From count 1, the three calls take AppLovin, Vungle and Chartboost and leave each used
        // up, since nothing idles between them.
        StarFury.rewardedVideoCount = 1;
        for (int i = 0; i < 3; i++) {
            game().showRewardedVideo(false); // uses up AppLovin, Vungle and Chartboost
        }
        StarFury.rewardedVideoCount = 1;
        game().showRewardedVideo(false); // only Unity Ads is left: the default branch plays it
        assertEquals("UnityAdmob -------------", events().get(events().size() - 1));
        // While the Unity Ads video plays, a further request is refused without advancing the
        // count, which stays at 2.
        game().showRewardedVideo(false);
        assertEquals(2, StarFury.rewardedVideoCount);
        // Once idle() lets that video end, requests are taken again, and the next one moves the
        // count to 3.
        idle();
        game().showRewardedVideo(false);
        assertEquals(3, StarFury.rewardedVideoCount);
    }

    @Test
    public void rewardIsPaidOnceAfterACompletedAdThroughTheRewardButton() {
        closeStartupInterstitial(); // closing an ad that no button asked for pays nothing
        game().showInterstitial(); // the game's own interstitial pays nothing either
        idle();
        assertEquals(Collections.emptyList(), ShadowStarFury.rewardSums);

        // From count 0 this is Unity Ads' turn; the reward of 5 only arrives after idle() lets the
        // video's callbacks run.
        game().showRewardedVideo(false); // Unity Ads
        idle();
        assertEquals(asList(5), ShadowStarFury.rewardSums);
        game().showInterstitialCount = 3; // a Chartboost interstitial counts as completed when closed
        game().showInterstitial();
        idle();
        // Closing this interstitial completes an ad, but no reward button asked for it, so the
        // list still holds a single 5.
        game().onBackPressed();
        assertEquals(asList(5), ShadowStarFury.rewardSums);

        // The Chartboost stub reports completion with a reward of 0 as soon as it displays, yet
        // nothing is paid until the back press closes the video, and the game then pays 5. The sum
        // therefore comes from the game, not from the network's amount.
        StarFury.rewardedVideoCount = 3; // 4: Chartboost, paid when the video is closed
        game().showRewardedVideo(false);
        idle();
        assertEquals(asList(5), ShadowStarFury.rewardSums);
        game().onBackPressed();
        assertEquals(asList(5, 5), ShadowStarFury.rewardSums);
    }

    /** The listener StarFury hands to an ad network, to report what the stand-in never does. */
    private static <T> T listener(String field, Class<T> type) throws Exception {
        // StarFury's field is private, hence setAccessible. A renamed field fails at
        // getDeclaredField with NoSuchFieldException, and a field of another type fails at cast
        // with ClassCastException.
        Field listener = StarFury.class.getDeclaredField(field);
        listener.setAccessible(true);
        return type.cast(listener.get(game()));
    }

    /** The game's own AppLovin interstitial, which counts as completed as soon as it shows. */
    private static void showAppLovinInterstitial() {
        // Count 1 is AppLovin's interstitial turn. Here it acts as a probe: a reward left pending
        // by an earlier request would be paid on this completion.
        game().showInterstitialCount = 1;
        game().showInterstitial();
    }

    @Test
    public void aRewardRequestThatEndsUnpaidLeavesNoRewardForALaterAd() throws Exception {
        // Nothing is idled after this second launch, so none of its ad requests has been answered,
        // and the revive below finds no network ready.
        Robolectric.buildActivity(StarFury.class).create().start().resume(); // no ad has arrived yet
        game().showRewardedVideo(true); // a revive finds nothing, so nothing is shown
        idle();
        showAppLovinInterstitial();
        assertEquals(Collections.emptyList(), ShadowStarFury.rewardSums);
        // A third launch gives a normal request the same empty start, and it then finds no
        // interstitial ready to stand in either.
        Robolectric.buildActivity(StarFury.class).create().start().resume();
        game().showRewardedVideo(false); // no interstitial to stand in either
        idle();
        showAppLovinInterstitial();
        assertEquals(Collections.emptyList(), ShadowStarFury.rewardSums);
        idle();

        // Value 2 selects the third turn, Vungle; its end is then reported by calling the game's
        // own Vungle listener directly.
        StarFury.rewardedVideoCount = 2; // 3: Vungle
        game().showRewardedVideo(false);
        // Vungle's onAdEnd takes wasSuccessfulView, then wasCallToActionClicked; false in the
        // first reports a video left before it counted as viewed.
        listener("vungleDefaultListener", EventListener.class).onAdEnd(false, false); // closed early
        showAppLovinInterstitial();
        assertEquals(Collections.emptyList(), ShadowStarFury.rewardSums);
        // The AppLovin interstitial just shown has completed, so this checks that its completion
        // does not count for the Chartboost video requested next.
        StarFury.rewardedVideoCount = 3; // 4: Chartboost, after the interstitial's completion
        game().showRewardedVideo(false);
        // Without idle(), the stub's display and completion for this video are still queued, so
        // this close reaches the game before any completion of its own.
        listener("delegate", ChartboostDelegate.class).didCloseRewardedVideo("Main Menu"); // closed before it completed
        assertEquals(Collections.emptyList(), ShadowStarFury.rewardSums);
    }

    @Test
    public void bannerShowsMovesAndMeasures() {
        game().showAdMobBanner(false);
        assertEquals(View.GONE, activity.mAdMobBanner.getVisibility());
        game().showAdMobBanner(true);
        assertEquals(View.VISIBLE, activity.mAdMobBanner.getVisibility());
        game().setAdMobBannerPosition(true);
        // The horizontal centring is checked here too, unlike StartTest's launch check, which
        // masks the gravity down to its vertical part.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) activity.mAdMobBanner.getLayoutParams()).gravity);
        game().setAdMobBannerPosition(false);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) activity.mAdMobBanner.getLayoutParams()).gravity);
        idle();
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected height is 50 dp in pixels, rounded: a density of 1.5 gives 75, and 2.625
        // gives 131.25, which rounds to 131.
        assertEquals(Math.round(50 * density), game().getAdMobBannerHeight());
    }

    @Test
    public void mediumRectangleShowsAndHides() {
        game().showAdMobMRect(true);
        assertEquals(View.VISIBLE, activity.mAdMobMRect.getVisibility());
        game().showAdMobMRect(false);
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
    }

    @Test
    public void adMobPreloadRetriesTwiceOfflineAndResetsOnLoad() {
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored later; setting the active network to null makes
        // the device look offline to anything that asks ConnectivityManager.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        game().showInterstitial(); // AdMob: its close reloads with the preload listener
        idle();
        // Each failed load adds one: the reload after the close plus two retries make 3, and no
        // fourth attempt follows.
        assertEquals(3, activity.mPreLoadAdMobIntCount); // three failed loads, then it stops
        assertFalse(activity.mInterstitialAd.isLoaded());

        shadowOf(network).setActiveNetworkInfo(online);
        // A manual load once back online succeeds, and the test expects that success to reset the
        // retry count to 0.
        activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(0, activity.mPreLoadAdMobIntCount);
        assertTrue(activity.mInterstitialAd.isLoaded());
    }
}
