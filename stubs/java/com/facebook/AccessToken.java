// Stand-in for Facebook Login's AccessToken (no Facebook servers here): the token LoginManager
// issues for the account a caller has set; it carries that account's /me profile.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
    private static final long LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;
    private static AccessToken current;

    private final long expires = System.currentTimeMillis() + LIFETIME_MILLIS;
    final JSONObject profile;

    public AccessToken(JSONObject profile) {
        this.profile = profile;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }
}
