/*
 * Checks the tracking map of a signed-in admin. Markers and the members sheet follow the chosen
 * group, a member row centres the map on that member, and an alert opened for a member centres and
 * opens that member's marker. openAsAda builds the backend state each test needs and waits for the
 * three markers. A member's info window can send an alert, which reaches that member as a
 * notification, or open a message composer aimed at that member.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenravex.utrackme.models.Notification;
import com.fenravex.utrackme.utils.MyDialogFragment;
import com.fenravex.utrackme.utils.MyDialogInfoWindow;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class TrackingActivityTest extends MapTestBase {
    /**
     * User ids from openAsAda, used by the tests to tell members apart.
     */
    private int ada, ben, cat;
    private GoogleMap map;

    /** Ada's group Home with Ben and Cat, each at a position, and Ada's group Work alone; Ada opens the map. */
    private TrackingActivity openAsAda(boolean alertAboutCat) throws Exception {
        // A code unique to each run, so the joins below reach this run's Home group.
        String code = "TRACK-" + System.nanoTime();
        ada = signUp("Ada");
        api.createGroup("Home", "", code).execute();
        // Ada's position, 48.85, 2.35, is where the camera starts when no member is alerted.
        api.postPosition(48.85, 2.35, 0, 0f, 90).execute();
        ben = signUp("Ben");
        api.addCode(code).execute();
        api.postPosition(48.86, 2.36, 0, 0f, 80).execute();
        cat = signUp("Cat");
        api.addCode(code).execute();
        api.postPosition(48.87, 2.37, 0, 0f, 70).execute();
        // Signs back in as Ada so the Work group and the screen belong to her.
        signInAs(ada);
        api.createGroup("Work", "", code + "-W").execute();
        // A userId of 0 opens the map with no alerted member; otherwise the map opens on Cat.
        Intent alert = new Intent(context, TrackingActivity.class).putExtra("userId", alertAboutCat ? cat : 0);
        TrackingActivity activity = Robolectric.buildActivity(TrackingActivity.class, alert).setup().get();
        map = mapOf(activity);
        // Markers arrive from the backend after setup, one for each of the three Home members.
        waitUntil(() -> map.getMarkers().size() == 3);
        return activity;
    }

    private Marker markerOf(String name) {
        // Matches on the title, so it throws if no marker has that name, or if a marker it reaches
        // first has no title.
        return map.getMarkers().stream().filter(m -> m.getTitle().equals(name)).findFirst().get();
    }

    @Test
    public void theChosenGroupsMembersAreOnTheMapAndInTheSheet() throws Exception {
        TrackingActivity activity = openAsAda(false);
        assertEquals(new LatLng(48.85, 2.35), map.getCameraPosition().target);
        ListView members = activity.findViewById(R.id.lvUsers);
        assertEquals(3, members.getAdapter().getCount());

        View sheet = activity.findViewById(R.id.group_users_bottom_sheet);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.trackingMembers);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // Takes Ben's list row from his marker's index, which relies on the rows and markers
        // sharing one order.
        int row = map.getMarkers().indexOf(markerOf("Ben"));
        members.performItemClick(members.getAdapter().getView(row, null, members), row, row);
        // The click centres on Ben at 48.86, 2.36 and closes the sheet.
        assertEquals(new LatLng(48.86, 2.36), map.getCameraPosition().target);
        assertEquals(View.GONE, sheet.getVisibility());
        // A marker that is no member opens its window without harm.
        map.addMarker(new MarkerOptions().position(new LatLng(1, 1))).showInfoWindow();

        AutoCompleteTextView picker = activity.findViewById(R.id.etAutoGroupName);
        assertEquals("Home", picker.getText().toString());
        assertEquals("Work", picker.getAdapter().getItem(1));
        // Choosing item 1, Work, reloads the map with that group, where Ada is the only member.
        picker.getOnItemClickListener().onItemClick(null, null, 1, 1);
        waitUntil(() -> map.getMarkers().size() == 1);
        assertEquals("Ada", map.getMarkers().get(0).getTitle());
        assertEquals("Work", picker.getText().toString());
    }

    @Test
    public void theAlertedMemberIsInViewAndAMembersWindowAlertsOrWrites() throws Exception {
        TrackingActivity activity = openAsAda(true);
        // Opened for Cat, the map centres on Cat's 48.87, 2.37 and shows her window.
        assertEquals(new LatLng(48.87, 2.37), map.getCameraPosition().target);
        assertTrue(markerOf("Cat").isInfoWindowShown());

        map.performInfoWindowClick(markerOf("Ben"));
        shadowOf(Looper.getMainLooper()).idle();
        // Earlier windows may still be in the fragment list, so the last matching one, the newest,
        // is taken.
        DialogFragment window = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyDialogInfoWindow).reduce((a, b) -> b).get();
        assertEquals("Ben", ((TextView) window.getDialog().findViewById(R.id.tvUserName)).getText().toString());
        // Sends an alert to Ben; success is reported in a snackbar once the backend answers.
        window.getDialog().findViewById(R.id.tvSendNotif).performClick();
        waitUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(context.getString(R.string.success),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        map.performInfoWindowClick(markerOf("Cat"));
        shadowOf(Looper.getMainLooper()).idle();
        window = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyDialogInfoWindow).reduce((a, b) -> b).get();
        // The message action opens a composer dialog whose arguments name the member whose window
        // was clicked.
        window.getDialog().findViewById(R.id.tvSendMessage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyDialogFragment composer = (MyDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyDialogFragment).findFirst().get();
        assertEquals(cat, composer.getArguments().getInt("userId"));

        signInAs(ben);
        List<Notification> received = api.getNotifications(ben).execute().body();
        // Ben has exactly one notification: the alert Ada sent from his window.
        assertEquals(1, received.size());
        assertEquals(context.getString(R.string.path_alert), received.get(0).getBody());
        assertEquals("Ada", received.get(0).getSender());
    }
}
