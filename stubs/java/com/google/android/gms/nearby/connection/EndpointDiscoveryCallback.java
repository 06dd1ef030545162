// Stand-in for Play services' Nearby EndpointDiscoveryCallback (no Play services or radios here).
package com.google.android.gms.nearby.connection;

public abstract class EndpointDiscoveryCallback {
}
