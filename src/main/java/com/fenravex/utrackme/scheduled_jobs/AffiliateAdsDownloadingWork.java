/*
 * WorkManager job that fetches the affiliate ads synchronously on its background thread and stores
 * them through the Room DAO. It retries on an I/O error, fails on a non-2xx answer or a null body,
 * and succeeds once they are stored.
 */
package com.fenravex.utrackme.scheduled_jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.database.XtrackerDatabase;
import com.fenravex.utrackme.models.AffiliateAd;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.RetrofitBuilder;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * Downloads the affiliate ads and keeps them in Room, where the ad places read them when no other
 * ad comes.
 */
public class AffiliateAdsDownloadingWork extends Worker {

    public AffiliateAdsDownloadingWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The same "prefs" file that AppUsagLogsWork reads, so both jobs see the same sign-in.
        TokenManager tokenManager = TokenManager.getInstance(getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        try {
            // The blocking execute is allowed because doWork runs off the main thread.
            Response<List<AffiliateAd>> response = RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager)
                    .getAffiliateAds().execute();
            if (!response.isSuccessful() || response.body() == null) return Result.failure();
            // The Room insert also runs on this worker thread, where Room permits queries.
            XtrackerDatabase.getInstance(getApplicationContext()).affiliateDao().insertAffiliateAds(response.body());
            return Result.success();
        } catch (IOException e) {
            // An IOException means the request did not complete, so WorkManager reschedules the
            // job with backoff instead of dropping it.
            return Result.retry();
        }
    }
}
