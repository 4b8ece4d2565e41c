package app.logging;

import com.google.android.gms.internal.measurement.l0_2;

import hq.g0_2;

public final class LoggerInstances {
    public static final DebugLogger debugLogger;
    public static final ReleaseLogger releaseLogger;

    static {
        new g0_2(19);
        // Both loggers are created once when this class initialises and shared afterwards.
        debugLogger = new DebugLogger();
        releaseLogger = new ReleaseLogger();
        new l0_2();
    }
}
