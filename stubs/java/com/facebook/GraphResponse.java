// Stand-in for Facebook's GraphResponse (no Facebook servers here).
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject json;

    GraphResponse(JSONObject json) {
        this.json = json;
    }

    /** Null when the request failed. */
    public JSONObject getJSONObject() {
        return json;
    }
}
