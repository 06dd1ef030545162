package com.fenravex.utrackme.interfaces;

import android.location.Location;

/**
 * Interfaces are implicitly abstract, so the abstract modifier here changes nothing.
 */
public abstract interface IGpsPositionUpdate {
    void getCurrentLocation(Location myLocation);
}
