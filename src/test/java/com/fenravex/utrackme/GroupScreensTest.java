/*
 * Robolectric tests of the group screens against the backend reached through api. They cover
 * creating a group with a shareable code, browsing a member's history day by day, editing a group,
 * setting and deleting a member's zone, and two member screens that must not share choices. trip
 * seeds the owner, member and group fields that later assertions use to query the backend
 * directly. Screens are driven by picking list rows in order, first the group list and then the
 * member list, after which the next fragment is found by type. Asynchronous results are awaited
 * with waitUntil, and server-side writes are checked by polling api.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravex.utrackme.fragments.GroupManagementFragment;
import com.fenravex.utrackme.fragments.HistoryGroupsList;
import com.fenravex.utrackme.fragments.HistoryMapFragment;
import com.fenravex.utrackme.fragments.UserManagementFragment;
import com.fenravex.utrackme.fragments.UsersFragment;
import com.fenravex.utrackme.models.GroupsResponse;
import com.fenravex.utrackme.models.UserZoneInfo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class GroupScreensTest extends ScreensTestBase {
    /**
     * Ids set by trip; tests use them to ask the backend for the member's zone and the group's
     * members.
     */
    private int owner, member, group;

    /** Oto's group "Trip" with Mia, who has two positions today; Oto is signed in. */
    private void trip(String code) throws Exception {
        // Order matters: the code join and both positions follow Mia's signUp, and keepUser comes
        // last so the screens open as Oto.
        owner = signUp("Oto");
        // The new group's id is read from the "id" field of the JSON response body.
        group = api.createGroup("Trip", "by car", code).execute().body().getAsJsonObject().get("id").getAsInt();
        member = signUp("Mia");
        api.addCode(code).execute();
        api.postPosition(45.76, 4.83, 170, 10f, 60).execute();
        api.postPosition(45.78, 4.85, 170, 10f, 55).execute();
        keepUser(owner, "Oto");
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments, and returns the first
     * of the given type. If none is present, an AssertionError naming the type fails the test.
     */
    private static <T extends Fragment> T page(MyBaseActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks a row of the page's list once the list has arrived. */
    private static void pick(Fragment page, int position) throws InterruptedException {
        RecyclerView list = page.requireView().findViewById(R.id.rvListItems);
        // Waits until the adapter holds more than position items, so picking position 1 needs at
        // least two rows before row takes that view.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
    }

    /**
     * Builds the screen with the given intent, runs it through setup and lays it out before
     * returning it.
     */
    private static <T extends MyBaseActivity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        layout(activity);
        return activity;
    }

    /**
     * getMapAsync answers through a callback, so idling the main looper lets it fill the slot. The
     * result is null if the callback has not run by then.
     */
    private static GoogleMap map(MapView view) {
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(ready -> map[0] = ready);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void aGroupIsCreatedWithACodeToShareButNotWithoutAName() throws Exception {
        int me = signUp("Gia");
        AddNewTrackActivity screen = Robolectric.buildActivity(AddNewTrackActivity.class).setup().get();
        screen.findViewById(R.id.btnGenGroup).performClick();
        // With no name, the click only sets this error on the name field.
        assertEquals(screen.getString(R.string.group_name_empty), ((EditText) screen.findViewById(R.id.etGroupName)).getError().toString());

        type(screen, R.id.etGroupName, "Family");
        type(screen, R.id.etGroupDesc, "home");
        screen.findViewById(R.id.btnGenGroup).performClick();
        // The share button turning visible marks that the create request has answered and the code
        // is on screen.
        waitUntil(() -> screen.findViewById(R.id.btnShareGroupCode).getVisibility() == android.view.View.VISIBLE);
        String code = text(screen.findViewById(android.R.id.content), R.id.tvGenCode);
        List<GroupsResponse> groups = api.getUserGroups(me).execute().body();
        assertEquals("Family", groups.get(0).name);
        // The code shown must equal the code the backend stores for the first of the user's
        // groups, Family.
        assertEquals(code, api.getGroupInfo(groups.get(0).id).execute().body().getCode());

        screen.findViewById(R.id.btnShareGroupCode).performClick();
        // The share click starts a chooser, whose EXTRA_INTENT carries the share intent; its text
        // must end with the code.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(code));
    }

    @Test
    public void historyGoesFromGroupsToMembersToTheirDayOnTheMap() throws Exception {
        trip("HIST-1");
        History history = open(History.class, new Intent());
        // Group row 0 is Trip. Member row 1 is Mia, as the marker position asserted below
        // confirms.
        pick(page(history, HistoryGroupsList.class), 0);
        pick(page(history, UsersFragment.class), 1);
        Fragment day = page(history, HistoryMapFragment.class);
        SupportMapFragment mapFragment = (SupportMapFragment) day.getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(ready -> map[0] = ready);
        // Mia's two positions today give two markers joined by one polyline, and the second marker
        // is the later post.
        waitUntil(() -> map[0] != null && map[0].getMarkers().size() == 2);
        assertEquals(1, map[0].getPolylines().size());
        assertEquals(new LatLng(45.78, 4.85), map[0].getMarkers().get(1).getPosition());

        // The day before shows only its own three points.
        signInAs(member);
        // One day is 86400 seconds, subtracted in epoch seconds to match created_at. All three
        // points are posted as Mia, then Oto is restored before the arrow loads that day.
        long yesterday = System.currentTimeMillis() / 1000 - 86400;
        api.postOfflineUserPositions("[{latitude:48.1,longitude:2.1,created_at:" + yesterday + "},{latitude:48.2,longitude:2.2,created_at:"
                + yesterday + "},{latitude:48.3,longitude:2.3,created_at:" + yesterday + "}]").execute();
        keepUser(owner, "Oto");
        day.requireView().findViewById(R.id.ivPrevArrow).performClick();
        // Waiting for the third point's marker and then counting exactly three shows today's two
        // markers were cleared.
        waitUntil(() -> map[0].getMarkers().stream().anyMatch(m -> m.getPosition().equals(new LatLng(48.3, 2.3))));
        assertEquals(3, map[0].getMarkers().size());
        assertEquals(1, map[0].getPolylines().size());
        // Two days back there is nothing, and the map shows nothing.
        day.requireView().findViewById(R.id.ivPrevArrow).performClick();
        waitUntil(() -> map[0].getMarkers().isEmpty());

        // Today picked in the calendar, the next arrow goes no further.
        day.requireView().findViewById(R.id.rlHistoryDate).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) day.getChildFragmentManager().findFragmentByTag("HISTORY_DATE_PICKER");
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // The picker is confirmed with its default selection, and the date shown then is the
        // baseline the next arrow must leave unchanged.
        String picked = text(day.requireView(), R.id.tvHistoryDate);
        day.requireView().findViewById(R.id.ivNextArrow).performClick();
        assertEquals(picked, text(day.requireView(), R.id.tvHistoryDate));
    }

    @Test
    public void groupSettingsEditTheChosenGroupAndSetAMembersZone() throws Exception {
        trip("MGMT-1");
        // With paramType "group", the screen shows group editing after a group is picked. Without
        // it, a member list leads to the member's zone page.
        UserManagement groups = open(UserManagement.class, new Intent().putExtra("paramType", "group"));
        pick(page(groups, HistoryGroupsList.class), 0);
        Fragment edit = page(groups, GroupManagementFragment.class);
        // The code field reading MGMT-1 shows the picked group's stored data has loaded.
        waitUntil(() -> "MGMT-1".equals(text(edit.requireView(), R.id.tvGenCode)));
        assertEquals("Trip", text(edit.requireView(), R.id.etGroupName));
        // With no name nothing is saved, so the saved code is the one shared.
        type(edit.requireView(), R.id.etGroupName, "");
        edit.requireView().findViewById(R.id.btnGenCode).performClick();
        edit.requireView().findViewById(R.id.btnShareGroupCode2).performClick();
        Intent shared = shadowOf(groups).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("MGMT-1"));
        // Opened with no group, as the menu opens it, the screen creates one.
        GroupManagementFragment create = new GroupManagementFragment();
        // commitNow adds the fragment synchronously, so its view exists for the check right after.
        groups.getSupportFragmentManager().beginTransaction().add(create, null).commitNow();
        assertEquals(context.getString(R.string.create_group_hint), text(create.requireView(), R.id.tvSendCode));

        shadowOf((LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        UserManagement members = open(UserManagement.class, new Intent());
        pick(page(members, HistoryGroupsList.class), 0);
        pick(page(members, UsersFragment.class), 1);
        Fragment zone = page(members, UserManagementFragment.class);
        // The tap sets the zone centre and the seek bar sets the radius; selecting the addNew tab
        // then saves both with the typed name.
        map(zone.requireView().findViewById(R.id.map)).performMapClick(new LatLng(45.75, 4.84));
        ((SeekBar) zone.requireView().findViewById(R.id.seekBarRadius)).setProgress(250);
        type(zone.requireView(), R.id.etZoneName, "school");
        ((BottomNavigationView) zone.requireView().findViewById(R.id.bottomNav)).setSelectedItemId(R.id.addNew);
        // The save reaches the backend asynchronously, so the test polls until the member's zone
        // in the group can be read.
        waitUntil(() -> onDiskQuietly(() -> api.getUserZoneInfo(member, group).execute().isSuccessful()));
        UserZoneInfo saved = api.getUserZoneInfo(member, group).execute().body();
        // The stored radius equals the seek bar progress, 250, and the latitude equals the tapped
        // point's.
        assertEquals(250, saved.getZoneRadius());
        assertEquals("school", saved.getDescription());
        assertEquals(45.75, saved.getZoneLat(), 1e-9);

        // Opened again, the zone is shown, then deleted with its message.
        UserManagement again = open(UserManagement.class, new Intent());
        pick(page(again, HistoryGroupsList.class), 0);
        pick(page(again, UsersFragment.class), 1);
        View shown = page(again, UserManagementFragment.class).requireView();
        // The name field showing "school" means the stored zone was loaded back into the page.
        waitUntil(() -> "school".equals(text(shown, R.id.etZoneName)));
        ((BottomNavigationView) shown.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.delete);
        // The deletion message is searched for across the whole window, and afterwards the backend
        // must no longer return a zone.
        waitUntil(() -> shows(again.getWindow().getDecorView(), again.getString(R.string.zone_deleted)));
        assertFalse(api.getUserZoneInfo(member, group).execute().isSuccessful());
    }

    @Test
    public void twoMemberScreensKeepTheirOwnGroupAndMember() throws Exception {
        trip("TWO-1");
        // Oto, signed in after trip, also owns Work, so the group list has two rows.
        api.createGroup("Work", "", "TWO-2").execute();
        shadowOf((LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The first screen picks group row 0 and member row 1, and the second picks group row 1
        // and member row 0. Choices shared between screens would make the first screen act on the
        // second's.
        UserManagement tripScreen = open(UserManagement.class, new Intent());
        pick(page(tripScreen, HistoryGroupsList.class), 0);
        Fragment users = page(tripScreen, UsersFragment.class);
        pick(users, 1);
        Fragment zone = page(tripScreen, UserManagementFragment.class);
        UserManagement workScreen = open(UserManagement.class, new Intent());
        pick(page(workScreen, HistoryGroupsList.class), 1);
        pick(page(workScreen, UsersFragment.class), 0);

        // The first screen's zone is Mia's in Trip.
        map(zone.requireView().findViewById(R.id.map)).performMapClick(new LatLng(45.75, 4.84));
        ((SeekBar) zone.requireView().findViewById(R.id.seekBarRadius)).setProgress(300);
        ((BottomNavigationView) zone.requireView().findViewById(R.id.bottomNav)).setSelectedItemId(R.id.addNew);
        // A zone found for member in group, Mia in Trip, shows the first screen kept its own
        // choice despite the later screen.
        waitUntil(() -> onDiskQuietly(() -> api.getUserZoneInfo(member, group).execute().isSuccessful()));

        // Its member list removes Mia from Trip.
        RecyclerView list = users.requireView().findViewById(R.id.rvListItems);
        ((CheckBox) row(list, 1).findViewById(R.id.chkRowCardview)).setChecked(true);
        users.requireView().findViewById(R.id.llDelItem).performClick();
        // After Mia's box is checked and the delete row is clicked, the test polls until no member
        // of Trip has Mia's id.
        waitUntil(() -> onDiskQuietly(() -> api.getGroupUsers(group).execute().body().stream().noneMatch(u -> u.getId() == member)));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly.
     * It returns true at the first match, and the loop condition skips views that are not groups.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
