/*
 * Builds position and nearby-user rows and hands them to the database's DAOs. Inserts and deletes
 * are queued on the disk-IO executor, so these calls return before the write is done. Reads go
 * straight to the DAO on the caller's thread. Every method uses one static database handle, which
 * the constructor and each static delete set from a Context; the private static save and delete
 * helpers rely on it already being set.
 */
package com.fenravex.utrackme.database;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenravex.utrackme.utils.AppExecutors;

import java.util.List;

public class XtrackerDbHelper {

    /**
     * Static, so every instance and static method shares it. The most recent constructor or static
     * delete call is the one that set it.
     */
    private static XtrackerDatabase xtrackerDatabase;
    private static final String TAG = XtrackerDbHelper.class.getSimpleName();
    public XtrackerDbHelper(Context context) {
        xtrackerDatabase = XtrackerDatabase.getInstance(context);
    }

    public void savePositionLocally(int userId, double latitude, double longitude, double altitude, float speed, int battery_status){
        UserPosition userPosition = new UserPosition();
        userPosition.setUser_id(userId);
        userPosition.setLatitude(latitude);
        userPosition.setLongitude(longitude);
        userPosition.setAltitude(altitude);
        userPosition.setSpeed(speed);
        userPosition.setBattery_status(battery_status);
        // Millisecond time divided by 1000 gives whole seconds, so 1700000000999 ms becomes
        // 1700000000. The two timestamps come from separate clock reads, so they can differ by one
        // second if a second boundary falls between them.
        userPosition.setCreated_at(System.currentTimeMillis()/1000);
        userPosition.setUpdated_at(System.currentTimeMillis()/1000);
        savePositionLocally(userPosition);
    }
    /**
     * The insert runs on the executor thread. An exception from the DAO is raised there, not in
     * the caller.
     */
    private static void savePositionLocally(final UserPosition userPosition){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                xtrackerDatabase.positionDao().insertPosition(userPosition);
            }
        });
    }

    private static void deletePosition(final UserPosition userPosition){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                xtrackerDatabase.positionDao().delete(userPosition);
            }
        });
    }

    /**
     * Sets the static handle itself so it works without an instance. The task reads the field when
     * it runs, so it uses whichever handle is current at that time.
     */
    public static void deletePositionBetweenPeriods(Context context,  long mDate){
        xtrackerDatabase = XtrackerDatabase.getInstance(context);
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                xtrackerDatabase.positionDao().deleteByPeriod(mDate);
            }
        });
    }

    public static void deleteAllLocalPositions(Context context){
        xtrackerDatabase = XtrackerDatabase.getInstance(context);
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Both calls run in one task, so the reset always follows the delete and can't
                // interleave with another queued write.
                xtrackerDatabase.positionDao().deleteAll();
                xtrackerDatabase.positionDao().resetTable();
            }
        });
    }
    public LiveData<List<UserPosition>> getAllPositions(){
        return xtrackerDatabase.positionDao().fetchAll();
    }
    /**
     * Queries on the calling thread rather than the executor and returns a plain list instead of
     * LiveData.
     */
    public List<UserPosition> getNonObservablePositions(){
        return xtrackerDatabase.positionDao().fetchNonObservableAll();
    }
    /**
     * Nearby Users CRUD
     */
    public void saveNearbyUsersLocally(int user_id, int near_user_id, String user_name, float distance){
        NearbyUser nearbyUser = new NearbyUser();
        nearbyUser.setUser_id(user_id);
        nearbyUser.setNear_user_id(near_user_id);
        nearbyUser.setUser_name(user_name);
        nearbyUser.setDistance(distance);
        // Only created_at is stamped here, in whole seconds like the position rows.
        nearbyUser.setCreated_at(System.currentTimeMillis()/1000);
        saveNearbyUsersLocally(nearbyUser);
    }
    private static void saveNearbyUsersLocally(final NearbyUser nearbyUser){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                xtrackerDatabase.nearbyUsersDao().insertNearbyUsers(nearbyUser);
            }
        });
    }
    public static void deleteNearbyUsersBetweenPeriods(Context context,  long mDate){
        xtrackerDatabase = XtrackerDatabase.getInstance(context);
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                xtrackerDatabase.nearbyUsersDao().deleteByPeriod(mDate);
            }
        });
    }
    public LiveData<List<NearbyUser>> getAllNearbyUsers(){
        return xtrackerDatabase.nearbyUsersDao().fetchAll();
    }
    public MutableLiveData<List<NearbyUser>> getNearbyUsersPerPeriod(long fromDate, long toDate){
        // The cast throws ClassCastException if the DAO returns any LiveData that is not a
        // MutableLiveData.
        return (MutableLiveData<List<NearbyUser>>) xtrackerDatabase.nearbyUsersDao().loadUsersBetweenDates(fromDate, toDate);
    }

}
