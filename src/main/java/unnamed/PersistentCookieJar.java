package unnamed;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.http.cookie.store.b;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar kept in PreferenceStore (one entry per host), so cookies outlive the per-call
 * clients ApiClient builds. Every received cookie list is also handed to the store's saveCookie hook.
 */
public class PersistentCookieJar implements CookieJar {
    private static final String KEY_PREFIX = "Cookies_";
    private final b store;

    public PersistentCookieJar(b store) {
        this.store = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = new ArrayList<>();
        for (Cookie old : read(url)) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                replaced |= cookie.name().equals(old.name()) && cookie.domain().equals(old.domain())
                        && cookie.path().equals(old.path());
            }
            if (!replaced) {
                kept.add(old);
            }
        }
        kept.addAll(cookies);
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : kept) {
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                sb.append(cookie).append('\n');
            }
        }
        PreferenceStore.getInstance().put(KEY_PREFIX + url.host(), sb.toString());
        store.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /** The stored, unexpired cookies of the url's host. */
    private static List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String line : PreferenceStore.getInstance().getString(KEY_PREFIX + url.host()).split("\n")) {
            Cookie cookie = Cookie.parse(url, line);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
