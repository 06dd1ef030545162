/*
 * Single callback that receives an android.location.Location as the current position.
 */
package com.fenravex.utrackme.interfaces;

import android.location.Location;

public interface IGpsPositionUpdate {
    void getCurrentLocation(Location myLocation);
}
