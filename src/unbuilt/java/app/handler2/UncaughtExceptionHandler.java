/*
 * Coroutine exception handler that, on Android API levels 26 and 27 only, passes the exception to
 * the platform's uncaught-exception pre-handler, found by reflection on Thread. The lookup runs
 * once: the field starts as this, then holds the Method or null, so later calls skip reflection.
 * On other API levels the handler does nothing. Any failure, including one thrown by the
 * pre-handler itself, is rethrown to the caller without wrapping.
 */
package app.handler2;

import android.os.Build;

import async.ExceptionHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionHandler extends coroutines.ContextElement implements ExceptionHandler {
    // Holds this until the pre-handler method has been looked up.
    private volatile Object preHandler = this;

    public UncaughtExceptionHandler() {
        super(ExceptionHandler.Key.INSTANCE);
    }

    @Override
    public void handleException(coroutines.Context context, Throwable exception) {
        try {
            Method method;
            // Forward to the platform pre-handler on API 26 and 27 only.
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
                Object object = this.preHandler;
                if (object != this) {
                    method = (Method) object;
                } else {
                    method = null;
                    try {
                        // Only a public static method is kept; any other method, or a lookup
                        // failure, leaves method null.
                        Method method2 = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        boolean usable = false;
                        if (Modifier.isPublic(method2.getModifiers()) && Modifier.isStatic(method2.getModifiers())) {
                            usable = true;
                        }
                        if (usable) {
                            method = method2;
                        }
                    } catch (Throwable unused) {
                    }
                    // Null is stored as well, so a failed lookup is not retried; two threads
                    // racing here only repeat the same lookup.
                    this.preHandler = method;
                }
                // A null receiver works because the kept method is static; a result that is not an
                // UncaughtExceptionHandler is ignored.
                Object invoke = method != null ? method.invoke(null, new Object[0]) : null;
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
