/*
 * Exercises sign-up, password sign-in, token renewal, sign-out and social login through the app's
 * ApiService against the in-memory backend. The session lives in the shared TokenManager, so each
 * step acts as whichever user's token was saved last. Each test creates its own users through the
 * helpers in BackendTestBase.
 */
package com.fenravex.utrackme.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenravex.utrackme.R;
import com.fenravex.utrackme.models.AccessToken;
import com.fenravex.utrackme.models.UserLocationInfo;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;

public class AccountsTest extends BackendTestBase {

    @Test
    public void registersWithAPictureThenSignsInWithTheBearerToken() throws Exception {
        // The picture holds bytes outside printable text, so the byte-for-byte comparison at the
        // end fails if the upload or the download alters them.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff, '\r', '\n'};
        int id = signUp("Ann", picture);
        // Signing in again with the password signUp set replaces the session that registration
        // returned.
        signInAs(id);

        assertTrue(tokenManager.isLoggedIn());
        UserLocationInfo me = api.getUser().execute().body();
        assertEquals("Ann", me.getName());
        // The backend names the stored picture "u", then the user id, an underscore, random hex
        // and the upload's extension. That name is joined to base_image_url to fetch the file
        // back.
        String url = context.getString(R.string.base_image_url) + me.getUserPic();
        assertArrayEquals(picture, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    @Test
    public void refusesAWrongPasswordAndAMissingToken() throws Exception {
        int id = signUp("Bob");
        tokenManager.deleteToken();

        // The backend finds the user by lower-cased email and compares salted SHA-256 hashes, so
        // "wrong" is refused with 401 invalid_credentials.
        Response<AccessToken> login = api.login(emailOf(id), "wrong").execute();
        assertEquals(401, login.code());
        assertEquals("invalid_credentials", error(login).getMessage());
        // A refused login saves nothing, so the token stays deleted and the next authenticated
        // call has no bearer token to send.
        assertNull(tokenManager.getToken().getAccessToken());
        assertEquals(401, api.getUser().execute().code());
    }

    @Test
    public void renewsARefusedTokenThenSignsOut() throws Exception {
        int id = signUp("Cid");
        // Only the access token is replaced. The refresh token in the same object is still valid,
        // and that is what lets the call below renew the session.
        AccessToken stale = tokenManager.getToken();
        stale.setAccessToken("expired");
        tokenManager.saveToken(stale);

        // The backend has no session for "expired", yet the call must still succeed. It does so by
        // renewing with the stored refresh token, which replaces the saved access token.
        assertEquals(id, api.getUser().execute().body().getId());
        String renewed = tokenManager.getToken().getAccessToken();
        assertNotEquals("expired", renewed);

        // As on sign-out: the call is built, then the stored session is deleted before it leaves.
        Call<?> logout = RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager).logout(id);
        tokenManager.deleteToken();
        assertTrue(logout.execute().isSuccessful());
        // The renewed token is put back to show that logout ended that session on the backend:
        // getUser now gets 401.
        AccessToken old = new AccessToken();
        old.setAccessToken(renewed);
        tokenManager.saveToken(old);
        assertEquals(401, api.getUser().execute().code());
    }

    @Test
    public void socialLoginKeepsOneAccountPerProviderUser() throws Exception {
        // The same provider name and provider user id are used both times. The backend finds the
        // existing account and only issues a new token for it, so the id does not change.
        AccessToken first = api.socialLogin("Dee", "dee@example.org", "Doe", "", "google", "g-42").execute().body();
        tokenManager.saveToken(first);
        int id = api.getUser().execute().body().getId();
        tokenManager.saveToken(api.socialLogin("Dee", "dee@example.org", "Doe", "", "google", "g-42").execute().body());

        assertEquals(id, api.getUser().execute().body().getId());
        // A different provider with an email that is already taken is refused with 422
        // email_taken, rather than being joined to that account.
        Response<AccessToken> other = api.socialLogin("Eve", "dee@example.org", "Doe", "", "facebook", "f-7").execute();
        assertFalse(other.isSuccessful());
    }
}
