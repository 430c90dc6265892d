// Stand-in for AdMob's banner view: there is no ad server here, so a load shows a plain solid
// placeholder of the ad's size once the main looper answers.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View
{
    private AdSize mAdSize;
    private boolean mLoaded = false;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdSize(AdSize adSize)
    {
        mAdSize = adSize;
    }

    /** The unit id names the ad unit to an ad server; there is none here. */
    public void setAdUnitId(String adUnitId)
    {
    }

    /**
     * No ad size or unit id check is made here. AdMob's loadAd throws IllegalStateException when
     * either is unset and reports the result to an AdListener, which this stub does not have.
     */
    public void loadAd(AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            mLoaded = true;
            setBackgroundColor(mAdSize.mWidth == AdSize.FULL_WIDTH ? Color.GRAY : Color.DKGRAY);
            requestLayout();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (!mLoaded)
        {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = mAdSize.mWidth == AdSize.FULL_WIDTH
                ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(mAdSize.mWidth * density);
        setMeasuredDimension(width, Math.round(mAdSize.mHeight * density));
    }

    /** A placeholder does not refresh, so there is nothing to pause or resume. */
    public void pause()
    {
    }

    public void resume()
    {
    }

    public void destroy()
    {
        mLoaded = false;
        setBackground(null);
        requestLayout();
    }
}
