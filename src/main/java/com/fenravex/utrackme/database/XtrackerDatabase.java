/*
 * Serves one shared Room database file, "xtracker.db". getInstance builds it lazily, using
 * double-checked locking on a volatile field so that callers on different threads get the same
 * instance. Room generates every DAO accessor except nearbyUsersDao, which creates one
 * NearbyUsersDao_Impl per database object and caches it.
 */
package com.fenravex.utrackme.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenravex.utrackme.models.AffiliateAd;
import com.fenravex.utrackme.models.Message;
import com.fenravex.utrackme.models.UserLocationInfo;

/**
 * The app's local database: offline positions, nearby users, affiliate ads, the paged messages
 * with their remote keys, and the cached group locations.
 */
@Database(entities = {UserPosition.class, NearbyUser.class, AffiliateAd.class, Message.class,
        MessagesRemoteKeys.class, UserLocationInfo.class}, version = 1, exportSchema = false)
public abstract class XtrackerDatabase extends RoomDatabase {

    // volatile makes sure a thread that reads a non-null INSTANCE also sees the fully built
    // database, not a partly constructed one.
    private static volatile XtrackerDatabase INSTANCE;
    private NearbyUsersDao nearbyUsersDao;

    public static XtrackerDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (XtrackerDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding on to an Activity.
                    // With destructive fallback, a stored schema whose version has no migration is
                    // dropped and recreated, which loses offline positions and cached rows.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    XtrackerDatabase.class, "xtracker.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract PositionDao positionDao();

    public abstract AffiliateDao affiliateDao();

    public abstract MessageDao messageDao();

    public abstract KotlinMessageDao ktMessageDao();

    public abstract MessagesRemoteKeysDao remoteMsgKeysDao();

    public abstract KotlinGroupLocationCache ktGroupLocationsCacheDao();

    /**
     * The nearby-users DAO is the hand-kept NearbyUsersDao_Impl rather than a generated one.
     */
    public synchronized NearbyUsersDao nearbyUsersDao() {
        // The method is synchronized, so two threads calling at once cannot each create their own
        // implementation.
        if (nearbyUsersDao == null) {
            nearbyUsersDao = new NearbyUsersDao_Impl(this);
        }
        return nearbyUsersDao;
    }
}
