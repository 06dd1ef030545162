// Stand-in for Facebook's GraphRequest (no Facebook servers here): /me is answered on the main
// thread from the account behind the access token, limited to the requested "fields".
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * This returns nothing, where Facebook's executeAsync returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (accessToken != null && !accessToken.isExpired() && accessToken.profile != null) {
                me = new JSONObject();
                // Without "fields" only id is given; the Graph API's /me default gives id and
                // name.
                String fields = parameters.getString("fields", "id");
                for (String field : fields.split(",")) {
                    String name = field.trim();
                    try {
                        if (accessToken.profile.has(name)) me.put(name, accessToken.profile.get(name));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            if (callback != null) callback.onCompleted(me, new GraphResponse(me));
        });
    }
}
