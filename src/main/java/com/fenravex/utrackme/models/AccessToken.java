package com.fenravex.utrackme.models;

import com.google.gson.annotations.SerializedName;

/**
 * What login, sociallogin, register and refresh return. TokenManager stores the two tokens; when
 * nobody is signed in it hands out an AccessToken whose accessToken is null.
 */
public class AccessToken {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * Seconds the access token stays valid after it is issued.
     */
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
