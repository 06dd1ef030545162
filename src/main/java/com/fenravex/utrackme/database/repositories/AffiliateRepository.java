/*
 * Wraps the affiliate-ad DAO from the shared database instance. Inserts and deletes are queued on
 * the disk-IO executor and return before they finish. getLatestAffiliateAd and getAffiliateAdsList
 * call the DAO directly, so they run on the calling thread.
 */
package com.fenravex.utrackme.database.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.fenravex.utrackme.database.AffiliateDao;
import com.fenravex.utrackme.database.XtrackerDatabase;
import com.fenravex.utrackme.models.AffiliateAd;
import com.fenravex.utrackme.utils.AppExecutors;

import java.util.List;

public class AffiliateRepository {
    private AffiliateDao affiliateDao;
    private LiveData<List<AffiliateAd>> affiliates;
    private LiveData<AffiliateAd> affiliateItem;

    public AffiliateRepository(Application application){
        XtrackerDatabase database = XtrackerDatabase.getInstance(application);
        affiliateDao = database.affiliateDao();
        // The all-ads LiveData is fetched once here, when the repository is built.
        affiliates = affiliateDao.getAll();
    }

    /**
     * Synchronous DAO call on the caller's thread, unlike the queued writes below.
     */
    public AffiliateAd getLatestAffiliateAd(){
        return affiliateDao.getLatest();
    }
    public List<AffiliateAd> getAffiliateAdsList(){
        return affiliateDao.getAffiliateAdsList();
    }
    public void InsertAffiliateAd(AffiliateAd affiliateAd){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                affiliateDao.insertAffiliateAd(affiliateAd);
            }
        });
    }
    /**
     * The whole list goes to a single DAO call inside one queued task.
     */
    public void InsertAffiliateAds(List<AffiliateAd> affiliateAdsList){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                affiliateDao.insertAffiliateAds(affiliateAdsList);
            }
        });
    }

    public void DeleteAffiliateAd(AffiliateAd affiliateAd){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                affiliateDao.delete(affiliateAd);
            }
        });
    }
    /**
     * Clears every ad row. It runs in queue order after any inserts submitted before it.
     */
    public void DeleteAffiliateAds(){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                affiliateDao.deleteAll();
            }
        });
    }
}
