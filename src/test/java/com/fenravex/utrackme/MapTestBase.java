/*
 * Helpers for the map-screen tests: one grants both location permissions, one pushes a fix through
 * the LocationManager shadow, and one fetches a screen's GoogleMap. Where needed, each idles the
 * main looper so callbacks have run before the helper returns.
 */
package com.fenravex.utrackme;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.fenravex.utrackme.network.BackendTestBase;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

/** The map screens' tests: location permission, positions the device reports, the screen's map. */
public abstract class MapTestBase extends BackendTestBase {

    protected void grantLocation() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The device reports a fix; the main looper then runs what listens to it. */
    protected void report(double lat, double lng, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static GoogleMap mapOf(FragmentActivity activity) {
        // A one-slot array lets the async callback hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the map callback was not delivered while the looper idled.
        return map[0];
    }
}
