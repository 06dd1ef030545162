/*
 * Exercises MapsActivity and MapActivity. The user's marker and the camera must follow reported
 * fixes, and the map-type button must switch types. SOS must reach every other member of the
 * user's group, or be refused with a toast when there is no group. An SOS push must open the map
 * at its coordinates.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.fenravex.utrackme.models.Notification;
import com.fenravex.utrackme.ui.viewmodels.MyLocationViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MapsActivityTest extends MapTestBase {

    @Test
    public void myPositionFollowsTheDeviceAndSosReachesMyGroup() throws Exception {
        // Ada creates the group, and Ben and Cat join it. Cat is the last to sign up and is the
        // sender the notifications must name.
        int ada = signUp("Ada");
        api.createGroup("Home", "", "MAPS-1").execute();
        int ben = signUp("Ben");
        api.addCode("MAPS-1").execute();
        signUp("Cat");
        api.addCode("MAPS-1").execute();
        grantLocation();

        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        GoogleMap map = mapOf(activity);
        report(48.85, 2.35, 5f);
        report(48.86, 2.36, 5f);
        // Two fixes still give one marker: the user's marker moves to the latest fix, and the
        // camera follows it.
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(48.86, 2.36), map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(48.86, 2.36), map.getCameraPosition().target);
        activity.findViewById(R.id.ivMapType).performClick();
        activity.findViewById(R.id.ivMapType).performClick();
        // Two clicks from the starting map type reach hybrid.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());

        MyLocationViewModel viewModel = new ViewModelProvider(activity).get(MyLocationViewModel.class);
        // SOS goes to the joined groups, so their loading must finish, and its results must reach
        // the main looper, before the button is pressed.
        waitUntil(() -> !viewModel.getLoadingJoinedGroups());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSos).performClick();
        waitUntil(() -> viewModel.getSosSuccess().getValue() != null);
        assertTrue(viewModel.getSosSuccess().getValue());
        // Both other members get the SOS as their first notification, sent by Cat.
        for (int member : new int[]{ada, ben}) {
            signInAs(member);
            List<Notification> received = api.getNotifications(member).execute().body();
            assertEquals(context.getString(R.string.sos), received.get(0).getBody());
            assertEquals("Cat", received.get(0).getSender());
        }
    }

    @Test
    public void sosWithoutAGroupIsNotSent() throws Exception {
        signUp("Dan");
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        MyLocationViewModel viewModel = new ViewModelProvider(activity).get(MyLocationViewModel.class);
        waitUntil(() -> !viewModel.getLoadingJoinedGroups());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.no_group_found), ShadowToast.getTextOfLatestToast());
        // With no group the SOS is never attempted, so its result stays unset.
        assertNull(viewModel.getSosSuccess().getValue());
    }

    @Test
    public void anSosPushShowsItsPlace() {
        // The second place has a negative latitude, so signed coordinates must pass through the
        // extras too.
        for (LatLng place : new LatLng[]{new LatLng(48.85, 2.35), new LatLng(-33.86, 151.21)}) {
            Intent push = new Intent(context, MapActivity.class).putExtra("lat", place.latitude).putExtra("lng", place.longitude);
            GoogleMap map = mapOf(Robolectric.buildActivity(MapActivity.class, push).setup().get());
            Marker marker = map.getMarkers().get(0);
            assertEquals(place, marker.getPosition());
            assertTrue(marker.isInfoWindowShown());
            assertEquals(place, map.getCameraPosition().target);
        }
    }
}
