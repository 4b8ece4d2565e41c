/*
 * Static entry point that forwards every log call unchanged to sink. Sink starts as the shared
 * ReleaseLogger and is public and mutable, so replacing it redirects all callers at once.
 */
package app.logging;

public final class AppLog {
    /**
     * Reading this default initializes LoggerInstances, so both shared sinks exist before the
     * first log call.
     */
    public static LogSink sink = LoggerInstances.releaseLogger;
    public static boolean enabled = false;

    public static void debug(String tag, String body, Object... args) {
        sink.debug(tag, body, args);
    }

    public static void errorWithThrowable(Exception error, String tag, String msg, Object... args) {
        sink.errorWithThrowable(error, tag, msg, args);
    }

    public static void error(String tag, String error, Object... args) {
        sink.error(tag, error, args);
    }

    public static void info(String tag, String msg, Object... args) {
        sink.info(tag, msg, args);
    }

    public static void warnWithThrowable(Exception error, String tag, String msg, Object... args) {
        sink.warnWithThrowable(error, tag, msg, args);
    }

    public static void warn(String tag, String warning, Object... args) {
        sink.warn(tag, warning, args);
    }
}
