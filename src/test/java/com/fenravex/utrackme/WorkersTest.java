/*
 * Runs each scheduled worker once through WorkManager against the in-memory backend, then checks
 * the state it finished in and what it changed. The helper run enqueues a one-time request and
 * waits until that request reaches a finished state; waitUntil idles the main looper while it
 * polls. It then returns that state. The helper state turns any failure to read the WorkInfo into
 * an AssertionError, so it can be called inside the wait condition. Local database reads and
 * writes go through onDisk, which runs them off the main thread.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.fenravex.utrackme.database.UserPosition;
import com.fenravex.utrackme.database.XtrackerDatabase;
import com.fenravex.utrackme.models.AccessToken;
import com.fenravex.utrackme.models.AffiliateAd;
import com.fenravex.utrackme.network.BackendTestBase;
import com.fenravex.utrackme.scheduled_jobs.AffiliateAdsDownloadingWork;
import com.fenravex.utrackme.scheduled_jobs.AppUsagLogsWork;
import com.fenravex.utrackme.scheduled_jobs.GpsPositionServiceWorker;
import com.fenravex.utrackme.scheduled_jobs.RemoveLocalPositions;
import com.fenravex.utrackme.services.GpsPositionService;

import org.junit.Test;

import java.util.List;

/** The periodic works, each run once through WorkManager. */
public class WorkersTest extends BackendTestBase {

    private WorkInfo.State run(Class<? extends ListenableWorker> worker) throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(worker);
        WorkManager workManager = WorkManager.getInstance(context);
        // Waiting on the enqueue result means the request is already recorded when its state is
        // first read.
        workManager.enqueue(request).getResult().get();
        waitUntil(() -> state(workManager, request).isFinished());
        // The state is read once more after the wait, so the value returned is the finished one
        // that ended the loop.
        return state(workManager, request);
    }

    /**
     * A BooleanSupplier cannot throw checked exceptions, so failures of the future are rethrown
     * unchecked.
     */
    private static WorkInfo.State state(WorkManager workManager, OneTimeWorkRequest request) {
        try {
            return workManager.getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void affiliateAdsAreDownloadedAndKept() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, run(AffiliateAdsDownloadingWork.class));

        List<AffiliateAd> kept = onDisk(XtrackerDatabase.getInstance(context).affiliateDao()::getAffiliateAdsList);
        // The backend serves every ad it loaded from its tab-separated file, and more than one of
        // them must reach the local table.
        assertTrue(kept.size() > 1);
        assertTrue(kept.get(0).getLink().startsWith("http"));
    }

    @Test
    public void usageLogsAreSentOnlyForASignedInUser() throws Exception {
        // These usage counters go into the prefs file before any user signs in, and the first run,
        // with no session at all, must still end SUCCEEDED.
        context.getSharedPreferences("prefs", 0).edit().putInt("APP_USE_TIMES", 9).putInt("APP_USAGE_DURATION", 420).apply();
        assertEquals(WorkInfo.State.SUCCEEDED, run(AppUsagLogsWork.class));

        signUp("Uma");
        assertEquals(WorkInfo.State.SUCCEEDED, run(AppUsagLogsWork.class));
        // This token was never issued by the backend, so it has no session there and carries no
        // refresh token. The authenticated call is refused, and the work has to report FAILED.
        AccessToken unknown = new AccessToken();
        unknown.setAccessToken("unknown");
        tokenManager.saveToken(unknown);
        assertEquals(WorkInfo.State.FAILED, run(AppUsagLogsWork.class));
    }

    @Test
    public void thePositionServiceIsStartedAgainWhenItIsNotRunning() throws Exception {
        // The service is marked as stopped so the worker has to start it. Robolectric records the
        // start, and getNextStartedService reads it back.
        GpsPositionService.isServiceRunning = false;
        assertEquals(WorkInfo.State.SUCCEEDED, run(GpsPositionServiceWorker.class));
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(GpsPositionService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void positionsOlderThanFifteenDaysGoAndNewerStay() throws Exception {
        XtrackerDatabase database = XtrackerDatabase.getInstance(context);
        // The time is in epoch seconds, the same unit created_at is given in below.
        long now = System.currentTimeMillis() / 1000;
        onDisk(() -> {
            // The ages are in days. Sixteen days is past the fifteen-day limit checked at the end,
            // while 14 and 1 are inside it, so two of the three rows must stay.
            for (long age : new long[]{16, 14, 1}) {
                UserPosition position = new UserPosition();
                // For example, an age of 16 gives now − 16 × 86,400 = now − 1,382,400 seconds.
                position.setCreated_at(now - age * 24 * 3600);
                database.positionDao().insertPosition(position);
            }
            return null;
        });

        assertEquals(WorkInfo.State.SUCCEEDED, run(RemoveLocalPositions.class));
        // The row count is polled until it drops to two instead of being read once, so a removal
        // that lands after the work reports success still passes.
        waitUntil(() -> onDiskQuietly(() -> database.positionDao().getAll().size()) == 2);
        // Each row left must be newer than the limit. The 14-day row sits at now − 1,209,600,
        // which is above now − 1,296,000.
        assertTrue(onDisk(database.positionDao()::getAll).stream().allMatch(p -> p.getCreated_at() > now - 15 * 24 * 3600));
    }
}
