/*
 * Stand-in for Google's fused location provider (play-services-location), which needs the Google
 * Play services app that this host lacks. Like the other files in this folder it covers only the
 * members the app calls, and hands location requests on to Android's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
