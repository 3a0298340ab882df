// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.http.cookie.store.b, the obfuscated name of its
// persistent cookie store (library not served).
package me.goldze.mvvmhabit.http.cookie.store;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The cookie store that PersistentCookieJar hands each received cookie list to. The jar itself keeps
 * the cookies (in PreferenceStore); saveCookie is the hook the app overrides to note its login cookie.
 */
public class b {

    public b(Context context) {
    }

    public void saveCookie(HttpUrl url, List<Cookie> cookies) {
    }
}
