/*
 * Restarts the GPS position service once the device has finished booting, passing a "started"
 * message string as the "gpsPosition" extra. Other broadcast actions are ignored.
 */
package com.fenravex.utrackme.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.fenravex.utrackme.R;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any failure while starting the service is only printed, so the receiver never crashes on
        // boot.
        try {

            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {


                Intent startServiceIntent = new Intent(context, GpsPositionService.class);
                startServiceIntent.putExtra("gpsPosition", context.getString(R.string.gps_tracker_started));

                // From Android 8 (API 26), a receiver must start the service as a foreground
                // service; older versions use a plain start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, startServiceIntent);
                } else {
                    context.startService(startServiceIntent);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
