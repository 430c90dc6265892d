/*
 * Exercises StarFury's Play Games leaderboards, store rating, menu-key check and Flurry event
 * methods under Robolectric. Submitted scores show up as log lines under tag "Games", and opened
 * screens show up as the intents recorded by the shadow activity. A sign-in started by
 * showLeaderboard completes within the call here, with no idle().
 */
package com.albebex.starfury;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.android.gms.games.Games;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;

public class GamesTest extends LaunchedGame {
    @Test
    public void scoresWaitForSignInWhichTheLeaderboardStarts() {
        game().submitScore(0, 30);
        // Leaderboard 0 gets 30 and then 10, and only 30 goes out later: a waiting score keeps the
        // best value per leaderboard, not the last one.
        game().submitScore(0, 10); // lower: the best one waits
        game().submitScore(2, 5);
        assertEquals(Collections.emptyList(), logged("Games"));

        game().showLeaderboard(2);
        // Sign-in sends the waiting scores, board 0 before board 2, and then opens the board that
        // was asked for; board 1 had nothing waiting.
        assertEquals(asList("submitScore YOUR_LEADERBOARD_0_ID 30", "submitScore YOUR_LEADERBOARD_2_ID 5"), logged("Games"));
        // Reading the next started intent removes it from the shadow's record, so the null check
        // after the later sign-in only sees intents started since.
        Intent shown = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARD, shown.getAction());
        assertEquals("YOUR_LEADERBOARD_2_ID", shown.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));

        game().submitScore(1, 7); // signed in: it goes out at once
        assertEquals("submitScore YOUR_LEADERBOARD_1_ID 7", logged("Games").get(2));
        // A second success must not reopen the board, which shows that the request behind the
        // first sign-in was cleared.
        activity.onSignInSucceeded(); // a later sign-in opens no leaderboard
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        game().showLeaderboard(0);
        assertEquals("YOUR_LEADERBOARD_0_ID", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void signInForAllLeaderboardsOpensTheList() {
        // -1 asks for the list of all leaderboards rather than a single board.
        game().showLeaderboard(-1);
        assertEquals(Games.Leaderboards.ACTION_SHOW_ALL_LEADERBOARDS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertEquals(Collections.emptyList(), logged("Games")); // no score was waiting
        game().showLeaderboard(-1); // signed in now
        assertEquals(Games.Leaderboards.ACTION_SHOW_ALL_LEADERBOARDS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void rateAppOpensTheStoreOrSaysItCannot() {
        game().rateApp();
        assertEquals("market://details?id=com.solbeto.star", shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when no activity handles the intent; the game answers with a toast instead of starting
        // anything.
        shadowOf(activity.getApplication()).checkActivities(true); // no store app installed
        game().rateApp();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuKeyIsWhatTheDeviceSays() {
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        assertTrue(StarFury.hasPermentKey());
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        assertFalse(StarFury.hasPermentKey());
    }

    @Test
    public void everyLogEventReachesFlurry() throws Exception {
        // Every declared logEvent_ method is called by reflection, with 7 for those that take a
        // parameter; a parameter of a type other than int would make invoke throw
        // IllegalArgumentException.
        int methods = 0;
        for (Method method : StarFury.class.getDeclaredMethods()) {
            if (method.getName().startsWith("logEvent_")) {
                methods++;
                if (method.getParameterCount() == 0) {
                    method.invoke(game());
                } else {
                    method.invoke(game(), 7);
                }
            }
        }
        // Fixing the count at 20 catches any added or removed logEvent_ method. The next two
        // checks demand as many events as methods, all different, and the samples show 7 appended
        // where a method takes it.
        assertEquals(20, methods);
        assertEquals(methods, events().size());
        assertEquals(methods, new HashSet<>(events()).size());
        assertTrue(events().containsAll(asList("PuzzleModeEntry -------------Level 7", "ClickedRate_Close---------count 7",
                "AdventureModeEntry---------", "RateApp ------------- no add coins")));
    }
}
