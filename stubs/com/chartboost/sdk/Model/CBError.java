// Stand-in for Chartboost's error types; the stand-in SDK has no failure to report.
package com.chartboost.sdk.Model;

public final class CBError
{
    /**
     * No constants here, unlike Chartboost's enums of failure reasons.
     */
    public enum CBImpressionError
    {
    }

    public enum CBClickError
    {
    }
}
