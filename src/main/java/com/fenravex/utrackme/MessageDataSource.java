/*
 * Pages a user's messages from the API for the Paging library. loadInitial fetches page 1 and
 * loadAfter fetches each later page, both through an ApiService built with tokenManager for
 * userId, so those public fields must be set before the first load. Progress and errors are posted
 * as NetworkState values to networkState, which MessageViewModel exposes, and loadInitial also
 * posts them to initialLoading. A first page with no data is not passed to the paging callback; it
 * is reported as FAILED with the message "empty".
 */
package com.fenravex.utrackme;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.fenravex.utrackme.models.MessagesResponse;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.RetrofitBuilder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageDataSource extends PageKeyedDataSource<Integer, com.fenravex.utrackme.models.Message> {

    /**
     * Pages are numbered from 1; loadInitial fetches this page and hands on 2 as the next key.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * Also used as the PagedList page size in MessageViewModel; the request sends no size, so the
     * server decides how many items a page holds.
     */
    public static final int PAGE_SIZE = 10;
    public int userId = 0;
    public TokenManager tokenManager;

    /**
     * Holds the first page's items between the response and the callback.
     */
    private MutableLiveData<List<com.fenravex.utrackme.models.Message>> mutableListOfMessages = new MutableLiveData<>();
    private MutableLiveData networkState;
    private MutableLiveData initialLoading = new MutableLiveData();

    public MutableLiveData getNetworkState() {
        return networkState;
    }

    public MessageDataSource() {
        this.networkState = new MutableLiveData();
    }

    public MutableLiveData getInitialLoading() {
        return initialLoading;
    }

    /**
     * Never reached, because loadInitial passes a null previous key and Paging does not load
     * before a null key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, com.fenravex.utrackme.models.Message> callback) {

    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, com.fenravex.utrackme.models.Message> callback) {
        initialLoading.postValue(NetworkState.LOADING);
        networkState.postValue(NetworkState.LOADING);

        ApiService apiService = RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager);
        Call<MessagesResponse> call = apiService.getUserMessagesPage(userId, FIRST_PAGE);

        // Retrofit on Android delivers these callbacks on the main thread, which is why setValue
        // can be used below.
        call.enqueue(new Callback<MessagesResponse>() {
            @Override
            public void onResponse(Call<MessagesResponse> call, Response<MessagesResponse> response) {
                if (response.isSuccessful()) {
                    // postValue keeps only the latest value posted before the main thread reads
                    // it, so observers may see just the final state of this branch, such as FAILED
                    // "empty" after this LOADED.
                    initialLoading.postValue(NetworkState.LOADED);
                    networkState.postValue(NetworkState.LOADED);

                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        mutableListOfMessages.setValue(response.body().getData());
                        // There is no previous key, and page 2 becomes the next key.
                        callback.onResult(mutableListOfMessages.getValue(), null, FIRST_PAGE + 1);
                        initialLoading.postValue(NetworkState.LOADED);
                        networkState.postValue(NetworkState.LOADED);
                    }else {
                        initialLoading.postValue(new NetworkState(NetworkState.Status.FAILED, "empty"));
                        networkState.postValue(new NetworkState(NetworkState.Status.FAILED, "empty"));
                    }
                } else {
                    // response.message() is the HTTP reason phrase of the failed reply.
                    initialLoading.postValue(new NetworkState(NetworkState.Status.FAILED, response.message()));
                    networkState.postValue(new NetworkState(NetworkState.Status.FAILED, response.message()));
                }
            }

            @Override
            public void onFailure(Call<MessagesResponse> call, Throwable t) {
                // A null throwable still yields a readable message.
                String errorMessage = t == null ? "unknown error" : t.getMessage();
                networkState.postValue(new NetworkState(NetworkState.Status.FAILED, errorMessage));
            }
        });

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, com.fenravex.utrackme.models.Message> callback) {
        networkState.postValue(NetworkState.LOADING);
        ApiService apiService = RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager);
        Call<MessagesResponse> call = apiService.getUserMessagesPage(userId, params.key);

        call.enqueue(new Callback<MessagesResponse>() {
            @Override
            public void onResponse(Call<MessagesResponse> call, Response<MessagesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData().size() > 0) {
                        // With last_page 3, page 2 yields next key 3 and page 3 yields null, which
                        // ends paging.
                        Integer key = (params.key < response.body().pagination.last_page) ? params.key + 1 : null;
                        callback.onResult(response.body().getData(), key);
                    }
                    // LOADED is posted even when the page held no items.
                    networkState.postValue(NetworkState.LOADED);
                } else {
                    networkState.postValue(new NetworkState(NetworkState.Status.FAILED, response.message()));
                }
            }

            @Override
            public void onFailure(Call<MessagesResponse> call, Throwable t) {
                String errorMessage = t == null ? "unknown error" : t.getMessage();
                networkState.postValue(new NetworkState(NetworkState.Status.FAILED, errorMessage));
            }
        });
    }

    public void deleteItem(int itemId){

    }
}
