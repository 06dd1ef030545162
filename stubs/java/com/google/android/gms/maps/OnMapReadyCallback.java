// Stand-in for Google Maps' OnMapReadyCallback (no maps renderer here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
