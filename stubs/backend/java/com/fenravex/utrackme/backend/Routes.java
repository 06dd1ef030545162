// Replacement for the app's backend: the two route services the app asks for a route between two
// points. No road data exists here, so a route is the great-circle line between the points, with
// its real length and a duration from the travel mode's speed. Conventions are in Backend.java.
package com.fenravex.utrackme.backend;

import static com.fenravex.utrackme.backend.Backend.ok;

import com.fenravex.utrackme.backend.Backend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Routes {
    static final double EARTH_RADIUS = 6371008.8;
    /** Metres a second for each travel mode, under its OSRM and Directions names. */
    static final Map<String, Double> SPEEDS = Map.of("car", 50 / 3.6, "driving", 50 / 3.6, "bike", 15 / 3.6,
            "cycling", 15 / 3.6, "bicycling", 15 / 3.6, "foot", 5 / 3.6, "walking", 5 / 3.6);

    static void register(Backend b) {
        // OSRM-like: route/{profile}/{lng,lat};{lng,lat}, geometry as polyline (or polyline6)
        b.get("route/([^/]+)/([^/;]+);([^/;]+)", false, r -> {
            double speed = speed(r.path.group(1));
            double[] from = point(r.path.group(2), true), to = point(r.path.group(3), true);
            double distance = distance(from, to);
            JsonObject route = new JsonObject();
            route.addProperty("geometry", encode(line(from, to, distance), "polyline6".equals(r.fields.get("geometries")) ? 1e6 : 1e5));
            route.addProperty("distance", Math.round(distance * 10) / 10.0);
            route.addProperty("duration", Math.round(distance / speed * 10) / 10.0);
            JsonArray routes = new JsonArray();
            routes.add(route);
            // Only geometry, distance and duration are given, and there is no waypoints array; an
            // OSRM server also returns each route's legs, weight and weight_name, and the snapped
            // waypoints.
            return ok("code", "Ok", "routes", routes);
        });
        // Directions-like: directions/json?origin=lat,lng&destination=lat,lng[&mode=]
        b.get("directions/json", false, r -> {
            double speed = speed(r.fields.getOrDefault("mode", "driving"));
            double[] from = point(r.field("origin"), false), to = point(r.field("destination"), false);
            double distance = distance(from, to);
            long seconds = Math.round(distance / speed);
            JsonObject leg = new JsonObject();
            leg.add("distance", valueAndText(Math.round(distance), distance < 1000 ? Math.round(distance) + " m" : String.format(java.util.Locale.ROOT, "%.1f km", distance / 1000)));
            leg.add("duration", valueAndText(seconds, seconds < 3600 ? Math.max(1, Math.round(seconds / 60.0)) + " mins"
                    : seconds / 3600 + " hours " + Math.round(seconds % 3600 / 60.0) + " mins"));
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(line(from, to, distance), 1e5));
            JsonObject route = new JsonObject();
            route.add("overview_polyline", polyline);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            route.add("legs", legs);
            JsonArray routes = new JsonArray();
            routes.add(route);
            // A leg holds only distance and duration, and a route holds only these legs and the
            // overview line; Google's Directions service also gives steps, addresses, start and
            // end locations, bounds and a summary.
            return ok("status", "OK", "routes", routes);
        });
    }

    private static double speed(String mode) {
        Double speed = SPEEDS.get(mode);
        if (speed == null) throw new Fail(400, "invalid_profile");
        return speed;
    }

    /** {lat, lng} in degrees from "lng,lat" (OSRM) or "lat,lng" (Directions). */
    private static double[] point(String text, boolean lngFirst) {
        String[] parts = text.split(",");
        try {
            double a = Double.parseDouble(parts[0].trim()), b = Double.parseDouble(parts[1].trim());
            double[] point = lngFirst ? new double[]{b, a} : new double[]{a, b};
            if (parts.length == 2 && Math.abs(point[0]) <= 90 && Math.abs(point[1]) <= 180) return point;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // refused below
        }
        throw new Fail(400, "invalid_coordinates");
    }

    /** Haversine distance in metres. */
    static double distance(double[] from, double[] to) {
        double dLat = Math.toRadians(to[0] - from[0]), dLng = Math.toRadians(to[1] - from[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Points along the great circle, one about every kilometre (at most 100 segments). */
    private static List<double[]> line(double[] from, double[] to, double distance) {
        double[] a = vector(from), b = vector(to);
        double angle = distance / EARTH_RADIUS;
        int segments = (int) Math.max(1, Math.min(100, distance / 1000));
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i <= segments; i++) {
            double f = (double) i / segments;
            double wa = angle < 1e-9 ? 1 - f : Math.sin((1 - f) * angle) / Math.sin(angle);
            double wb = angle < 1e-9 ? f : Math.sin(f * angle) / Math.sin(angle);
            double x = wa * a[0] + wb * b[0], y = wa * a[1] + wb * b[1], z = wa * a[2] + wb * b[2];
            points.add(new double[]{Math.toDegrees(Math.atan2(z, Math.hypot(x, y))), Math.toDegrees(Math.atan2(y, x))});
        }
        return points;
    }

    private static double[] vector(double[] point) {
        double lat = Math.toRadians(point[0]), lng = Math.toRadians(point[1]);
        return new double[]{Math.cos(lat) * Math.cos(lng), Math.cos(lat) * Math.sin(lng), Math.sin(lat)};
    }

    /** The encoded polyline format: each coordinate's change, zig-zag coded in 5-bit groups. */
    static String encode(List<double[]> points, double factor) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * factor), lng = Math.round(point[1] * factor);
            encodeValue(encoded, lat - lastLat);
            encodeValue(encoded, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    private static void encodeValue(StringBuilder encoded, long value) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            encoded.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        encoded.append((char) (value + 63));
    }

    private static JsonObject valueAndText(long value, String text) {
        JsonObject object = new JsonObject();
        object.addProperty("value", value);
        object.addProperty("text", text);
        return object;
    }
}
