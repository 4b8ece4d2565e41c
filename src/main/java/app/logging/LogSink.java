/*
 * Log target for debug, info, warn and error calls, each with a tag, a format string and
 * arguments; the WithThrowable forms also take an exception.
 */
package app.logging;

public interface LogSink {
    void debug(String tag, String body, Object... args);

    void error(String tag, String error, Object... args);

    void warn(String tag, String warning, Object... args);

    void errorWithThrowable(Exception error, String tag, String msg, Object... args);

    void warnWithThrowable(Exception error, String tag, String msg, Object... args);

    void info(String tag, String msg, Object... args);
}
