/*
 * Checks that FindRouteActivity draws a route from the reported position to a tapped map point,
 * with a marker at each end. It also checks that the action bar subtitle reads "distance km, N
 * min", and that switching to the foot mode replaces the line with one whose time is about ten
 * times the car time.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class FindRouteActivityTest extends MapTestBase {

    /**
     * Takes the text between ", " and " min". For example, "17.9 km, 25 min" gives 25; any other
     * subtitle shape throws here.
     */
    private static int minutes(AppCompatActivity activity) {
        String subtitle = activity.getSupportActionBar().getSubtitle().toString();
        return Integer.parseInt(subtitle.substring(subtitle.indexOf(", ") + 2, subtitle.indexOf(" min")));
    }

    @Test
    public void theRouteFromMyPositionToAPlaceOnTheMapIsDrawnForEachMode() throws Exception {
        grantLocation();
        FindRouteActivity activity = Robolectric.buildActivity(FindRouteActivity.class).setup().get();
        GoogleMap map = mapOf(activity);
        activity.findViewById(R.id.ivGetPosition).performClick();
        report(48.8566, 2.3522, 5f);
        map.performMapClick(new LatLng(48.8049, 2.1204));
        waitUntil(() -> map.getPolylines().size() == 1);
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(48.8566, line.get(0).latitude, 1e-5);
        assertEquals(2.1204, line.get(line.size() - 1).longitude, 1e-5);
        assertEquals(2, map.getMarkers().size());
        String byCar = activity.getSupportActionBar().getSubtitle().toString();
        // String.format uses the JVM's default locale, so the expected decimal separator matches a
        // screen formatted the same way.
        assertEquals(String.format("%.1f km", 17.9), byCar.substring(0, byCar.indexOf(",")));
        int byCarMinutes = minutes(activity);

        activity.findViewById(R.id.tvRouteByFoot).performClick();
        // The foot route arrives asynchronously, so the test waits for the subtitle to change; one
        // polyline afterwards shows the car line was replaced, not kept.
        waitUntil(() -> !byCar.equals(activity.getSupportActionBar().getSubtitle().toString()));
        assertEquals(1, map.getPolylines().size());
        // A tolerance of 10 minutes: with 25 minutes by car, the foot time must lie between 240
        // and 260.
        assertEquals(10 * byCarMinutes, minutes(activity), 10);
    }
}
