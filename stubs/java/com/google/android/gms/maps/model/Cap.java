// Stand-in for Google Maps' Cap (no maps renderer here): the shape of a polyline's end.
package com.google.android.gms.maps.model;

public class Cap {
}
