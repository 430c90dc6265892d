// Stand-in for the cocos2d-x engine's activity; the engine and its GL thread are not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity
{
    protected Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        mGLSurfaceView = onCreateView();
        frameLayout.addView(mGLSurfaceView);
        setContentView(frameLayout);
    }

    /**
     * This is abstract here, so a subclass must supply the view; cocos2d-x supplies a default one.
     */
    public abstract Cocos2dxGLSurfaceView onCreateView();

    /** There is no GL thread without the engine: the runnable runs on the UI thread. */
    public void runOnGLThread(Runnable runnable)
    {
        runOnUiThread(runnable);
    }
}
