package com.fenravex.utrackme.database;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * fetchAll returns observable LiveData, while getAll and fetchNonObervableAll return lists read
 * once.
 */
public interface PositionDao {

    void insertPosition(UserPosition position);

    void delete(UserPosition position);

    void updateTask(UserPosition position);

    void resetTable();

    void deleteAll();

    void deleteByPeriod(long mDate);

    UserPosition findPosition();

    List<UserPosition> getAll();

    LiveData<List<UserPosition>> fetchAll();

    List<UserPosition> fetchNonObervableAll();
}
