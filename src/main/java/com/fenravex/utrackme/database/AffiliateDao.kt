/*
 * Room access to the affiliate_ads table: blocking and LiveData reads, inserts that skip existing
 * keys, and deletions by row, by ad_Id threshold or of the whole table.
 */
package com.fenravex.utrackme.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenravex.utrackme.models.AffiliateAd

@Dao
interface AffiliateDao {

    /**
     * This is a blocking read, and Room rejects it on the main thread unless main-thread queries
     * are allowed.
     */
    @Query("SELECT * FROM affiliate_ads")
    fun getAffiliateAdsList(): List<AffiliateAd>

    @Query("SELECT * FROM affiliate_ads")
    fun getAll(): LiveData<List<AffiliateAd>>
    /**
     * IGNORE keeps the stored row when the primary key already exists, so the incoming values are
     * dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAffiliateAd(affiliateAd: AffiliateAd)
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAffiliateAds(affiliateAd: List<AffiliateAd>)

    @Query("SELECT * FROM affiliate_ads WHERE ad_Id = :affiliateId")
    fun findAffiliateAd(affiliateId: Int): AffiliateAd?
    @Delete
    fun delete(affiliateAd: AffiliateAd)
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAffiliateAd(affiliateAd: AffiliateAd)

    @Query("DELETE FROM affiliate_ads")
    fun deleteAll()
    @Query("SELECT * FROM Affiliate_Ads  ORDER BY ad_Id DESC LIMIT 1")
    fun getLatest():AffiliateAd?

    @Query("DELETE FROM affiliate_ads")
    suspend fun resetTable()

    /**
     * Removes rows whose ad_Id is below the argument; for example, passing 100 deletes ids 99 and
     * lower and keeps 100.
     */
    @Query("DELETE FROM affiliate_ads WHERE ad_Id <:mDate")
    suspend fun deleteByPeriod(mDate:Long)

}
