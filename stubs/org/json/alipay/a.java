// Stands in for Alipay SDK's bundled, renamed org.json JSONArray (org.json.alipay.a); hands on to Android's org.json.
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class a {
    private final JSONArray array;

    public a(String json) {
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public a(Collection<?> list) {
        array = new JSONArray(list);
    }

    private a(JSONArray array) {
        this.array = array;
    }

    /** Length. */
    public int a() {
        return array.length();
    }

    /** Element at index; nested arrays/objects come back as a/b, JSON null as null. */
    public Object a(int index) {
        return wrap(array.opt(index));
    }

    static Object wrap(Object value) {
        if (value instanceof JSONArray) return new a((JSONArray) value);
        if (value instanceof JSONObject) return new b((JSONObject) value);
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
