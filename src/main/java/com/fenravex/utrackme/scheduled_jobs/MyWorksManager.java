/*
 * Schedules the periodic background job, run by RemoveLocalPositions, that purges old local data.
 * The work is enqueued under a fixed unique name and tag, so it can be found or replaced later.
 */
package com.fenravex.utrackme.scheduled_jobs;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class MyWorksManager {

    private static final String TAG_SYNC_DATA_REM_POS = "REMOVE_LOCAL_POSITIONS";
    private static final String SYNC_DATA_WORK_NAME_REM_POS = "REMOVE_OLD_LOCAL_POSITIONS";


    public static void addRemovePositionsWork() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        WorkManager workManager = WorkManager.getInstance();

        // Runs once every 15 days and only while a network connection is available; a failed
        // attempt is retried after 10 s, with the delay growing linearly on each retry.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(RemoveLocalPositions.class
                , 15, TimeUnit.DAYS)
                .addTag(TAG_SYNC_DATA_REM_POS)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build();
        // REPLACE cancels any job already enqueued under this unique name before enqueuing this
        // one, so repeated calls leave one schedule but restart its period.
        workManager.enqueueUniquePeriodicWork(SYNC_DATA_WORK_NAME_REM_POS, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

    }
}
