/*
 * Room entity for the positions table, holding one position per row and read and filled through
 * its getter and setter pairs.
 */
package com.fenravex.utrackme.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A position kept on the device while there is no network. Its field names are the keys of the
 * jsonpos batch uploaded later; times are epoch seconds and speed is in m/s.
 */
@Entity(tableName = "positions")
public class UserPosition {

    /**
     * Left at 0 on insert, the id is assigned by Room, so rows stay distinct even when two
     * positions share the same time.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int user_id;
    /**
     * Doubles keep the full precision of the location fix, which a float would round.
     */
    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * As a float in metres per second, a value of 10 is 36 km/h, because 10 × 3600 / 1000 = 36.
     */
    private float speed;
    /**
     * The code gives no range for this value and stores it exactly as set.
     */
    private int battery_status;
    /**
     * Being seconds, both times need multiplying by 1000 before use as milliseconds; for example,
     * 90 becomes 90000. Renaming any field changes both its column and the key it carries in the
     * uploaded batch.
     */
    private long created_at;
    private long updated_at;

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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getBattery_status() {
        return battery_status;
    }

    public void setBattery_status(int battery_status) {
        this.battery_status = battery_status;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
