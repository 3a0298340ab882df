// Stand-in for the mvvmhabit library enum me.goldze.mvvmhabit.http.interceptor.logging.Level (library not served).
package me.goldze.mvvmhabit.http.interceptor.logging;

/** How much the logging interceptor writes: nothing, the request/status lines, plus headers, plus bodies. */
public enum Level {
    NONE, BASIC, HEADERS, BODY
}
