/*
 * Declares Room operations on the positions table: single-row insert, update and delete, bulk and
 * date-based deletes, a key-counter reset, and latest-row and full-table reads.
 */
package com.fenravex.utrackme.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * fetchAll returns observable LiveData, while getAll and fetchNonObservableAll return lists read
 * once.
 */
@Dao
public interface PositionDao {

    @Insert
    void insertPosition(UserPosition position);

    @Delete
    void delete(UserPosition position);

    @Update
    void updatePosition(UserPosition position);

    /**
     * Removes only the table's AUTOINCREMENT counter, not its rows, so new ids restart after the
     * rows are cleared.
     */
    @Query("DELETE FROM sqlite_sequence WHERE name = 'positions'")
    void resetTable();

    @Query("DELETE FROM positions")
    void deleteAll();

    /**
     * Strict less-than: rows created exactly at mDate are kept.
     */
    @Query("DELETE FROM positions WHERE created_at < :mDate")
    void deleteByPeriod(long mDate);

    /**
     * The highest id is taken as the newest row; an empty table yields null.
     */
    @Query("SELECT * FROM positions ORDER BY id DESC LIMIT 1")
    UserPosition findPosition();

    /**
     * Has no ORDER BY, unlike fetchNonObservableAll.
     */
    @Query("SELECT * FROM positions")
    List<UserPosition> getAll();

    @Query("SELECT * FROM positions ORDER BY id")
    LiveData<List<UserPosition>> fetchAll();

    @Query("SELECT * FROM positions ORDER BY id")
    List<UserPosition> fetchNonObservableAll();
}
