/*
 * Lenient JSON readers: a missing key gives a fixed default instead of the JSONException that
 * getString or getInt would throw.
 */
package com.dorsabex.util;

import org.json.JSONObject;

public class Tools {

    /** The key's value, or "" when the key is absent. */
    public static String getJsonString(JSONObject json, String key) {
        return json.optString(key, "");
    }

    /** The key's value, or 0 when the key is absent. */
    public static int getJsonInt(JSONObject json, String key) {
        return json.optInt(key, 0);
    }
}
