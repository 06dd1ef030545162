package com.fenravex.utrackme.models;

public class Route {
    //Initial search address
    public String startName, endName;
    // starting and destination Coordinate
    public double startLng, startLat, endLng, endLat ;
    // encoded String to plot the route between the coordinates
    public String overviewPolyline="";
    //result duration and distance between the locations
    public double duration, distance;

    /**
     * Coordinates arrive boxed but are stored as primitives, so a null Double throws on unboxing.
     * The arguments take latitude before longitude, the reverse of the field declarations.
     */
    public Route(String startName, String endName, Double startLat, Double startLng, Double endLat, Double endLng, String overviewPolyline, double duration, double distance) {
        this.startName = startName;
        this.endName = endName;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
        // This always overwrites the empty default, so a null argument leaves the polyline null.
        this.overviewPolyline = overviewPolyline;
        this.duration = duration;
        this.distance = distance;
    }
}
