/*
 * Room entity for the nearbyusers table, filled and read through its getter and setter pairs.
 */
package com.fenravex.utrackme.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A user seen near another one. Times are epoch seconds.
 */
@Entity(tableName = "nearbyusers")
public class NearbyUser {

    /**
     * With autoGenerate, an id left at 0 on insert is assigned by Room, so new rows should not set
     * it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Room takes column names from the field names, so queries and the DAO must use these exact
     * underscored names, and renaming a field renames its column.
     */
    private int user_id;
    private int near_user_id;
    private String user_name;
    /**
     * The code leaves the distance unit unstated; it is stored as written.
     */
    private float distance;
    private long created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getNear_user_id() {
        return near_user_id;
    }

    public void setNear_user_id(int near_user_id) {
        this.near_user_id = near_user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
