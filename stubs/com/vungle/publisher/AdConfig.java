// Stand-in for Vungle's play options.
package com.vungle.publisher;

public class AdConfig
{
    /** An incentivized ad warns before an early close; the stand-in plays every ad to its end. */
    public void setIncentivized(boolean incentivized)
    {
    }
}
