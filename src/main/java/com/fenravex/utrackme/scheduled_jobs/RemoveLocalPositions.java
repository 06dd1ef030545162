/*
 * Background worker that deletes local position records and nearby-user records older than 15
 * days. WorkManager runs it on the schedule set in MyWorksManager.
 */
package com.fenravex.utrackme.scheduled_jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenravex.utrackme.database.XtrackerDbHelper;

public class RemoveLocalPositions extends Worker {

    private static final String WORK_RESULT = "work_rem_pos_result";

    public RemoveLocalPositions(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Runs on a WorkManager background thread. The cut-off is epoch seconds minus 1,296,000
     * (15*24*3600); at 1,700,000,000 it is 1,698,704,000, and both deletions use that same value.
     */
    @NonNull
    @Override
    public Result doWork() {

        // Cut-off time in seconds: 15 days ago
        long periode = (System.currentTimeMillis()/1000)-15*24*3600;
        // Delete local positions older than the cut-off
        XtrackerDbHelper.deletePositionBetweenPeriods(getApplicationContext(), periode);
        // Delete local nearby users older than the cut-off
        XtrackerDbHelper.deleteNearbyUsersBetweenPeriods(getApplicationContext(), periode);

        Data outputData = new Data.Builder()
                .putString(WORK_RESULT, "Jobs Finished")
                .build();

        // Never returns retry or failure, so the linear backoff set at scheduling is not triggered
        // by this method itself.
        return Result.success();
    }
}
