// Stand-in for Google's BaseGameUtils sign-in activity: there is no sign-in service here, so a
// user-initiated sign-in succeeds at once, with no account screen.
package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;
import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class BaseGameActivity extends Cocos2dxActivity
{
    private final GoogleApiClient mApiClient = new GoogleApiClient();
    private boolean mSignedIn = false;

    protected GoogleApiClient getApiClient()
    {
        return mApiClient;
    }

    protected boolean isSignedIn()
    {
        return mSignedIn;
    }

    protected void beginUserInitiatedSignIn()
    {
        mSignedIn = true;
        onSignInSucceeded();
    }

    public abstract void onSignInSucceeded();

    /**
     * This stub never calls this; BaseGameUtils calls it when sign-in fails or is cancelled.
     */
    public abstract void onSignInFailed();
}
