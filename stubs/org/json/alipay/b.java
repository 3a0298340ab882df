// Stands in for Alipay SDK's bundled, renamed org.json JSONObject (org.json.alipay.b); hands on to Android's org.json.
package org.json.alipay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class b {
    private final JSONObject object;

    public b(String json) {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public b(Map<?, ?> map) {
        object = new JSONObject(map);
    }

    b(JSONObject object) {
        this.object = object;
    }

    /** JSON string literal of s, quotes included. */
    public static String c(String s) {
        return JSONObject.quote(s);
    }

    public Iterator<String> keys() {
        return object.keys();
    }

    /** Value under name; nested arrays/objects come back as a/b, JSON null or absent as null. */
    public Object opt(String name) {
        return a.wrap(object.opt(name));
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
