/*
 * Checks what group members see of each other's positions: the map of latest positions with zones,
 * one day's history, hiding a position, and the owner managing a member's zone. groupOf has the
 * member join the owner's group, and it leaves the owner signed in, so each test starts as the
 * owner.
 */
package com.fenravex.utrackme.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenravex.utrackme.database.repositories.LocationHistoryRepository;
import com.fenravex.utrackme.database.repositories.MyLocationRepository;
import com.fenravex.utrackme.models.UserLocationInfo;
import com.fenravex.utrackme.models.UserZoneInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import retrofit2.Call;

public class PositionsTest extends BackendTestBase {

    /** Makes a group of the signed-in owner that the member joins; the owner is signed in again. */
    private int groupOf(int owner, int member, String code) throws Exception {
        int groupId = api.createGroup("Trip", "", code).execute().body().getAsJsonObject().get("id").getAsInt();
        signInAs(member);
        api.addCode(code).execute();
        signInAs(owner);
        return groupId;
    }

    @Test
    public void theMapShowsEachMembersLatestPositionAndTheDaysHistory() throws Exception {
        // Oda signs up last, so Oda's session creates the group.
        int stranger = signUp("Sam"), member = signUp("Max"), owner = signUp("Oda");
        int groupId = groupOf(owner, member, "TRIP-1");
        MyLocationRepository repository = new MyLocationRepository(api);
        api.postPosition(48.85, 2.35, 35, 1.5f, 80).execute();

        signInAs(member);
        JsonArray offline = new JsonArray();
        // These two offline positions are 3,600 seconds apart.
        for (long at : new long[]{1735725600L, 1735729200L}) {
            JsonObject position = new JsonObject();
            position.addProperty("latitude", 45.0);
            // Dividing by a million gives each entry its own longitude, about 1.7357256 and
            // 1.7357292.
            position.addProperty("longitude", at / 1e6);
            position.addProperty("speed", 2.0);
            position.addProperty("battery_status", 50);
            position.addProperty("created_at", at);
            offline.add(position);
        }
        api.postOfflineUserPositions(offline.toString()).execute();
        // This live position gets the current time, later than the offline pair. The backend sorts
        // positions by created_at, so this one becomes the member's latest.
        api.postPosition(45.76, 4.83, 170, 10f, 60).execute();

        signInAs(owner);
        api.addUserZone(member, groupId, 4.8, 45.7, 300, "work").execute();
        Call<List<UserLocationInfo>> map = await(c -> repository.getGroupUsers(groupId, c));
        List<UserLocationInfo> members = map.execute().body();
        // Sam is not in the group, so the map shows only the owner and the member.
        assertEquals(2, members.size());
        // Members are listed in join order, so the owner comes first.
        assertEquals(member, members.get(1).getId());
        assertEquals(4.83, members.get(1).getLongitude(), 1e-9);
        // The backend returns the stored speed of 10, and the value read here is 10 × 3.6 = 36.
        assertEquals(36f, members.get(1).getSpeed(), 1e-4);
        assertEquals(300, members.get(1).getRadius());

        // The requested time is 3,600 seconds after the second offline position, on the same UTC
        // day as both, and the owner's timezone is UTC. So exactly those two positions come back,
        // and the live one from now is left out.
        Call<List<UserLocationInfo>> day = await(c -> new LocationHistoryRepository(api).getUserLocationHistory(member, 1735732800L, c));
        List<UserLocationInfo> history = day.execute().body();
        assertEquals(2, history.size());
        // The date is read in milliseconds: 1735729200 × 1000.
        assertEquals(1735729200000L, history.get(1).getAddDate());

        signInAs(member);
        // While hidden, the member is left off the map for everyone but themselves, so the owner
        // sees one entry.
        api.hidePosition(1).execute();
        signInAs(owner);
        assertEquals(1, api.getGroupUsers(groupId).execute().body().size());
        signInAs(stranger);
        // Sam shares no group with the member, so the history is refused.
        assertEquals(403, api.getUserLocationsHistory(member, 1735732800L).execute().code());
    }

    @Test
    public void theOwnerSavesReadsAndDeletesAMembersZone() throws Exception {
        int member = signUp("Zed"), owner = signUp("Zoe");
        int groupId = groupOf(owner, member, "ZONE-1");
        assertTrue(api.addUserZone(member, groupId, 2.29, 48.86, 150, "school").execute().isSuccessful());

        UserZoneInfo zone = api.getUserZoneInfo(member, groupId).execute().body();
        assertEquals(48.86, zone.getZoneLat(), 1e-9);
        assertEquals(150, zone.getZoneRadius());
        assertEquals("school", zone.getDescription());

        signInAs(member);
        // A member may set only their own zone; setting anyone else's needs group ownership.
        assertEquals(403, api.addUserZone(owner, groupId, 0, 0, 10, "x").execute().code());
        signInAs(owner);
        assertTrue(api.deleteZone(zone.getId()).execute().isSuccessful());
        // After the delete, the lookup finds no zone.
        assertEquals(404, api.getUserZoneInfo(member, groupId).execute().code());
    }
}
