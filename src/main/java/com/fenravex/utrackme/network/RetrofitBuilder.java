package com.fenravex.utrackme.network;

import android.content.Context;

import androidx.annotation.StringRes;

import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.utils.AppExecutors;
import com.fenravex.utrackme.models.AccessToken;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services on the address of R.string.api_base_url. init must be called once with
 * any context before the first service is built; the Application's onCreate is the place. Callbacks
 * run on the main thread, as Retrofit does on a device, wherever the app runs.
 */
public class RetrofitBuilder {
    private static Context context;

    public static void init(Context anyContext) {
        context = anyContext.getApplicationContext();
    }

    /**
     * Each request carries "Accept: application/json" and, when a token is stored,
     * "Authorization: Bearer <token>". A 401 answer is retried once after the stored refresh
     * token has bought a new access token, which is saved through the TokenManager.
     */
    public static <T> T createServiceWithAuth(Class<T> service, final TokenManager tokenManager) {
        // A call built just before the token is deleted (the sign-out request) still carries it.
        final String tokenAtCreation = tokenManager.getToken().getAccessToken();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    String token = tokenManager.getToken().getAccessToken();
                    if (token == null) token = tokenAtCreation;
                    Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
                    if (token != null) request.header("Authorization", "Bearer " + token);
                    return chain.proceed(request.build());
                })
                .authenticator((route, response) -> refreshToken(tokenManager, response))
                .build();
        return retrofit(client).create(service);
    }

    /** A service on another address, such as the route server of R.string.route_base_url, without sign-in. */
    public static <T> T createService(Class<T> service, @StringRes int baseUrl) {
        return new Retrofit.Builder().baseUrl(context.getString(baseUrl)).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(AppExecutors.getInstance().mainThread()).build().create(service);
    }

    private static Request refreshToken(TokenManager tokenManager, Response response) throws IOException {
        String refreshToken = tokenManager.getToken().getRefreshToken();
        if (refreshToken == null || response.priorResponse() != null) return null;
        retrofit2.Response<AccessToken> refreshed = retrofit(new OkHttpClient()).create(ApiService.class)
                .refresh(refreshToken).execute();
        if (!refreshed.isSuccessful() || refreshed.body() == null) return null;
        tokenManager.saveToken(refreshed.body());
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + refreshed.body().getAccessToken()).build();
    }

    private static Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(AppExecutors.getInstance().mainThread())
                .client(client)
                .build();
    }
}
