/*
 * Counts calls of StarFury's static natives in place of the native library under Robolectric. The
 * records are static and outlive a test, so LaunchedGame.launch clears them before each one.
 */
package com.albebex.starfury;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test-side shadow that records calls of StarFury's static natives. It must extend ShadowActivity:
 * it becomes the shadow of every StarFury instance, and Robolectric casts that to ShadowActivity.
 */
@Implements(StarFury.class)
public class ShadowStarFury extends ShadowActivity {
    public static final List<Integer> rewardSums = new ArrayList<>();
    public static int resumeCalls;
    public static int pauseCalls;

    @Implementation
    protected static void nativeOnAdRewardDismissed(int rewardSum) {
        // One entry per payment, in order: [5, 5] means two payments of 5.
        rewardSums.add(rewardSum);
    }

    @Implementation
    protected static void nativeOnResume() {
        resumeCalls++;
    }

    @Implementation
    protected static void nativeOnPause() {
        pauseCalls++;
    }

    /** Not a @Resetter: Robolectric only runs those for its own shadows; tests call this in @Before. */
    public static void reset() {
        rewardSums.clear();
        resumeCalls = 0;
        pauseCalls = 0;
    }
}
