// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.http.ResponseThrowable (library not served).
package me.goldze.mvvmhabit.http;

/** A failed request, with the cause's message. */
public class ResponseThrowable extends Exception {

    public ResponseThrowable(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
