/*
 * The view model keeps shared group state behind read-only getters. Two replaying flows carry the
 * joined groups and the chosen group's members, and LiveData fields carry progress, errors and the
 * results of group actions. Each request goes through the enqueue extension from RepositoryCalls,
 * which builds the Retrofit call in the view model's scope, and the Retrofit callbacks then set
 * the LiveData. Each read of getUserJoinedGroups starts a new load, and setSelectedGroup persists
 * the choice in MySettings.
 */
package com.fenravex.utrackme.ui.viewmodels;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenravex.utrackme.MySettings;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.database.repositories.MyLocationRepository;
import com.fenravex.utrackme.models.GroupsResponse;
import com.fenravex.utrackme.models.UserLocationInfo;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.RetrofitBuilder;
import com.fenravex.utrackme.utils.Utils;
import com.google.gson.JsonElement;

import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home map's state, shared by the activity and its fragments: the groups the user joined,
 * the chosen group and its members' positions, and the outcome of leaving or deleting a group,
 * removing a member and sending an SOS.
 */
public class MyLocationViewModel extends AndroidViewModel {

    private static final String TAG = "MyLocationViewModel";
    private final MyLocationRepository repository;
    private final TokenManager tokenManager;
    private final MySettings mySettings;

    private final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> sosSuccess = new MutableLiveData<>();
    private final MutableLiveData<String> successMessage = new MutableLiveData<>();
    private final MutableLiveData<String> successDeleteGroupMessage = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    // Replay the latest list to each new collector; nothing is emitted before the first answer.
    private final MutableSharedFlow<List<UserLocationInfo>> groupUsers = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    private final MutableSharedFlow<List<GroupsResponse>> userJoinedGroups = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    /**
     * Zero until a group is chosen.
     */
    private int selectedGroup;
    private int selectedUser;
    /**
     * True from the start to the end of a joined-groups request; when signed out no request is
     * made, so it keeps its last value.
     */
    private boolean loadingJoinedGroups;

    public MyLocationViewModel(@NonNull Application application) {
        super(application);
        tokenManager = TokenManager.getInstance(application.getSharedPreferences("prefs", Context.MODE_PRIVATE));
        mySettings = MySettings.getInstance(application.getSharedPreferences("mySettingPrefs", Context.MODE_PRIVATE));
        // The repository gets an authenticated API service built from this TokenManager.
        repository = new MyLocationRepository(RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager));
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Boolean> getSosSuccess() {
        return sosSuccess;
    }

    public LiveData<String> getSuccessMessage() {
        return successMessage;
    }

    public LiveData<String> getSuccessDeleteGroupMessage() {
        return successDeleteGroupMessage;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public Flow<List<UserLocationInfo>> getGroupUsers() {
        return groupUsers;
    }

    /** Reading the groups asks the backend for them again; the flow then carries the new list. */
    public Flow<List<GroupsResponse>> getUserJoinedGroups() {
        loadJoinedGroups();
        return userJoinedGroups;
    }

    public int getSelectedGroup() {
        return selectedGroup;
    }

    /** The chosen group is also the one the shake SOS alerts. */
    public void setSelectedGroup(int selectedGroup) {
        this.selectedGroup = selectedGroup;
        mySettings.saveEmergenyContactGroup(selectedGroup);
    }

    public int getSelectedUser() {
        return selectedUser;
    }

    public void setSelectedUser(int selectedUser) {
        this.selectedUser = selectedUser;
    }

    public boolean getLoadingJoinedGroups() {
        return loadingJoinedGroups;
    }

    private void loadJoinedGroups() {
        // When signed out nothing is requested, and the flow keeps the list it last carried, or
        // none.
        if (!tokenManager.isLoggedIn()) return;
        loadingJoinedGroups = true;
        RepositoryCallsKt.enqueue(this, c -> repository.getUserJoinedGroups(c), new Callback<List<GroupsResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<GroupsResponse>> call, @NonNull Response<List<GroupsResponse>> response) {
                loadingJoinedGroups = false;
                // A failed answer or an empty body is only logged; unlike the member list, no
                // error message is set.
                if (response.isSuccessful() && response.body() != null) {
                    // With one replay slot and DROP_OLDEST, tryEmit never has to wait, so the
                    // newest list always replaces the last one.
                    userJoinedGroups.tryEmit(response.body());
                } else {
                    Log.e(TAG, "loadJoinedGroups: " + Utils.errorMessage(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<GroupsResponse>> call, @NonNull Throwable t) {
                loadingJoinedGroups = false;
                Log.e(TAG, "loadJoinedGroups: ", t);
            }
        });
    }

    public void getGroupUsers(int groupId) {
        // setValue must run on the main thread; both callbacks clear the progress again.
        progress.setValue(true);
        RepositoryCallsKt.enqueue(this, c -> repository.getGroupUsers(groupId, c), new Callback<List<UserLocationInfo>>() {
            @Override
            public void onResponse(@NonNull Call<List<UserLocationInfo>> call, @NonNull Response<List<UserLocationInfo>> response) {
                progress.setValue(false);
                if (response.isSuccessful() && response.body() != null) {
                    groupUsers.tryEmit(response.body());
                } else {
                    errorMessage.setValue(Utils.errorMessage(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<UserLocationInfo>> call, @NonNull Throwable t) {
                progress.setValue(false);
                // String.valueOf turns a null message into the text "null" rather than leaving
                // errorMessage null.
                errorMessage.setValue(String.valueOf(t.getMessage()));
            }
        });
    }

    public void deleteGroup(int groupId) {
        // reply() runs while the arguments are built, so progress turns on before the request is
        // launched; success text goes to successDeleteGroupMessage, which keeps a delete apart
        // from a leave.
        RepositoryCallsKt.enqueue(this, c -> repository.deleteGroup(groupId, c), reply(successDeleteGroupMessage));
    }

    public void leaveGroup(int groupId) {
        // A leave reports through successMessage, the same field deleteUser uses.
        RepositoryCallsKt.enqueue(this, c -> repository.leaveGroup(groupId, c), reply(successMessage));
    }

    public void deleteUser(int groupId, int userId) {
        progress.setValue(true);
        RepositoryCallsKt.enqueue(this, c -> repository.deleteUser(groupId, userId, c), new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                progress.setValue(false);
                // The body string is passed as is, so a successful answer with no body sets null.
                if (response.isSuccessful()) successMessage.setValue(response.body());
                else errorMessage.setValue(Utils.errorMessage(response));
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                progress.setValue(false);
                errorMessage.setValue(String.valueOf(t.getMessage()));
            }
        });
    }

    public void sendSosAlertNotification(int groupId, String body) {
        RepositoryCallsKt.enqueue(this, c -> repository.sendSosAlertNotification(groupId, body, c), new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // Only a 2xx answer counts as success; any other status or a failure sets false,
                // and no error text is kept.
                sosSuccess.setValue(response.isSuccessful());
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                sosSuccess.setValue(false);
            }
        });
    }

    /** Puts a reply's text in the given message, or the failure in errorMessage. */
    private Callback<JsonElement> reply(MutableLiveData<String> message) {
        // Each call of reply turns progress on, so it belongs right where a request is sent.
        progress.setValue(true);
        return new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                progress.setValue(false);
                // The success text is whatever Utils.message takes from the JSON body.
                if (response.isSuccessful()) message.setValue(Utils.message(response.body()));
                else errorMessage.setValue(Utils.errorMessage(response));
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                progress.setValue(false);
                errorMessage.setValue(String.valueOf(t.getMessage()));
            }
        };
    }
}
