package unnamed;

import java.util.List;

import me.goldze.mvvmhabit.http.cookie.store.PersistentCookieStore;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar over the persistent cookie store, so cookies outlive the per-call clients ApiClient builds
 * and the clearing of the app's settings. Every received cookie list goes through the store's saveCookie.
 */
public class PersistentCookieJar implements CookieJar {
    private final PersistentCookieStore store;

    public PersistentCookieJar(PersistentCookieStore store) {
        this.store = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.loadCookie(url);
    }
}
