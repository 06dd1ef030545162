/*
 * Zone settings that Gson fills from JSON keys, where only id has a setter, so the other fields
 * are set only through deserialization.
 */
package com.fenravex.utrackme.models;

import com.google.gson.annotations.SerializedName;

public class UserZoneInfo {
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @SerializedName("latitude")
    private double zoneLat;
    @SerializedName("longitude")
    private double zoneLng;
    @SerializedName("altitude")
    private double zoneAlt;
    /**
     * created_at is kept as received with no scaling, unlike UserLocationInfo.getAddDate, which
     * multiplies by 1000.
     */
    @SerializedName("created_at")
    private long zoneAddDate;
    @SerializedName("updated_at")
    private long zoneUpdateDate;
    @SerializedName("is_ai_agent")
    private int isAiActive;
    @SerializedName("radius")
    private int zoneRadius;
    @SerializedName("description")
    private String description;
    @SerializedName("active")
    private int zoneActive;

    public double getZoneLat() {
        return zoneLat;
    }

    public double getZoneAlt() {
        return zoneAlt;
    }

    public double getZoneLng() {
        return zoneLng;
    }

    public long getZoneAddDate() {
        return zoneAddDate;
    }

    public long getZoneUpdateDate() {
        return zoneUpdateDate;
    }

    public int getZoneRadius() {
        return zoneRadius;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the raw int read from active, not a boolean, despite the is prefix.
     */
    public int isZoneActive() {
        return zoneActive;
    }

    /**
     * Returns the raw int read from is_ai_agent, so callers must compare it themselves.
     */
    public int isAiActive() {
        return isAiActive;
    }
}
