// Stand-in for Google Play services' client: a plain handle, there being no service to connect to.
package com.google.android.gms.common.api;

public class GoogleApiClient
{
}
