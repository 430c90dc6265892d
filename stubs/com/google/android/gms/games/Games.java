// Stand-in for Google Play Games' leaderboards: a score is written to the log (tag "Games") where
// it would go to the service, and the leaderboard screens are intents that name what to show.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Games
{
    public static final class Leaderboards
    {
        public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
        public static final String ACTION_SHOW_ALL_LEADERBOARDS = "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS";
        public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

        /**
         * apiClient is ignored here; Play Games requires a connected client and throws
         * IllegalStateException otherwise.
         */
        public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score)
        {
            Log.i("Games", "submitScore " + leaderboardId + " " + score);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId)
        {
            return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient)
        {
            return new Intent(ACTION_SHOW_ALL_LEADERBOARDS);
        }
    }
}
