/*
 * Room DAO for the messages table: a live list ordered newest ID first, an upsert, and a delete
 * that matches by primary key.
 */
package com.fenravex.utrackme.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenravex.utrackme.models.Message;

import java.util.List;

@Dao
public interface MessageDao {

    @Query("SELECT * FROM messages ORDER BY messageId DESC")
    LiveData<List<Message>> fetchAllMessages();

    /**
     * With REPLACE, a message whose messageId already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(Message message);

    @Delete
    void delete(Message message);
}
