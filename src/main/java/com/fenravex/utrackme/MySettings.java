/*
 * Reads and writes the user's settings in one preferences file, each under a fixed key with a
 * default for when it is unset. Writes use apply, so they go to disk in the background, and reads
 * made right after already see the new value.
 */
package com.fenravex.utrackme;

import android.content.SharedPreferences;

/**
 * The user's settings, kept in the SharedPreferences file "mySettingPrefs".
 */
public class MySettings {

    private static MySettings instance;
    private final SharedPreferences prefs;

    private MySettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Caches one instance. A call with a different preferences object replaces the cache, so an
     * instance is never left reading a stale file. The method is synchronized, so concurrent first
     * calls cannot build two instances.
     */
    public static synchronized MySettings getInstance(SharedPreferences prefs) {
        if (instance == null || instance.prefs != prefs) {
            instance = new MySettings(prefs);
        }
        return instance;
    }

    public void sendLocationBySms(Boolean send) {
        prefs.edit().putBoolean("SEND_LOCATION_BY_SMS", send).apply();
    }

    public boolean getSendLocationBySms() {
        return prefs.getBoolean("SEND_LOCATION_BY_SMS", false);
    }

    public void hideMyPosition(Boolean hide) {
        prefs.edit().putBoolean("HIDE_MY_POSITION", hide).apply();
    }

    public boolean getHideMyPosition() {
        return prefs.getBoolean("HIDE_MY_POSITION", false);
    }

    /** Minutes between two position updates. */
    public int getPositionsUpdateInterval() {
        // Unset means 5 minutes.
        return prefs.getInt("POSITIONS_UPDATE_INTERVAL", 5);
    }

    public void setPositionsUpdateInterval(int minutes) {
        prefs.edit().putInt("POSITIONS_UPDATE_INTERVAL", minutes).apply();
    }

    public void setLocale(String locale) {
        prefs.edit().putString("LOCALE", locale).apply();
    }

    public String getLocale() {
        // Returns "en" until a locale is saved.
        return prefs.getString("LOCALE", "en");
    }

    public void saveEmergenyContactNumber(String number) {
        prefs.edit().putString("EMERGENCY_CONTACT_NUMBER", number).apply();
    }

    public void saveEmergenyContactName(String name) {
        prefs.edit().putString("EMERGENCY_CONTACT_NAME", name).apply();
    }

    /** The group that the shake SOS alerts: the group last chosen on the map. */
    public int getEmergenyContactGroup() {
        // Returns 0 when no group has been saved. MapsActivity treats 0 as "none chosen" and falls
        // back to the first joined group.
        return prefs.getInt("EMERGENCY_CONTACT_GROUP", 0);
    }

    public void saveEmergenyContactGroup(int groupId) {
        prefs.edit().putInt("EMERGENCY_CONTACT_GROUP", groupId).apply();
    }
}
