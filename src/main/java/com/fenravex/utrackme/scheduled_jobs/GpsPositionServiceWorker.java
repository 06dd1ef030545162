/*
 * Runs as a periodic WorkManager job that MainActivity enqueues every 16 minutes under a unique
 * name. Each run reads GpsPositionService's static isServiceRunning flag and, only when it is
 * false, starts the service in the foreground with the same "gpsPosition" extra MainActivity
 * sends.
 */
package com.fenravex.utrackme.scheduled_jobs;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenravex.utrackme.R;
import com.fenravex.utrackme.services.GpsPositionService;

/**
 * Starts GpsPositionService again when it is not running, for example after the system stopped it.
 */
public class GpsPositionServiceWorker extends Worker {

    public GpsPositionServiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!GpsPositionService.isServiceRunning) {
            Intent serviceIntent = new Intent(getApplicationContext(), GpsPositionService.class);
            serviceIntent.putExtra("gpsPosition", getApplicationContext().getString(R.string.gps_tracker_started));
            ContextCompat.startForegroundService(getApplicationContext(), serviceIntent);
        }
        // Success is returned whether or not a start was needed, so the periodic schedule carries
        // on.
        return Result.success();
    }
}
