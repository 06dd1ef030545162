// Stand-in for Play services' GeofenceStatusCodes (no Play services here).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GeofenceStatusCodes {
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;

    private GeofenceStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        // Here only 1000 is named; Play services names more.
        return statusCode == GEOFENCE_NOT_AVAILABLE ? "GEOFENCE_NOT_AVAILABLE"
                : CommonStatusCodes.getStatusCodeString(statusCode);
    }
}
