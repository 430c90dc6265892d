// Stand-in for AdMob's ad sizes, in dp; FULL_WIDTH takes the width of the parent.
package com.google.android.gms.ads;

public final class AdSize
{
    public static final int FULL_WIDTH = -1;
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int mWidth;
    final int mHeight;

    public AdSize(int width, int height)
    {
        mWidth = width;
        mHeight = height;
    }
}
