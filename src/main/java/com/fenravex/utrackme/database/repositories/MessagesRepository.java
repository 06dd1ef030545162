/*
 * Gives access to stored messages through the message DAO of the shared database. Inserts and
 * deletes are queued on the disk-IO executor. The message list is fetched as LiveData once, when
 * the repository is built.
 */
package com.fenravex.utrackme.database.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.fenravex.utrackme.database.MessageDao;
import com.fenravex.utrackme.database.XtrackerDatabase;
import com.fenravex.utrackme.models.Message;
import com.fenravex.utrackme.utils.AppExecutors;

import java.util.List;

public class MessagesRepository {
    private MessageDao messageDao;

    private LiveData<List<Message>> messages;

    public MessagesRepository(Application application){
        XtrackerDatabase database = XtrackerDatabase.getInstance(application);
        messageDao = database.messageDao();
        // Fetched once, so getAllMessages returns this same LiveData object on every call.
        messages = messageDao.fetchAllMessages();
    }

    /**
     * Returns at once; the insert runs later on the executor thread.
     */
    public void InsertMessage(Message message){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                messageDao.insertMessage(message);
            }
        });
    }

    public void DeleteMessage(Message message){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
               messageDao.delete(message);
            }
        });
    }

    public LiveData<List<Message>> getAllMessages(){
       return messages;
    }

}
