package com.fenravex.utrackme.database;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Served by the hand-kept NearbyUsersDao_Impl, which XtrackerDatabase hands out, so this interface
 * carries no Room annotations.
 */
public interface NearbyUsersDao {

    void insertNearbyUsers(NearbyUser nearbyUser);

    void delete(NearbyUser nearbyUser);

    void updateNearbyUser(NearbyUser nearbyUser);

    void deleteTable();

    void deleteByPeriod(long mDate);

    List<NearbyUser> getAll();

    LiveData<List<NearbyUser>> fetchAll();

    LiveData<List<NearbyUser>> loadUsersBetweenDates(long fromDate, long toDate);

    List<NearbyUser> getUsersBetweenDates(long fromDate, long toDate);

    NearbyUser findItem(int id);
}
