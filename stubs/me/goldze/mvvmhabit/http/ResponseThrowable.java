// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.http.ResponseThrowable (library not served).
package me.goldze.mvvmhabit.http;

/** A failed request: the HTTP status (0 when there was no HTTP answer) and the cause's message. */
public class ResponseThrowable extends Exception {
    public final int code;

    public ResponseThrowable(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }
}
