/*
 * Sends each level to the matching android.util.Log call and runs String.format on the message
 * only when arguments are given.
 */
package app.logging;

import android.util.Log;

public final class DebugLogger implements LogSink {
    @Override
    public final void debug(String tag, String body, Object... args) {
        // With no args the text is logged as is, so a lone '%' is harmless. With args, debug("T",
        // "n=%d", 5) logs "n=5", and a pattern that does not match its args throws from
        // String.format.
        Log.d(tag, args.length != 0 ? String.format(body, args) : body);
    }

    @Override
    public final void error(String tag, String error, Object... args) {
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
