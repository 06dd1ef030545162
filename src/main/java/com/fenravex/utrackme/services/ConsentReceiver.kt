/*
 * Handles a broadcast whose "action" extra equals "CONSENT_ACCEPT" by setting
 * App.isLocationConsentOk, storing DISCLOSURE_CONSENT_ACCEPT as true in the "prefs" file and
 * removing the consent notification; any other extra value is ignored.
 */
package com.fenravex.utrackme.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.fenravex.utrackme.App

class ConsentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("ConsentReceiver", "onReceiveConsent: ${intent?.action }")
        if (intent!!.getStringExtra("action") == "CONSENT_ACCEPT"){
            App.isLocationConsentOk = true
            val preferences = context?.getSharedPreferences("prefs", Context.MODE_PRIVATE)
            preferences?.edit()?.apply {
                putBoolean("DISCLOSURE_CONSENT_ACCEPT", true).apply()
                apply()
            }
                // This is the same notification id that DisclosureDialogFragment cancels on
                // accept, so either route clears the prompt.
                NotificationManagerCompat.from(context!!).cancel(12131217)
        }

    }
}
