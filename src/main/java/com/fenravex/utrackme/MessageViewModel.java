/*
 * Builds the live paged list of one user's messages. A MessagesDataSourceFactory made from the
 * token manager and user id is given to LivePagedListBuilder, which asks the factory for data
 * sources and pages them with the config below. networkState tracks whichever MessageDataSource
 * the factory currently exposes.
 */
package com.fenravex.utrackme;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.jvm.functions.Function1;

public class MessageViewModel extends ViewModel {

    private LiveData<NetworkState> networkState;
    private LiveData<MessageDataSource> liveDataSource;
    public LiveData<PagedList<com.fenravex.utrackme.models.Message>> itemPagedList;
    private MessagesDataSourceFactory messageDataSourceFactory;

    public MessageViewModel(TokenManager tokenManager, int userId) {
        messageDataSourceFactory = new MessagesDataSourceFactory(tokenManager, userId);
        // switchMap re-subscribes whenever the factory's live data source changes, so the status
        // always comes from the current source.
        networkState = Transformations.switchMap(messageDataSourceFactory.getItemLiveDataSource(),
                (Function1<MessageDataSource, LiveData<NetworkState>>) dataSource -> dataSource.getNetworkState());


        liveDataSource = messageDataSourceFactory.getItemLiveDataSource();

        // Without placeholders the list holds only loaded items, so the adapter's status row sits
        // after them; the initial hint of 20 has no effect on the request, since loadInitial
        // always fetches page 1.
        PagedList.Config config =
                (new PagedList.Config.Builder())
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(20)
                        .setPageSize(MessageDataSource.PAGE_SIZE)
                        .build();

        itemPagedList = (new LivePagedListBuilder<>(messageDataSourceFactory, config)).build();
    }

    /**
     * Messages calls this after a delete so the messages are fetched again.
     */
    public void invalidateDataSource(){
        if (messageDataSourceFactory != null){
            messageDataSourceFactory.invalidate();
        }
    }

    public void deleteItemFromListOfMessages(int position){
        if (messageDataSourceFactory != null){
            messageDataSourceFactory.deleteItemFromList(position);
        }
    }

    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }
}
