/*
 * Turns geofence transition broadcasts from Play services into alerts. On an enter or exit
 * transition it posts a local warning through Utils.showNotification and asks Utils to forward a
 * matching alert to the admin id kept in "geoPrefs", naming the current user through the
 * TokenManager built from "prefs". Events that report an error are logged and dropped. Transitions
 * other than enter and exit produce nothing.
 */
package com.fenravex.utrackme.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER
import com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.fenravex.utrackme.R
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.utils.Utils

class MyGeofencesReceiver : BroadcastReceiver(){

    private val TAG: String? = MyGeofencesReceiver::class.simpleName
    /**
     * Separate ids are handed to Utils.showNotification for the enter and exit alerts.
     */
    private val AREA_ENTER_ALERT_NOTIFICATION_ID = 65656
    private val AREA_EXIT_ALERT_NOTIFICATION_ID = 65657

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(TAG, "onReceiveGeoFences: $intent")

        val geofencingEvent = GeofencingEvent.fromIntent(intent!!)
        val geoPrefs = context?.getSharedPreferences("geoPrefs", Context.MODE_PRIVATE)
        val prefs = context?.getSharedPreferences("prefs", Context.MODE_PRIVATE)

        if (geofencingEvent != null) {
            if (geofencingEvent.hasError()) {
                val errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
                Log.e(TAG, errorMessage)
                return
            }
        }

        // If fromIntent returned null, this is null and neither branch below matches, so the
        // receiver only logs.
        val geofenceTransition = geofencingEvent?.geofenceTransition

        Log.i(TAG, "onReceive: $geofencingEvent")

        // Test that the reported transition was of interest.
        if (geofenceTransition == GEOFENCE_TRANSITION_ENTER) {
            Utils.showNotification(
                context!!,
                context.getString(R.string.zone_enter_alert),
                context.getString(R.string.zone_enter_alert_body),
                R.drawable.ic_notif_warning,
                AREA_ENTER_ALERT_NOTIFICATION_ID, null
            )

            geoPrefs?.let {
                // The admin target is the "group" int saved in geoPrefs; when none was saved, -1
                // is passed on unchanged.
                val admin = it.getInt("group", -1)
                Utils.sendLocationAlertNotificationToAdmin(
                    context,
                    TokenManager.getInstance(prefs).user.id,
                    admin,
                    context.getString(R.string.zone_enter_alert),
                    "${TokenManager.getInstance(prefs).user.name} ${context.getString(R.string.admin_zone_enter_alert_body)}"
                )
            }

        } else if (geofenceTransition == GEOFENCE_TRANSITION_EXIT) {
            Utils.showNotification(
                context!!,
                context.getString(R.string.zone_exit_alert_title),
                context.getString(R.string.zone_exit_alert_body),
                R.drawable.ic_notif_warning,
                AREA_EXIT_ALERT_NOTIFICATION_ID, null
            )

            // The exit branch mirrors the enter branch, using the exit title and body strings for
            // both the local and the admin alert.
            geoPrefs?.let {
                val admin = it.getInt("group", -1)
                Utils.sendLocationAlertNotificationToAdmin(
                    context,
                    TokenManager.getInstance(prefs).user.id,
                    admin,
                    context.getString(R.string.zone_exit_alert_title),
                    "${TokenManager.getInstance(prefs).user.name} ${context.getString(R.string.admin_zone_exit_alert_body)}"
                )
            }
        }
    }
}
