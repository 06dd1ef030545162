// Stand-in for Play services' Nearby ConnectionLifecycleCallback (no Play services or radios here).
package com.google.android.gms.nearby.connection;

public abstract class ConnectionLifecycleCallback {
}
