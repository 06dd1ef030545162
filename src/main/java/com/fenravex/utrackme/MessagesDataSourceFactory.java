/*
 * Creates a new MessageDataSource each time the paging library asks for one, gives it the stored
 * user id and token manager, and publishes it through a LiveData so observers can reach the
 * current source. invalidate and deleteItemFromList act on the source from the most recent create,
 * so they need create to have run at least once.
 */
package com.fenravex.utrackme;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class MessagesDataSourceFactory extends DataSource.Factory {

    /**
     * Gets the newest source each time create runs.
     */
    private MutableLiveData<MessageDataSource> messageLiveDataSource = new MutableLiveData<>();

    private MessageDataSource messageDataSource;
    private int userId;
    private TokenManager tokenManager;

    public MessagesDataSourceFactory(TokenManager tokenManager, int userId) {
        this.userId = userId;
        this.tokenManager = tokenManager;
    }

    @NonNull
    @Override
    public DataSource create() {
        //getting our data source object
        messageDataSource = new MessageDataSource();
        // The fields are set right after construction, before the source is returned, so paging
        // never loads from a source that lacks its user or token.
        messageDataSource.userId = userId;
        messageDataSource.tokenManager = tokenManager;

        //posting the data source to get the values
        messageLiveDataSource.postValue(messageDataSource);
        //returning the data source
        return messageDataSource;
    }

    /**
     * Invalidating the current source makes a paged list built from this factory call create
     * again, which replaces messageDataSource and posts the new one.
     */
    public void invalidate(){
        Log.d("MessageFact", "invalidateDatasource:  "+messageDataSource);
        messageDataSource.invalidate();
    }

    public void deleteItemFromList(int position) {
        messageDataSource.deleteItem(position);
    }

    //getter for itemlivedatasource
    public MutableLiveData<MessageDataSource> getItemLiveDataSource() {
        return messageLiveDataSource;
    }
}
