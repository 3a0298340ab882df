package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Installed by ApiClient next to the header interceptor. Requests pass through unchanged.
 */
public class ContextInterceptor implements Interceptor {

    public ContextInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
