// Stand-in for Play services' GeofencingClient (no Play services here): keeps the fences, listens
// to android.location.LocationManager, and when a reported location enters or leaves a fence,
// fires the fence's PendingIntent with the transition (read back by GeofencingEvent.fromIntent).
// The PendingIntent must be mutable to receive it, as with Play services.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GeofencingClient {
    /** A fence being watched, with the PendingIntent it reports to and whether the device is inside. */
    private static final class Watched {
        final Geofence fence;
        final PendingIntent intent;
        final int initialTrigger;
        Boolean inside;

        Watched(Geofence fence, PendingIntent intent, int initialTrigger) {
            this.fence = fence;
            this.intent = intent;
            this.initialTrigger = initialTrigger;
        }
    }

    // The fences belong to the device: shared by every client of the same LocationManager.
    private static LocationManager watchedManager;
    private static final List<Watched> fences = new ArrayList<>();
    private static final LocationListener listener = GeofencingClient::onLocation;
    private static Context appContext;

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        synchronized (fences) {
            try {
                if (manager != watchedManager) {
                    fences.clear();
                    watchedManager = manager;
                    appContext = context;
                    for (String provider : manager.getAllProviders()) {
                        if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
                        }
                    }
                }
            } catch (SecurityException e) {
                watchedManager = null;
                return Tasks.forException(e);
            }
            for (Geofence fence : request.geofences) {
                removeWhere(fence.requestId, null);
                fences.add(new Watched(fence, pendingIntent, request.initialTrigger));
            }
        }
        Task<Location> last = LocationServices.getFusedLocationProviderClient(context).getLastLocation();
        if (last.isSuccessful() && last.getResult() != null) onLocation(last.getResult());
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (fences) {
            removeWhere(null, pendingIntent);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (fences) {
            for (String id : requestIds) removeWhere(id, null);
        }
        return Tasks.forResult(null);
    }

    private static void removeWhere(String requestId, PendingIntent pendingIntent) {
        for (Iterator<Watched> it = fences.iterator(); it.hasNext(); ) {
            Watched w = it.next();
            if (w.fence.requestId != null && w.fence.requestId.equals(requestId) || w.intent.equals(pendingIntent)) it.remove();
        }
    }

    private static void onLocation(Location location) {
        List<Watched> changed = new ArrayList<>();
        synchronized (fences) {
            for (Watched w : fences) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        w.fence.latitude, w.fence.longitude, distance);
                boolean inside = distance[0] <= w.fence.radius;
                // Only enter and exit are produced; Play services also reports dwell (4) after a
                // loitering delay.
                int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                // the first position only reports what the request's initial trigger asks for
                int wanted = w.inside == null ? w.initialTrigger & w.fence.transitionTypes : w.fence.transitionTypes;
                if ((w.inside == null || w.inside != inside) && (wanted & transition) != 0) changed.add(w);
                w.inside = inside;
            }
        }
        for (Watched w : changed) {
            // The fill-in carries only the transition, not the triggering fences or location that
            // Play services also sends.
            Intent fillIn = new Intent()
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, w.inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT);
            try {
                w.intent.send(appContext, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                synchronized (fences) {
                    fences.remove(w);
                }
            }
        }
    }
}
