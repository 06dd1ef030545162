/*
 * Registers and unregisters activity-transition updates with Google Play services activity
 * recognition, and turns activity and transition codes into labels. enableActivityRecognition
 * fills the static transitions list once and hands it to enableActivityTransitions, which sends
 * one request tied to the caller's PendingIntent. disableActivityTransitions removes that
 * registration and sets the list to null whether or not removal succeeds, so the next enable
 * builds it afresh. All state is static and shared by every caller, while the permission check and
 * the two string mappers touch no state.
 */
package com.fenravex.utrackme.utils;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class MyUserActivityRecognition {
    private static String TAG = MyUserActivityRecognition.class.getSimpleName();

    /**
     * Read once when the class loads; Android 10 (API 29, Q) is the first release where activity
     * recognition is a runtime permission.
     */
    private static boolean runningQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Shared across calls: empty at first, holding ten entries after enableActivityRecognition
     * fills it, and null once a disable callback has run.
     */
    private static List<ActivityTransition> transitions = new ArrayList<>();

    /**
     * The PendingIntent is where transition events are delivered and also the key for removing
     * them, so disableActivityTransitions must be given the same one.
     */
    public static void enableActivityRecognition(Context context, PendingIntent mActivityTransitionsPendingIntent) {

        // the list is dropped when transitions are disabled, so rebuild it
        if (transitions == null) {
            transitions = new ArrayList<>();
        }
        // Filling only an empty list keeps repeated calls from adding the ten entries again; five
        // activities each get an ENTER and an EXIT, so leaving WALKING and entering IN_VEHICLE,
        // for example, arrive as two separate events.
        if (transitions != null && transitions.size() == 0) {
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.WALKING)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                            .build());
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.WALKING)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                            .build());
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.STILL)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                            .build());
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.STILL)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                            .build());
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.RUNNING)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                            .build());
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.RUNNING)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                            .build());
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.IN_VEHICLE)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                            .build());
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.IN_VEHICLE)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                            .build());
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.ON_BICYCLE)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                            .build());
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.ON_BICYCLE)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                            .build());
        }
        //enabling user activity
        enableActivityTransitions(context, mActivityTransitionsPendingIntent, transitions);
    }


    /**
     * Builds one request from the whole list and starts it asynchronously; the outcome only
     * reaches the log, so callers get no signal of success or failure.
     */
    private static void enableActivityTransitions(Context context, PendingIntent mActivityTransitionsPendingIntent, List<ActivityTransition> transitions) {
        Log.d(TAG, "enableActivityTransitions()");
        ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);

        Task<Void> task = ActivityRecognition.getClient(context)
                .requestActivityTransitionUpdates(request, mActivityTransitionsPendingIntent);
        //On success
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.d(TAG, "onSuccess: transition success");
                Log.d(TAG, "" + mActivityTransitionsPendingIntent);
            }
        });
        //On Failure
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "Transitions Api could NOT be registered: " + e);
            }
        });
    }

    /**
     * Asynchronous: the list is cleared only inside the callbacks, after Play services answers.
     */
    public static void disableActivityTransitions(Context context, final PendingIntent mActivityTransitionsPendingIntent) {
        Log.d(TAG, "disableActivityTransitions()");
        ActivityRecognition.getClient(context)
                .removeActivityTransitionUpdates(mActivityTransitionsPendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Cancelling the PendingIntent after removal makes it unusable, so a later
                        // enable needs one created again after this point.
                        mActivityTransitionsPendingIntent.cancel();
                        transitions = null;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "Transitions could not be unregistered: " + e);
                        // The list is dropped on failure too, so the next enable rebuilds it
                        // either way.
                        transitions = null;
                    }
                });
    }

    /**
     * Return the current state of the permissions needed.
     */
    public static boolean activityRecognitionPermissionApproved(Context context) {
        // Below API 29 there is no runtime grant, so this returns true without checking; on API 29
        // and up it is true only when ACTIVITY_RECOGNITION is granted.
        return !runningQOrLater ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    /**
     * ON_FOOT falls through to WALKING, so both give "WALKING", and any other code, such as
     * TILTING or DetectedActivity.UNKNOWN, gives "UNKNOWN".
     */
    public static String toActivityString(int activity) {
        switch (activity) {
            case DetectedActivity.STILL:
                return "STILL";
            case DetectedActivity.ON_FOOT:
            case DetectedActivity.WALKING:
                return "WALKING";
            case DetectedActivity.RUNNING:
                return "RUNNING";
            case DetectedActivity.IN_VEHICLE:
                return "VEHICLE";
            case DetectedActivity.ON_BICYCLE:
                return "BICYCLE";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Maps an ActivityTransition type to "ENTER" or "EXIT"; any other integer yields "UNKNOWN".
     */
    public static String toTransitionType(int transitionType) {
        switch (transitionType) {
            case ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                return "ENTER";
            case ActivityTransition.ACTIVITY_TRANSITION_EXIT:
                return "EXIT";
            default:
                return "UNKNOWN";
        }
    }
}
