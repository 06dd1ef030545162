/*
 * Holds a list of user location records in LiveData so observers receive each list passed to
 * loadUserHistory, which replaces the whole list and, because it uses setValue, must be called on
 * the main thread.
 */
package com.fenravex.utrackme.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenravex.utrackme.models.UserLocationInfo;

import java.util.List;

public class HistoryUserPositionsViewModel extends ViewModel {
    private MutableLiveData<List<UserLocationInfo>> userHistory = new MutableLiveData<>();

    public LiveData<List<UserLocationInfo>> getUserHistory() {
        return userHistory;
    }

    public void loadUserHistory(List<UserLocationInfo> list) {
        userHistory.setValue(list);
    }
}
