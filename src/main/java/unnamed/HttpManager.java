/*
 * Builds a Retrofit with 20-second connect and write timeouts, Gson conversion and RxJava 2 call
 * adapters, and creates service proxies from it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the identity-verification service (IdentityVerifyApi). Its base URL is the
 * system property rentcar.identityUrl when set.
 */
public class HttpManager {
    private final Retrofit retrofit = new Retrofit.Builder()
            .client(new OkHttpClient.Builder()
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("rentcar.identityUrl", "https://api.megvii.com/faceid/"))
            .build();

    public static HttpManager getInstance() {
        // Each call builds a new instance, and with it a fresh Retrofit and OkHttpClient.
        return new HttpManager();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
