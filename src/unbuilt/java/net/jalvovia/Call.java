/*
 * Declares a request handle that can be enqueued with a callback, cancelled and inspected, plus a
 * Factory that turns a Request2 into a CallImpl.
 */
package net.jalvovia;

public interface Call extends Cloneable {
    void enqueue(Callback callback);

    void cancel();

    boolean isExecuted();

    Request2 request();

    public interface Factory {
        calls.CallImpl newCall(Request2 request);
    }
}
