// Stand-in for Play services' Nearby Payload (no Play services or radios here): bytes to send.
package com.google.android.gms.nearby.connection;

public final class Payload {
    final byte[] bytes;

    private Payload(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(bytes);
    }
}
