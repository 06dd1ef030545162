/*
 * Checks that SOS alerts, zone alerts to the group owner and direct alerts to a user end up in
 * each recipient's notification list. The lists are read back both through the app's repositories
 * and straight through ApiService.
 */
package com.fenravex.utrackme.network;

import static org.junit.Assert.assertEquals;

import com.fenravex.utrackme.database.repositories.MyLocationRepository;
import com.fenravex.utrackme.database.repositories.NotificationRepository;
import com.fenravex.utrackme.models.Notification;
import com.fenravex.utrackme.models.NotificationsResponse;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.List;

import retrofit2.Call;

public class AlertsTest extends BackendTestBase {

    @Test
    public void sosZoneAndUserAlertsBecomeTheRecipientsNotifications() throws Exception {
        int owner = signUp("Ada");
        int groupId = api.createGroup("Home", "", "HOME-1").execute().body().getAsJsonObject().get("id").getAsInt();
        int other = signUp("Ben");
        api.addCode("HOME-1").execute();
        int sender = signUp("Cat");
        api.addCode("HOME-1").execute();

        // Cat, signed in last, posts a position, so Cat's alerts carry a location.
        api.postPosition(48.85, 2.35, 0, 0f, 90).execute();
        Call<JsonElement> sos = await(c -> new MyLocationRepository(api).sendSosAlertNotification(groupId, "SOS", c));
        // An SOS goes to every member except the sender, here Ada and Ben, so two are sent.
        assertEquals(2, sos.execute().body().getAsJsonObject().get("sent").getAsInt());
        // A zone alert goes only to the group owner, Ada.
        api.sendLocationAlertToAdmin(sender, groupId, "Zone", "Cat left school").execute();
        // This alert reaches Ben alone.
        api.sendAlertNotificationToUser(other, "Wrong path", 48.85, 2.35, 0, 1735725600L).execute();

        signInAs(owner);
        NotificationRepository repository = new NotificationRepository(api);
        Call<Integer> unseen = await(c -> repository.getUnseenNotificationTotal(c));
        // Ada has two unseen notifications: the SOS and the zone alert.
        assertEquals(2, (int) unseen.execute().body());
        List<Notification> list = api.getNotifications(owner).execute().body();
        // Notifications are listed newest first, so the zone alert, sent after the SOS, comes
        // first.
        assertEquals("Cat left school", list.get(0).getBody());
        assertEquals("Cat", list.get(0).getSender());
        assertEquals("SOS", list.get(1).getBody());
        // Listing the notifications marked them seen, so none are left unseen.
        assertEquals(0, (int) api.getUnseenNotificationTotal().execute().body());
        // The backend lists notifications only for the signed-in user's own id.
        assertEquals(403, api.getNotifications(other).execute().code());

        signInAs(other);
        Call<NotificationsResponse> all = await(c -> repository.getNotifications(c));
        // Ben's two are the SOS and the direct alert.
        assertEquals(2, all.execute().body().getTotal());
    }
}
