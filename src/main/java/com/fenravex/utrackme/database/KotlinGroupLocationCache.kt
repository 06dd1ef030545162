/*
 * Room access to the group_locations_china table of UserLocationInfo rows: bulk insert, a blocking
 * read of every row, and deletion by entity, by id or of all rows.
 */
package com.fenravex.utrackme.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenravex.utrackme.models.UserLocationInfo

@Dao
interface KotlinGroupLocationCache {
    /**
     * Rows whose key is already present are skipped, not overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(locations: List<UserLocationInfo>)

    @Query("SELECT * FROM group_locations_china")
    fun getAllUsersLocation(): List<UserLocationInfo>

    @Delete
    suspend fun delete(userLocationInfo: UserLocationInfo)

    @Query("DELETE FROM group_locations_china WHERE id == :id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM group_locations_china")
    suspend fun clearUsersLocation()
}
