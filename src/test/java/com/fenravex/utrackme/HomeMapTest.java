/*
 * Drives the home screen end to end against the backend. Two accounts share a group through its
 * join code, and each posts a position. MainActivity must then show one marker per member, open a
 * member's sheet when a marker is clicked, and deliver an SOS to the other member. Accounts switch
 * through signInAs for API calls, while signInOnTheDevice makes the owner the app's own user.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fenravex.utrackme.custom.ScrollableMapFragment;
import com.fenravex.utrackme.models.Notification;
import com.fenravex.utrackme.network.BackendTestBase;
import com.fenravex.utrackme.ui.activities.MainActivity;
import com.fenravex.utrackme.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home screen: the chosen group's members on the map, a member's sheet, and SOS. */
public class HomeMapTest extends BackendTestBase {

    @Test
    public void aGroupsMembersShowOnTheMapAndSosReachesThem() throws Exception {
        int member = signUp("Mia");
        api.postPosition(45.76, 4.83, 170, 5f, 30).execute();
        int owner = signUp("Oto");
        String code = Utils.generateUuid();
        api.createGroup("Family", "", code).execute();
        api.postPosition(48.85, 2.35, 35, 0f, 90).execute();
        signInAs(member);
        api.addCode(code).execute();
        signInAs(owner);
        signInOnTheDevice();
        // Both flags are set before MainActivity is built, so they already hold when its setup
        // runs.
        context.getSharedPreferences("FIRST_RUN", 0).edit().putBoolean("first_run", true).apply();
        App.isLocationConsentOk = true;

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((ScrollableMapFragment) home.findViewById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        waitUntil(() -> map[0] != null && map[0].getMarkers().size() == 2);

        List<Marker> markers = map[0].getMarkers();
        // Marker order is not relied on: whichever of the two markers is titled Mia is the one
        // clicked.
        Marker mia = markers.get(0).getTitle().equals("Mia") ? markers.get(0) : markers.get(1);
        map[0].performMarkerClick(mia);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Mia", ((TextView) sheet.findViewById(R.id.tvUserName)).getText().toString());
        // The 30 passed last in Mia's postPosition is what the battery field must show.
        assertTrue(((TextView) sheet.findViewById(R.id.tvUserBattery)).getText().toString().contains("30"));
        sheet.dismiss();

        home.findViewById(R.id.btnSos).performClick();
        waitUntil(() -> Boolean.TRUE.equals(home.getMyLocationViewModel().getSosSuccess().getValue()));
        signInAs(member);
        List<Notification> received = api.getNotifications(member).execute().body();
        assertEquals(home.getString(R.string.sos), received.get(received.size() - 1).getBody());
    }
}
