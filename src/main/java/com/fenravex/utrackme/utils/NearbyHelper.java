/*
 * Wraps the Nearby Connections client for peer-to-peer links: one device advertises under a name
 * while another discovers, text is sent to a connected endpoint as a byte payload, and the link
 * can be dropped by endpoint id. Every method fetches the client from the given Context.
 * Advertising and discovery share one strategy and one service id, which Nearby requires to match
 * before peers find each other. Accepting connections is left to the ConnectionLifecycleCallback
 * the caller passes in.
 */
package com.fenravex.utrackme.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.fenravex.utrackme.App;

public class NearbyHelper {
    private String TAG = NearbyHelper.class.getSimpleName();
    /**
     * P2P_CLUSTER permits many-to-many connections; both advertising and discovery use this same
     * value.
     */
    private static final Strategy STRATEGY = Strategy.P2P_CLUSTER;
    private static final String SERVICE_ID = App.getAppPackageName();

    public void startAdvertising(Context context,
                                 String advertised_name,
                                 ConnectionLifecycleCallback connectionLifecycleCallback) {

        Log.d(TAG, "startAdver: Starting Advertising");
        Log.d(TAG, "startAdvertising: " + SERVICE_ID);
        AdvertisingOptions advertisingOptions =
                new AdvertisingOptions.Builder().setStrategy(STRATEGY).build();

        // The returned task is discarded, so a failure to start advertising is not reported to the
        // caller.
        Nearby.getConnectionsClient(context)
                .startAdvertising(advertised_name, SERVICE_ID, connectionLifecycleCallback, advertisingOptions);
    }


    public void startDiscovery(Context context,
                               String end_point_name,
                               EndpointDiscoveryCallback endpointDiscoveryCallback,
                               PayloadCallback mPayloadCallback) {
        DiscoveryOptions discoveryOptions =
                new DiscoveryOptions.Builder().setStrategy(STRATEGY).build();
        Log.d(TAG, "startDiscovery: starting discovery");

        Nearby.getConnectionsClient(context)
                .startDiscovery(SERVICE_ID, endpointDiscoveryCallback, discoveryOptions);
    }

    public void stopDiscovery(Context context) {
        Nearby.getConnectionsClient(context).stopDiscovery();

    }

    public void stopAdvertising(Context context) {
        Nearby.getConnectionsClient(context).stopAdvertising();
    }

    /**
     * A send failure is printed, and the returned task tells the caller whether the data went.
     */
    public Task<Void> sendPayLoad(Context context, final String endPointId, String data) {

        // String.valueOf turns a null data into the text "null", and getBytes uses the platform
        // charset, UTF-8 on Android, so "hi" becomes a two-byte payload.
        Payload payload = Payload.fromBytes(String.valueOf(data).getBytes());
        Log.d(TAG, "sendPayload: sending payload to: " + endPointId);

        // addOnSuccessListener and addOnFailureListener return the same task, so the caller
        // receives the sendPayload task itself.
        return Nearby.getConnectionsClient(context)
                .sendPayload(endPointId, payload)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "onSendPaySuccess: success");

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fire-and-forget: no task is returned, so the caller cannot observe the result.
     */
    public void disconnectDevice(Context context, final String endPointId) {
        Nearby.getConnectionsClient(context)
                .disconnectFromEndpoint(endPointId);
    }
}
