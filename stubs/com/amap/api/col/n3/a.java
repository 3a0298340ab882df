// Stands in for the JSON serializer AMap bundles under a renamed name (com.amap.api.col.n3.a); hands on to Gson.
package com.amap.api.col.n3;

import com.google.gson.Gson;

public class a {
    public static String a(Object obj) {
        return new Gson().toJson(obj);
    }
}
