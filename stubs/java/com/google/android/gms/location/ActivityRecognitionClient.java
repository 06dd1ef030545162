// Stand-in for Play services' ActivityRecognitionClient (no Play services here): there is no
// activity detector, so requests are kept and reportTransition stands for the detector: it sends
// each kept PendingIntent with the result as fill-in, as the device does. The PendingIntent must be
// mutable to receive it, as with Play services.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionClient {
    // The requests belong to the device: shared by every client.
    private static final List<PendingIntent> requests = new ArrayList<>();
    private static Context appContext;

    ActivityRecognitionClient(Context context) {
        synchronized (requests) {
            // a new device (a new application) starts with no requests
            if (appContext != context.getApplicationContext()) requests.clear();
            appContext = context.getApplicationContext();
        }
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        synchronized (requests) {
            requests.remove(pendingIntent);
            requests.add(pendingIntent);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        synchronized (requests) {
            requests.remove(pendingIntent);
        }
        return Tasks.forResult(null);
    }

    /** What the detector does on a transition: each kept PendingIntent is sent with the result. */
    public static void reportTransition(ActivityTransitionResult result) {
        List<PendingIntent> kept;
        synchronized (requests) {
            kept = new ArrayList<>(requests);
        }
        for (PendingIntent pendingIntent : kept) {
            try {
                pendingIntent.send(appContext, 0, result.writeToIntent(new Intent()));
            } catch (PendingIntent.CanceledException e) {
                synchronized (requests) {
                    requests.remove(pendingIntent);
                }
            }
        }
    }
}
