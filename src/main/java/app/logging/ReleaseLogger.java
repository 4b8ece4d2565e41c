/*
 * Logs through android.util.Log the same way DebugLogger does, formatting only when arguments are
 * given, except that debug calls are dropped.
 */
package app.logging;

import android.util.Log;

public final class ReleaseLogger implements LogSink {
    /**
     * Discards its input without formatting, so neither debug text nor a bad format pattern has
     * any effect here.
     */
    @Override
    public final void debug(String tag, String body, Object... args) {
    }

    @Override
    public final void error(String tag, String error, Object... args) {
        // Format errors can still throw here, because String.format runs before Log.e whenever
        // args is non-empty.
        Log.e(tag, args.length != 0 ? String.format(error, args) : error);
    }

    @Override
    public final void warn(String tag, String warning, Object... args) {
        Log.w(tag, args.length != 0 ? String.format(warning, args) : warning);
    }

    @Override
    public final void errorWithThrowable(Exception exception, String tag, String error, Object... args) {
        Log.e(tag, args.length != 0 ? String.format(error, args) : error, exception);
    }

    @Override
    public final void warnWithThrowable(Exception exception, String tag, String warning, Object... args) {
        Log.w(tag, args.length != 0 ? String.format(warning, args) : warning, exception);
    }

    @Override
    public final void info(String tag, String msg, Object... args) {
        Log.i(tag, args.length != 0 ? String.format(msg, args) : msg);
    }
}
