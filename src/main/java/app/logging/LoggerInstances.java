/*
 * Creates one shared DebugLogger and one shared ReleaseLogger when the class is first initialized.
 */
package app.logging;

public final class LoggerInstances {
    public static final DebugLogger debugLogger;
    public static final ReleaseLogger releaseLogger;

    static {
        debugLogger = new DebugLogger();
        releaseLogger = new ReleaseLogger();
    }
}
