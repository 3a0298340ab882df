// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.http.interceptor.logging.LoggingInterceptor (library
// not served).
package me.goldze.mvvmhabit.http.interceptor.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** Writes each request and response to android.util.Log at the builder's priority, level and tags. */
public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes on unchanged. The library's builder can also add headers and query
        // parameters to every request, which this builder cannot.
        Request request = chain.request();
        if (!builder.loggable || builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        String out = request.method() + " " + request.url();
        if (builder.level != Level.BASIC) {
            out += "\n" + request.headers();
        }
        if (builder.level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            out += "\n" + buffer.readUtf8();
        }
        // Each request and each response is written as one plain Log.println entry. The library's
        // interceptor prints them in bordered blocks and pretty-prints JSON bodies.
        Log.println(builder.priority, builder.requestTag, out);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        out = response.code() + " " + response.message() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)";
        if (builder.level != Level.BASIC) {
            out += "\n" + response.headers();
        }
        if (builder.level == Level.BODY) {
            out += "\n" + response.peekBody(Long.MAX_VALUE).string();
        }
        Log.println(builder.priority, builder.responseTag, out);
        return response;
    }

    public static class Builder {
        boolean loggable;
        Level level = Level.BASIC;
        int priority = Log.INFO;
        String requestTag = "Request";
        String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
