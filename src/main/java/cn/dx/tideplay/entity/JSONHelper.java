package cn.dx.tideplay.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe reading of JSON text.
 */
public class JSONHelper {

    /**
     * The parsed object, or null when the text is null or not a JSON object.
     */
    public static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The value under key as text, or null when the object is null or has no value there.
     */
    public static String getString(JSONObject json, String key) {
        if (json == null || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }
}
