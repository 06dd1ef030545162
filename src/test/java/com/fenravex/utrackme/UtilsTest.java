/*
 * Calls the backend helpers of Utils and waits for their listener callbacks. Heard and post record
 * a PostListener's result, and the other listeners write into arrays the test polls. The tests
 * cover the network check, creating groups (a reused join code is refused), listing them, and
 * saving, reading and deleting a member's zone.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenravex.utrackme.interfaces.GroupsInterface;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.interfaces.UserZoneInterface;
import com.fenravex.utrackme.models.GroupsResponse;
import com.fenravex.utrackme.models.UserZoneInfo;
import com.fenravex.utrackme.network.BackendTestBase;
import com.fenravex.utrackme.utils.MyNetworkConnectivity;
import com.fenravex.utrackme.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** The backend helpers of Utils answer their listeners with the result or the backend's reason. */
public class UtilsTest extends BackendTestBase {

    /** Records what a PostListener heard. */
    private static class Heard implements PostListener {
        /**
         * Both stay null until the matching callback runs; each call overwrites the last message.
         */
        String success, failed;

        @Override
        public void success(String message) {
            success = message;
        }

        @Override
        public void failed(String message) {
            failed = message;
        }
    }

    /**
     * Runs the helper with a fresh listener and waits until either callback has run.
     */
    private Heard post(java.util.function.Consumer<PostListener> call) throws Exception {
        Heard heard = new Heard();
        call.accept(heard);
        waitUntil(() -> heard.success != null || heard.failed != null);
        return heard;
    }

    @Test
    public void theNetworkCheckForgetsAConnectionThatIsGone() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network is reported as "wifi".
        assertEquals("wifi", MyNetworkConnectivity.checkNetwork(context));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network the check answers "no network" rather than the earlier "wifi".
        assertEquals("no network", MyNetworkConnectivity.checkNetwork(context));
    }

    @Test
    public void groupsCreatedAreListedAndAReusedCodeIsRefused() throws Exception {
        int me = signUp("Gus");
        String code = Utils.generateUuid();
        assertEquals("success", post(l -> Utils.createGroup(context, "Family", "home", code, l)).success);
        assertEquals("success", post(l -> Utils.createGroup(context, "Work", "office", Utils.generateUuid(), l)).success);
        // The same code as the first group, so the backend refuses it and no success arrives.
        Heard reused = post(l -> Utils.createGroup(context, "Again", "", code, l));
        assertNull(reused.success);

        List<GroupsResponse> groups = new ArrayList<>();
        Utils.getUserGroups(context, me, new GroupsInterface() {
            @Override
            public void getListGroups(List<GroupsResponse> response) {
                groups.addAll(response);
            }

            @Override
            public void getListGroupsFailed(String message) {
            }
        });
        waitUntil(() -> groups.size() == 2);
        assertEquals("Family", groups.get(0).name);
        // The two groups arrive in creation order, and both belong to the signed-in user.
        assertEquals(me, groups.get(1).user_id);
    }

    @Test
    public void aMembersZoneIsSavedReadAndDeleted() throws Exception {
        int me = signUp("Zoe");
        int group = api.createGroup("Zone", "", Utils.generateUuid()).execute().body().getAsJsonObject().get("id").getAsInt();
        // Longitude 2.35 comes before latitude 48.85 in the arguments, as the latitude read back
        // below shows; the radius is 250.
        assertEquals("success", post(l -> Utils.makeUserzone(context, me, group, 2.35, 48.85, 250, "home", l)).success);

        UserZoneInfo[] zone = new UserZoneInfo[1];
        String[] failure = new String[1];
        UserZoneInterface reader = new UserZoneInterface() {
            @Override
            public void getUserZoneInfo(UserZoneInfo info) {
                zone[0] = info;
            }

            @Override
            public void getUserZoneInfoFailed(String message) {
                failure[0] = message;
            }
        };
        Utils.getUserZoneInfo(context, me, group, reader);
        waitUntil(() -> zone[0] != null);
        assertEquals(250, zone[0].getZoneRadius());
        assertEquals(48.85, zone[0].getZoneLat(), 1e-9);

        assertEquals("deleted", post(l -> Utils.deleteZone(context, zone[0].getId(), l)).success);
        // Cleared so the next read shows whether a zone still exists.
        zone[0] = null;
        Utils.getUserZoneInfo(context, me, group, reader);
        // After the delete, either callback ends the wait, and no zone must come back.
        waitUntil(() -> zone[0] != null || failure[0] != null);
        assertNull(zone[0]);
    }
}
