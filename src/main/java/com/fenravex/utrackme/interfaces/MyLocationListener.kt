/*
 * Callback pair that reports either a current Location or a failure message.
 */
package com.fenravex.utrackme.interfaces

import android.location.Location

interface MyLocationListener {
    fun onCurrentLocation(mLocation: Location)
    fun onCurrentLocationFailed(message: String)
}
