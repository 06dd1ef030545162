/*
 * Follows one group through its life: the owner creates it, one user joins by code alone, another
 * by code plus group id, and the owner then removes members. Each step runs as whoever signed in
 * last, and the refusals are checked along the way.
 */
package com.fenravex.utrackme.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenravex.utrackme.database.repositories.MyLocationRepository;
import com.fenravex.utrackme.models.Group;
import com.fenravex.utrackme.models.GroupsResponse;
import com.fenravex.utrackme.models.UsersResponse;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Response;

public class GroupsTest extends BackendTestBase {

    @Test
    public void createsAGroupOthersJoinByCodeAndTheOwnerRemovesThem() throws Exception {
        // Ola signs up last, so Ola's session creates the group and owns it.
        int member = signUp("Mia"), other = signUp("Olf"), owner = signUp("Ola");
        int groupId = api.createGroup("Family", "at home", "FAM-1").execute().body().getAsJsonObject().get("id").getAsInt();
        Group group = api.getGroupInfo(groupId).execute().body();
        assertEquals("FAM-1", group.getCode());

        signInAs(member);
        // No group has this code, so joining fails with 404.
        assertEquals(404, api.addCode("NOPE").execute().code());
        assertTrue(api.addCode("FAM-1").execute().isSuccessful());
        List<GroupsResponse> joined = api.getUserJoinedGroups().execute().body();
        // In a joined group, user_id is the group's owner.
        assertEquals(owner, joined.get(0).user_id);
        // Only the owner may delete the group.
        assertEquals(403, api.deleteGroup(groupId).execute().code());
        signInAs(other);
        assertTrue(api.postCode("FAM-1", groupId).execute().isSuccessful());

        signInAs(owner);
        List<UsersResponse> members = api.getGroupUsersLite(groupId).execute().body();
        // Members come back in join order, because the backend keeps them in an insertion-ordered
        // set.
        assertEquals(List.of(owner, member, other), members.stream().map(u -> u.id).collect(Collectors.toList()));
        MyLocationRepository repository = new MyLocationRepository(api);
        Call<String> removeMember = await(c -> repository.deleteUser(groupId, member, c));
        assertEquals("success", removeMember.execute().body());
        // Removal is all or nothing: every id is checked before any is removed. Naming the owner
        // gives 422, and other stays in the group as well.
        Response<JsonElement> removeOwner = api.removeUsersFromGroup(groupId, other + ";" + owner).execute();
        assertEquals(422, removeOwner.code());
        assertTrue(api.removeUsersFromGroup(groupId, String.valueOf(other)).execute().isSuccessful());
        // Only the owner is left.
        assertEquals(1, api.getGroupUsersLite(groupId).execute().body().size());
    }
}
