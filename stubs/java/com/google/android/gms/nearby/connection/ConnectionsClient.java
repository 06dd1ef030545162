// Stand-in for Play services' Nearby ConnectionsClient (no Play services or radios here): the
// calls are accepted; no endpoint is ever found, so no callback runs.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConnectionsClient {
    public ConnectionsClient() {
    }

    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback, AdvertisingOptions options) {
        return Tasks.forResult(null);
    }

    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        return Tasks.forResult(null);
    }

    public void stopAdvertising() {
    }

    public void stopDiscovery() {
    }

    public Task<Void> sendPayload(String endpointId, Payload payload) {
        return Tasks.forResult(null);
    }

    public void disconnectFromEndpoint(String endpointId) {
    }
}
