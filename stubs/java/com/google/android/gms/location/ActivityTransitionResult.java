// Stand-in for Play services' ActivityTransitionResult (no Play services here): the transition
// events carried by an intent. writeToIntent puts a result into an intent, as the detector would
// before sending it to the registered PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityTransitionResult {
    private static final String EXTRA_TYPES = "com.google.android.gms.location.TRANSITION_ACTIVITY_TYPES";
    private static final String EXTRA_TRANSITIONS = "com.google.android.gms.location.TRANSITION_TYPES";
    private static final String EXTRA_TIMES = "com.google.android.gms.location.TRANSITION_TIMES";

    private final List<ActivityTransitionEvent> events;

    public ActivityTransitionResult(List<ActivityTransitionEvent> events) {
        this.events = new ArrayList<>(events);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return events;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_TYPES);
    }

    /** Null when the intent carries no result. */
    public static ActivityTransitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) return null;
        int[] types = intent.getIntArrayExtra(EXTRA_TYPES);
        int[] transitions = intent.getIntArrayExtra(EXTRA_TRANSITIONS);
        long[] times = intent.getLongArrayExtra(EXTRA_TIMES);
        List<ActivityTransitionEvent> events = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            events.add(new ActivityTransitionEvent(types[i], transitions[i], times[i]));
        }
        return new ActivityTransitionResult(events);
    }

    public Intent writeToIntent(Intent intent) {
        int[] types = new int[events.size()];
        int[] transitions = new int[events.size()];
        long[] times = new long[events.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = events.get(i).getActivityType();
            transitions[i] = events.get(i).getTransitionType();
            times[i] = events.get(i).getElapsedRealTimeNanos();
        }
        return intent.putExtra(EXTRA_TYPES, types).putExtra(EXTRA_TRANSITIONS, transitions).putExtra(EXTRA_TIMES, times);
    }
}
