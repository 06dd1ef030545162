package com.fenravex.utrackme;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fenravex.utrackme.models.AccessToken;
import com.fenravex.utrackme.models.User;

/**
 * Keeps the signed-in session in the given preferences (the callers pass the file "prefs"): the
 * access and refresh tokens, the signed-in user and the push device token. Every instance reads
 * the preferences themselves, so instances over the same file always agree.
 */
public class TokenManager {
    private final SharedPreferences prefs;

    private TokenManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static TokenManager getInstance(SharedPreferences prefs) {
        return new TokenManager(prefs);
    }

    public void saveToken(AccessToken token) {
        prefs.edit().putString("ACCESS_TOKEN", token.getAccessToken())
                .putString("REFRESH_TOKEN", token.getRefreshToken()).apply();
    }

    /**
     * Never null: when nobody is signed in, the returned token's getAccessToken() is null.
     */
    public AccessToken getToken() {
        AccessToken token = new AccessToken();
        token.setAccessToken(prefs.getString("ACCESS_TOKEN", null));
        token.setRefreshToken(prefs.getString("REFRESH_TOKEN", null));
        return token;
    }

    public void deleteToken() {
        prefs.edit().remove("ACCESS_TOKEN").remove("REFRESH_TOKEN").apply();
    }

    public boolean isLoggedIn() {
        return getToken().getAccessToken() != null;
    }

    public void saveUser(User user) {
        prefs.edit().putString("USER", new Gson().toJson(user)).apply();
    }

    /**
     * The signed-in user, or null when none is stored.
     */
    public User getUser() {
        String json = prefs.getString("USER", null);
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public void deleteUser() {
        prefs.edit().remove("USER").apply();
    }

    /**
     * Kept across sign-outs: a push token received while signed out is sent after the next
     * sign-in.
     */
    public void saveDeviceToken(String token) {
        prefs.edit().putString("DEVICE_TOKEN", token).apply();
    }

    public String getDeviceToken() {
        return prefs.getString("DEVICE_TOKEN", null);
    }
}
