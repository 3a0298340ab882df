/*
 * Builds the app's Retrofit/OkHttp stack for one base URL and a fixed set of request headers, then
 * turns service interfaces into callable proxies. getInstance assembles the headers from stored
 * preferences and constructs a new client on every call. The constructor overwrites the static
 * client and Retrofit fields, so create() on any instance uses whichever client was built last. A
 * cookie jar copies login cookies into preferences, and getInstance later sends them back as a
 * Cookie header. execute runs an RxJava stream on the io scheduler and delivers results on the
 * Android main thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.http.cookie.store.PersistentCookieStore;
import me.goldze.mvvmhabit.http.interceptor.logging.Level;
import me.goldze.mvvmhabit.http.interceptor.logging.LoggingInterceptor;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;
    private static OkHttpClient httpClient;
    /**
     * Read once at class load; the system property "rentcar.baseUrl" overrides the built-in
     * default.
     */
    public static String BASE_URL = System.getProperty("rentcar.baseUrl", "http://203.0.113.10:18086/api/");
    /**
     * Resolved when the class first loads, so ContextProvider must already hold a context by then,
     * or the cache directory lookup in the constructor fails.
     */
    private static Context context = ContextProvider.getContext();
    private Cache cache = null;
    private File cacheDir;

    /**
     * An empty or null baseUrl falls back to BASE_URL; headerMap is handed to HeaderInterceptor
     * for every request.
     */
    public ApiClient(String baseUrl, Map<String, String> headerMap) {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = BASE_URL;
        }
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "yzcxfs_cache");
        }
        try {
            if (cache == null) {
                // 10485760 bytes is 10 MiB; if creation throws, the error is logged and
                // construction continues with cache left null.
                cache = new Cache(cacheDir, 10485760L);
            }
        } catch (Exception e) {
            Logger.e("Could not create http cache", e);
        }
        SslUtils.SslConfig sslSocketFactory = SslUtils.getSslSocketFactory();

        // Static, so each new ApiClient replaces the client every earlier instance's create()
        // would use.
        httpClient = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new PersistentCookieStore(context){
                    @Override
                    public void saveCookie(HttpUrl url, List<Cookie> cookies) {
                        // The parent store persists the cookies first; the loop below only mirrors
                        // them into preferences.
                        super.saveCookie(url, cookies);
                        for (Cookie cookie : cookies) {
                            // Each cookie from a login response overwrites "LoginCookie", so with
                            // several cookies only the last one is kept.
                            if (url.toString().indexOf("UserInfo/AccLogin") >= 0 || url.toString().indexOf("UserInfo/GetSMSTextMsgLogin") >= 0) {
                                PreferenceStore.getInstance().put("LoginCookie", cookie.toString());
                            }
                            // A sign-out response clears the stored cookie, so the next
                            // getInstance sends an empty Cookie header.
                            if (url.toString().indexOf("UserInfo/SignOutLogin") >= 0){
                                PreferenceStore.getInstance().put("LoginCookie", "");
                            }
                        }
                    }
                }))
                .addInterceptor(new HeaderInterceptor(headerMap))
                .addInterceptor(new ContextInterceptor(context))
                .sslSocketFactory(sslSocketFactory.socketFactory, sslSocketFactory.trustManager)
                //日志打印拦截器
                .addInterceptor(new LoggingInterceptor.Builder()
                        .loggable(false)
                        .setLevel(Level.BASIC)
                        .log(Log.INFO)
                        .request("Request")
                        .response("Response")
                        .build())
                .connectTimeout(20L, TimeUnit.SECONDS)//设置超时时间
                .writeTimeout(20L, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                .build();

        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * Builds a fresh client on every call, so header changes such as a new login cookie take
     * effect on the next call.
     */
    public static ApiClient getInstance() {
        Map<String, String> headers = new HashMap<>();
        headers.put("OS", "Android");
        headers.put("Cookie",PreferenceStore.getInstance().getString("LoginCookie"));
        // Stores a default when no unit code is saved, so later calls find it in preferences
        // instead of an empty header.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("unitCode"))){
            PreferenceStore.getInstance().put("unitCode","42");//没有企业号时使用默认值
        }
        headers.put("unitCode",PreferenceStore.getInstance().getString("unitCode"));
        return new ApiClient(BASE_URL, headers);
    }

    /**
     * A null interface fails fast with a RuntimeException instead of reaching Retrofit.
     */
    public <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    /**
     * Subscription and disposal happen on the io scheduler, and subscriber callbacks run on the
     * main thread; the returned value is null.
     */
    public static <T> T execute(io.reactivex.Observable<T> observable, io.reactivex.Observer<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return null;
    }

}
