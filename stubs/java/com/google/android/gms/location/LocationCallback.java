// Stand-in for Play services' LocationCallback (no Play services here).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
