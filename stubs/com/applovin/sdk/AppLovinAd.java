// Stand-in for an AppLovin ad: a handle with no content, there being no ad server here.
package com.applovin.sdk;

public interface AppLovinAd
{
}
