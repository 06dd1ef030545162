// Stand-in for Play services' ActivityRecognitionClient (no Play services here): there is no
// activity detector, so requests are accepted and no result is sent; a caller delivers one by
// putting an ActivityTransitionResult into an intent (ActivityTransitionResult.writeToIntent).
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ActivityRecognitionClient {
    ActivityRecognitionClient() {
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }
}
