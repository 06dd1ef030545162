// Stand-in for Play services' Nearby PayloadCallback (no Play services or radios here).
package com.google.android.gms.nearby.connection;

public abstract class PayloadCallback {
}
