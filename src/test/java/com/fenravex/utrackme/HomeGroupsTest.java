/*
 * Robolectric tests of the home screen, MainActivity, against the backend via api. They cover
 * joining a group by code and leaving it from the map's group sheet, creating and sharing a group
 * from the drawer, the members page and going back, member removal, saving a place while leaving
 * its page, the unread counters and the rating prompt. openHome signs in on the device, sets the
 * first-run flag and App.isLocationConsentOk, then builds the activity. shown and shownPage idle
 * the main looper before reading the newest dialog or navigation page. App.numMsg and
 * App.numNotifs are static, so they carry over between tests unless reset, as the counter test
 * does.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenravex.utrackme.models.GroupsResponse;
import com.fenravex.utrackme.network.BackendTestBase;
import com.fenravex.utrackme.ui.FeedbackDialogFragment;
import com.fenravex.utrackme.ui.activities.MainActivity;
import com.fenravex.utrackme.ui.viewmodels.MyLocationViewModel;
import com.fenravex.utrackme.utils.InternalRatingDialogFragment;
import com.fenravex.utrackme.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** The home screen's groups: joining by code, leaving, the unread badges and the rating prompt. */
public class HomeGroupsTest extends BackendTestBase {

    private MainActivity openHome() throws Exception {
        signInOnTheDevice();
        // Both values are written before the activity is built, so they are in place when it
        // starts.
        context.getSharedPreferences("FIRST_RUN", 0).edit().putBoolean("first_run", true).apply();
        App.isLocationConsentOk = true;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The dialog a click opened, once the main looper has shown it. */
    private static Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private List<GroupsResponse> myGroups() {
        // Checked exceptions are rethrown as AssertionError, so callers, including waitUntil
        // conditions, need not handle them.
        try {
            return api.getUserJoinedGroups().execute().body();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How much the unread count grows for one new-message broadcast, screens of earlier tests included. */
    private static int countOfANewMessage(MainActivity home) {
        // The increment is measured as a difference rather than expected to be 1, and tests
        // compare two such measurements.
        int before = App.numMsg;
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("com.fenravex.ACTION_NEW_MESSAGE").putExtra("msgid", 9));
        shadowOf(Looper.getMainLooper()).idle();
        return App.numMsg - before;
    }

    @Test
    public void aGroupIsJoinedByCodeThenLeftFromItsSheet() throws Exception {
        signUp("Own");
        String code = Utils.generateUuid();
        api.createGroup("Hikers", "", code).execute();
        signUp("Joe");
        api.createGroup("Home", "", Utils.generateUuid()).execute();
        MainActivity home = openHome();
        RecyclerView drawerGroups = home.findViewById(R.id.rvGroupList);
        // Joe starts with only his own group; Hikers belongs to Own.
        waitUntil(() -> drawerGroups.getAdapter().getItemCount() == 1);

        home.findViewById(R.id.btnGroupListJoinGroup).performClick();
        Dialog join = shown();
        ((EditText) join.findViewById(R.id.etCode)).setText("NO-SUCH-CODE");
        join.findViewById(R.id.btnAddCode).performClick();
        TextView answer = join.findViewById(R.id.tvJoinGroupMsg);
        // An unknown code must produce some message other than success before the real code is
        // tried in the same dialog.
        waitUntil(() -> answer.getText().length() > 0);
        assertFalse(answer.getText().toString().equals(home.getString(R.string.success)));
        ((EditText) join.findViewById(R.id.etCode)).setText(code);
        join.findViewById(R.id.btnAddCode).performClick();
        waitUntil(() -> answer.getText().toString().equals(home.getString(R.string.success)));
        waitUntil(() -> drawerGroups.getAdapter().getItemCount() == 2);
        join.dismiss();

        // The group sheet of the home map: options of the joined group, then leave.
        home.findViewById(R.id.circlesChip).performClick();
        RecyclerView sheetGroups = shown().findViewById(R.id.rvGroupList);
        // A recycler in a dialog is not laid out by a window here. Measuring and laying it out at
        // 1000×1000 creates the view holders that findViewHolderForAdapterPosition needs.
        sheetGroups.measure(0, 0);
        sheetGroups.layout(0, 0, 1000, 1000);
        // The sheet is expected to list groups in the backend's joined-groups order, so Hikers'
        // row is found from that list.
        int hikers = myGroups().get(0).name.equals("Hikers") ? 0 : 1;
        sheetGroups.findViewHolderForAdapterPosition(hikers).itemView.findViewById(R.id.ivListItemEndIcon).performClick();
        shown().findViewById(R.id.btnBsLeaveGroup).performClick();
        ((android.app.AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> myGroups().size() == 1);
        assertEquals("Home", myGroups().get(0).name);

        // Asked to leave the other group, the sheet shows no result before the answer.
        waitUntil(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // Advances the main looper's clock five seconds so the first leave's snackbar can time out
        // before the second attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        home.findViewById(R.id.circlesChip).performClick();
        sheetGroups = shown().findViewById(R.id.rvGroupList);
        sheetGroups.measure(0, 0);
        sheetGroups.layout(0, 0, 1000, 1000);
        sheetGroups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivListItemEndIcon).performClick();
        shown().findViewById(R.id.btnBsLeaveGroup).performClick();
        // The second leave's confirmation is never answered, so no result message may appear yet.
        shown();
        assertNull(home.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    private static NavController nav(MainActivity home) {
        // The NavController belongs to the NavHostFragment with id navHostFragment.
        return NavHostFragment.findNavController(home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment));
    }

    private static View shownPage(MainActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        // The host's primary navigation fragment is the page on screen; the idle before it lets a
        // pending navigation finish.
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    @Test
    public void aGroupMadeFromTheDrawerIsSharedAndListedBackHome() throws Exception {
        signUp("Kai");
        MainActivity home = openHome();
        // Baseline subscriber count of the home view model's member flow, compared after the home
        // page is shown again.
        MutableSharedFlow<?> members = (MutableSharedFlow<?>) new ViewModelProvider(home).get(MyLocationViewModel.class).getGroupUsers();
        int collectors = members.getSubscriptionCount().getValue();
        home.findViewById(R.id.btnGroupListAddNewGroup).performClick();
        View page = shownPage(home);
        ((EditText) page.findViewById(R.id.etGroupName)).setText("Cousins");
        page.findViewById(R.id.btnGenCode).performClick();
        View share = page.findViewById(R.id.btnShareGroupCode2);
        waitUntil(() -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        Intent shared = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(((TextView) page.findViewById(R.id.tvGenCode)).getText().toString()));

        home.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView drawerGroups = home.findViewById(R.id.rvGroupList);
        waitUntil(() -> drawerGroups.getAdapter().getItemCount() == 1);
        assertEquals("Cousins", myGroups().get(0).name);
        // The home map made again follows the members as often as the first one did.
        assertEquals(collectors, (int) members.getSubscriptionCount().getValue());
    }

    @Test
    public void theMembersScreenListsItsOwnGroupAndGoesBack() throws Exception {
        int owner = signUp("Ada");
        String[] codes = {Utils.generateUuid(), Utils.generateUuid()};
        api.createGroup("Three", "", codes[0]).execute();
        api.createGroup("Two", "", codes[1]).execute();
        // Three users join, two with the first code. Three then has the owner plus two members,
        // and Two has the owner plus one.
        for (String code : new String[]{codes[0], codes[0], codes[1]}) {
            signUp("Ben");
            api.addCode(code).execute();
            api.postPosition(45.76, 4.83, 170, 10f, 60).execute();
        }
        signInAs(owner);
        MainActivity home = openHome();
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rvGroupList)).getAdapter().getItemCount() == 2);

        // The second group's sheet, while the home map shows the first group's members.
        home.findViewById(R.id.circlesChip).performClick();
        RecyclerView sheetGroups = shown().findViewById(R.id.rvGroupList);
        sheetGroups.measure(0, 0);
        sheetGroups.layout(0, 0, 1000, 1000);
        sheetGroups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivListItemEndIcon).performClick();
        shown().findViewById(R.id.tvBsGroupMembers).performClick();
        // The expected size comes from the backend for the second joined group, so the page must
        // list that group and not the home map's group.
        int members = api.getGroupUsers(myGroups().get(1).id).execute().body().size();
        RecyclerView list = shownPage(home).findViewById(R.id.rvManageUsers);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == members);

        // Back from the members page must land on homeFragment.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, nav(home).getCurrentDestination().getId());
    }

    @Test
    public void aSecondMemberRemovalShowsNoEarlierResult() throws Exception {
        int owner = signUp("Ida");
        String code = Utils.generateUuid();
        int group = api.createGroup("Club", "", code).execute().body().getAsJsonObject().get("id").getAsInt();
        for (int i = 0; i < 2; i++) {
            signUp("Rob");
            api.addCode(code).execute();
            api.postPosition(45.76, 4.83, 170, 10f, 60).execute();
        }
        signInAs(owner);
        MainActivity home = openHome();
        // These arguments open the member management page directly for Club as an admin; it is
        // expected to list the two joined members.
        Bundle members = new Bundle();
        members.putInt("groupId", group);
        members.putBoolean("isAdmin", true);
        nav(home).navigate(R.id.manageGroupMembersFragment, members);
        RecyclerView list = shownPage(home).findViewById(R.id.rvManageUsers);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivUserDelete).performClick();
        ((android.app.AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Laying out again after the first removal makes position 0 the current first row.
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivUserDelete).performClick();
        // The second removal's confirmation is left unanswered, so no snackbar may be shown.
        shown();
        assertNull(home.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void aPlaceSavedAsTheUserLeavesIsKeptQuietly() throws Exception {
        int me = signUp("Pam");
        int group = api.createGroup("Zone", "", Utils.generateUuid()).execute().body().getAsJsonObject().get("id").getAsInt();
        MainActivity home = openHome();
        // userId and group open the places page for Pam's zone in her own group.
        Bundle place = new Bundle();
        place.putInt("userId", me);
        place.putInt("group", group);
        nav(home).navigate(R.id.placesFragment, place);
        View page = shownPage(home);
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) page.findViewById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        map[0].performMapClick(new LatLng(45.75, 4.84));
        ((SeekBar) page.findViewById(R.id.seekBarRadius)).setProgress(200);
        page.findViewById(R.id.btnSaveUserPlace).performClick();
        // The page is popped right after save, so the save finishes after leaving. Once the
        // backend has the zone, the sleep and idle let any late callback run, and home must still
        // be the destination.
        nav(home).popBackStack();
        waitUntil(() -> onDiskQuietly(() -> api.getUserZoneInfo(me, group).execute().isSuccessful()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, nav(home).getCurrentDestination().getId());
    }

    @Test
    public void unreadMessagesAndNotificationsFillTheBadgeCounters() throws Exception {
        int me = signUp("Una");
        String code = Utils.generateUuid();
        api.createGroup("Pair", "", code).execute();
        signUp("Ben");
        api.addCode(code).execute();
        api.sendUserMessage(me, "Hello", "One").execute();
        api.sendUserMessage(me, "Hello", "Two").execute();
        api.sendAlertNotificationToUser(me, "Look", 1, 2, 3, 4).execute();
        signInAs(me);
        // Reset so the two messages and one alert sent by Ben give exactly 2 and 1.
        App.numMsg = 0;
        App.numNotifs = 0;

        MainActivity home = openHome();
        waitUntil(() -> App.numMsg == 2 && App.numNotifs == 1);

        // Back from a dialog screen, a new message counts as much as before.
        int once = countOfANewMessage(home);
        // Pausing and resuming, as when a dialog screen covers home, must not change how much one
        // broadcast adds to the count.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals(once, countOfANewMessage(home));
    }

    @Test
    public void aLowRatingIsKeptAndLeadsToTheFeedbackForm() throws Exception {
        signUp("Rae");
        MainActivity home = openHome();
        new InternalRatingDialogFragment().show(home.getSupportFragmentManager(), null);
        Dialog rating = shown();
        ((RatingBar) rating.findViewById(R.id.ratingBarDialog)).setRating(2);
        rating.findViewById(R.id.btnLaunchPlayStoreRating).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The default 0 in getInt means a missing key fails this check, as well as a wrong value.
        assertEquals(1, context.getSharedPreferences("prefs", 0).getInt("SHOW_RATING_DIALOG", 0));
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedbackDialogFragment));
    }
}
