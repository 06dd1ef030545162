// Stand-in for Facebook Login's LoginManager (no Facebook servers here): a login completes the
// registered callback on the main thread with a token for the account a caller has set with
// setAccount, or cancels when none is set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;

public final class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static JSONObject account;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /** The account the user logs in with, as its Graph /me profile ("id", "first_name",
     * "last_name", "email", ...); null means the user backs out of the login. */
    public static void setAccount(JSONObject profile) {
        account = profile;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject profile = account;
            if (callback == null) return;
            if (profile == null) {
                callback.onCancel();
            } else {
                AccessToken token = new AccessToken(profile);
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
