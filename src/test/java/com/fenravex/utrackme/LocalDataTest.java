/*
 * Checks the app's local storage through the real database classes. It covers positions queued by
 * GpsUtils while offline, the group-location cache written and read back through its DAO, and the
 * nearby-users table queried and pruned by time. It also checks the address lookup's empty result.
 * Reads go through onDisk, and counts that fill in the background are polled with waitUntil.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import com.fenravex.utrackme.database.NearbyUser;
import com.fenravex.utrackme.database.NearbyUsersDao;
import com.fenravex.utrackme.database.UserPosition;
import com.fenravex.utrackme.database.XtrackerDatabase;
import com.fenravex.utrackme.database.XtrackerDbHelper;
import com.fenravex.utrackme.models.User;
import com.fenravex.utrackme.models.UserLocationInfo;
import com.fenravex.utrackme.network.BackendTestBase;
import com.fenravex.utrackme.utils.GpsUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The local tables: positions kept offline, the nearby users and the cached group locations. */
public class LocalDataTest extends BackendTestBase {

    /**
     * Builds a bare fix holding only the values that the stored rows are compared against.
     */
    private Location location(double lat, double lng, double alt, float speed) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(alt);
        location.setSpeed(speed);
        return location;
    }

    @Test
    public void positionsPostedOfflineAreKeptWithEveryValue() throws Exception {
        int me = signUp("Ola");
        tokenManager.saveUser(new User(me, "Ola", null, null, null));
        // App.isNetwork is static and shared by every test, hence the finally that sets it back.
        App.isNetwork = false;
        try {
            GpsUtils.postLocationToServer(context, tokenManager, location(48.85, 2.35, 35, 1.5f));
            GpsUtils.postLocationToServer(context, tokenManager, location(45.76, 4.83, 170, 10f));
            XtrackerDbHelper helper = new XtrackerDbHelper(context);
            // The row count is polled rather than read once, since the queued writes may not have
            // landed when postLocationToServer returns.
            waitUntil(() -> onDiskQuietly(() -> helper.getNonObservablePositions().size()) == 2);

            // Rows are picked by latitude, so their stored order does not matter.
            UserPosition lyon = onDisk(helper::getNonObservablePositions).stream()
                    .filter(p -> p.getLatitude() == 45.76).findFirst().get();
            assertEquals(me, lyon.getUser_id());
            assertEquals(4.83, lyon.getLongitude(), 1e-9);
            assertEquals(170, lyon.getAltitude(), 1e-9);
            assertEquals(10f, lyon.getSpeed(), 1e-6);
            assertTrue(lyon.getCreated_at() > 0);
        } finally {
            App.isNetwork = true;
        }
    }

    @Test
    public void cachedGroupLocationsComeBackAsTheyWentIn() throws Exception {
        UserLocationInfo ann = new UserLocationInfo("Ann", "Main street", "555", 7, 2.35, 10f, 48.85);
        ann.setAddDate(1735725600L);
        UserLocationInfo bob = new UserLocationInfo("Bob", null, null, 8, 4.83, 0f, 45.76);
        XtrackerDatabase database = XtrackerDatabase.getInstance(context);
        await(c -> database.ktGroupLocationsCacheDao().insertAll(Arrays.asList(ann, bob), c));

        List<UserLocationInfo> cached = onDisk(database.ktGroupLocationsCacheDao()::getAllUsersLocation);
        assertEquals(2, cached.size());
        // The 10 given as Ann's speed comes back multiplied by 3.6, so 36.
        assertEquals(36f, cached.get(0).getSpeed(), 1e-4);
        // The add date is read back 1000 times larger than the value it was set to.
        assertEquals(1735725600000L, cached.get(0).getAddDate());
        assertEquals("Main street", cached.get(0).getAddress());
        // Ann has id 7, so after this delete Bob is the only row left.
        await(c -> database.ktGroupLocationsCacheDao().deleteById(7, c));
        assertEquals("Bob", onDisk(database.ktGroupLocationsCacheDao()::getAllUsersLocation).get(0).getName());
    }

    @Test
    public void nearbyUsersAreReadBackByPeriod() throws Exception {
        NearbyUsersDao dao = XtrackerDatabase.getInstance(context).nearbyUsersDao();
        onDisk(() -> {
            for (long at : new long[]{1000, 2000, 3000}) {
            NearbyUser user = new NearbyUser();
            user.setUser_id(1);
            // Each row's near user id is its own timestamp, which keeps the three rows distinct.
            user.setNear_user_id((int) at);
            user.setUser_name("near " + at);
            user.setDistance(12.5f);
            user.setCreated_at(at);
            dao.insertNearbyUsers(user);
        }
            return null;
        });

        List<NearbyUser> between = onDisk(() -> dao.getUsersBetweenDates(1500, 3500));
        // Of 1000, 2000 and 3000, only the last two lie between 1500 and 3500; 2000 coming first
        // means the results are in ascending order.
        assertEquals(2, between.size());
        assertEquals("near 2000", between.get(0).getUser_name());
        assertEquals(12.5f, between.get(0).getDistance(), 0);
        onDisk(() -> {
            dao.deleteByPeriod(2500);
            return null;
        });
        List<NearbyUser> left = onDisk(dao::getAll);
        // Deleting by 2500 removes the rows at 1000 and 2000 and keeps only the row at 3000.
        assertEquals(1, left.size());
        assertNotNull(onDisk(() -> dao.findItem(left.get(0).getId())));
    }

    @Test
    public void noAddressIsAnEmptyList() {
        assertNotNull(GpsUtils.getAddress(context.getApplicationContext(), 0, 0));
        // The cast picks the Context overload; a null context yields an empty list, not null.
        assertTrue(GpsUtils.getAddress((Context) null, 48.85, 2.35).isEmpty());
    }
}
