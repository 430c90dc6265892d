/*
 * Base class of the StarFury tests. Before each test it clears static state that outlives an
 * activity: ShadowStarFury's records, rewardedVideoCount and two private static flags. It then
 * launches the activity fully and idles the main looper so the ad stubs' first answers have
 * arrived. The helpers read results back from the Robolectric log.
 */
package com.albebex.starfury;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches StarFury as the launcher does, with the static state of earlier tests cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {
    protected ActivityController<StarFury> controller;
    protected StarFury activity;

    @Before
    public void launch() throws Exception {
        ShadowStarFury.reset();
        StarFury.rewardedVideoCount = 0;
        // These are private static fields, so they are set by reflection with a null receiver; a
        // renamed flag makes getDeclaredField throw, and every test then fails here.
        for (String flag : new String[] {"isClickedRewardButton", "isShowVideoCompleted"}) {
            Field field = StarFury.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
        controller = Robolectric.buildActivity(StarFury.class).setup();
        activity = controller.get();
        idle();
    }

    /** The activity as the game reaches it. */
    protected static StarFury game() {
        // Read through StarFury's static accessor, so AdsTest reaches the activities it builds
        // later through this call, not through the activity field.
        return (StarFury) StarFury.getActivityInstance();
    }

    /** Lets the ad networks' answers, posted to the main looper, arrive. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The events sent to Flurry, in order. */
    protected static List<String> events() {
        List<String> events = new ArrayList<>();
        for (String message : logged("FlurryAgent")) {
            // Keeps only logEvent lines and strips the prefix, so "logEvent X" gives "X".
            if (message.startsWith("logEvent ")) {
                events.add(message.substring("logEvent ".length()));
            }
        }
        return events;
    }
}
