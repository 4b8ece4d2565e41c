/*
 * Receives the outcome of an enqueued call: either a response, or the call together with the
 * IOException that ended it.
 */
package net.jalvovia;

import java.io.IOException;

public interface Callback {
    void onResponse(Response response) throws IOException;

    void onFailure(calls.CallImpl call, IOException exception);
}
