/*
 * Exposes the stored user positions to the UI as LiveData, read through the position DAO of the
 * shared database instance. The constructor gets the DAO; the list query runs lazily on the first
 * getAllUserPositions call.
 */
package com.fenravex.utrackme.position;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fenravex.utrackme.database.PositionDao;
import com.fenravex.utrackme.database.UserPosition;
import com.fenravex.utrackme.database.XtrackerDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PositionViewModel extends AndroidViewModel {

    private LiveData<List<UserPosition>> userPositions;
    private PositionDao positionDao;
    private ExecutorService executorService;

    public LiveData<List<UserPosition>> getAllUserPositions() {
        // Built once per view model instance, so every later caller and observer shares the same
        // LiveData instead of starting a new query.
        if (userPositions == null) {
            initPositions();
        }
        return userPositions;
    }

    private void initPositions() {
        userPositions = positionDao.fetchAll();
    }

    public PositionViewModel(Application application) {
        super(application);

        XtrackerDatabase xtrackerDatabase = XtrackerDatabase.getInstance(application);
        positionDao = xtrackerDatabase.positionDao();
        executorService = Executors.newSingleThreadExecutor();
    }
}
