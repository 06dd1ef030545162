// Stand-in for Google Maps' RoundCap (no maps renderer here).
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}
