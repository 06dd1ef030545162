/*
 * Static helpers for Google and Facebook sign-in. Both flows end in Utils.socialLogin with the
 * provider's name ("google" or "facebook"), its user id and profile fields, and report through the
 * caller's PostListener. For Google, the caller builds a client with configureGoogleSignin, starts
 * the flow with signIn, and passes the task from its activity result to handleSignInResult. For
 * Facebook, facebookLogin starts the login and registers a callback on the caller's
 * CallbackManager, which must receive the activity result; on success saveFacebookUserProfile
 * fetches the profile. signIn and facebookLogin cast the Context to Activity.
 */
package com.fenravex.utrackme.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.interfaces.PostListener;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MySocialLogin {

    /**
     * The client requests email, profile and id. googleSignOut rebuilds the same options so it
     * signs out a matching client.
     */
    public static GoogleSignInClient configureGoogleSignin(Context context) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId()
                .build();
        return GoogleSignIn.getClient(context, gso);
    }

    /**
     * The Context must be an Activity or the cast throws ClassCastException. The result returns to
     * that activity's onActivityResult under RC_SIGN_IN.
     */
    public static void signIn(Context context, GoogleSignInClient mGoogleSignInClient, int RC_SIGN_IN) {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        ((Activity) context).startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public static void googleSignOut(Context context) {
        GoogleSignInClient mGoogleSignInClient = configureGoogleSignin(context);
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.d("SocialLogin", "onComplete: signed out from google");
                    }
                });
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled. In that case only a
     * toast appears and the listener is never called. A missing photo becomes "", and the display
     * name is passed in the first-name slot.
     */
    public static void handleSignInResult(final Context context, Task<GoogleSignInAccount> completedTask,
                                          final PostListener listener) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String image_url = "";
            if (account.getPhotoUrl() != null) {
                image_url = account.getPhotoUrl().toString();
            }
            String email = account.getEmail();
            Utils.socialLogin(context, account.getDisplayName(),
                    account.getFamilyName(), email, image_url, "google", account.getId(), listener);
        } catch (ApiException e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.failer), Toast.LENGTH_SHORT).show();
        }
    }

    public static void facebookLogin(final Context context, CallbackManager callbackManager, final PostListener listener) {
        // This requests the email and public_profile permissions. The callback registered next on
        // the same callbackManager gets the outcome once the activity result is forwarded to it.
        LoginManager.getInstance().logInWithReadPermissions(((Activity) context), Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                MySocialLogin.saveFacebookUserProfile(context, loginResult.getAccessToken(), listener);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                listener.failed(error.getMessage());
                error.printStackTrace();
            }

        });
    }

    /**
     * The user counts as signed in only when a current token exists and has not expired.
     */
    public static boolean isFbSignedin() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    public static void fbLogout() {
        if (MySocialLogin.isFbSignedin()) {
            LoginManager.getInstance().logOut();
            AccessToken.setCurrentAccessToken(null);
        }
    }

    /**
     * The picture URL is built from the id at 150×150 instead of reading the returned picture
     * field. A missing first name, last name or email becomes "". A missing "id" throws
     * JSONException, which is passed to listener.failed. A null JSON body fails with the generic
     * failure string.
     */
    public static void saveFacebookUserProfile(final Context context, AccessToken accessToken, final PostListener listener) {
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, email, picture, first_name, last_name, birthday, age_range");
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                JSONObject json = response.getJSONObject();
                if (json != null) {
                    try {
                        String id = json.getString("id");
                        String image_url = "https://graph.facebook.com/" + id + "/picture?width=150&height=150";
                        String lastName = json.has("last_name") ? json.getString("last_name") : "";
                        String firstName = json.has("first_name") ? json.getString("first_name") : "";
                        String email = json.has("email") ? json.getString("email") : "";
                        Utils.socialLogin(context, firstName, lastName, email, image_url, "facebook", id, listener);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.failed(e.getMessage());
                    }
                } else {
                    listener.failed(context.getString(R.string.failer));
                }
            }
        });
        request.setParameters(parameters);
        request.executeAsync();
    }


}
