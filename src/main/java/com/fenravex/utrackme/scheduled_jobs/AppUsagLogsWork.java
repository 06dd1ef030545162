/*
 * WorkManager job that posts the two usage counters from the "prefs" file, but only while someone
 * is signed in.
 */
package com.fenravex.utrackme.scheduled_jobs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.RetrofitBuilder;

import java.io.IOException;

/**
 * Sends the app's usage counters that App keeps (number of uses and seconds in the foreground).
 */
public class AppUsagLogsWork extends Worker {

    public AppUsagLogsWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        TokenManager tokenManager = TokenManager.getInstance(prefs);
        // Being signed out counts as success, so WorkManager does not retry until the next
        // scheduled run.
        if (!tokenManager.isLoggedIn()) return Result.success();
        try {
            // Missing keys default to 0, so a fresh install posts 0 and 0. Nothing here resets the
            // counters after a send, so each post carries the running totals.
            boolean sent = RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager)
                    .postAppUsageLogs(prefs.getInt("APP_USE_TIMES", 0), prefs.getInt("APP_USAGE_DURATION", 0))
                    .execute().isSuccessful();
            // A non-2xx answer is reported as failure and is not retried; only a network error
            // leads to a retry.
            return sent ? Result.success() : Result.failure();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
