/*
 * Declares hooks that receive request headers, and response headers with their protocol list;
 * DEFAULT holds an instance created when the interface initializes.
 */
package net.jalvovia;

import com.google.android.gms.internal.measurement.d1_2;

import java.util.List;

public interface Dispatcher {
    d1_2 DEFAULT = new d1_2();

    void onRequest(Headers headers);

    void onResponses(Headers headers, List<Protocol> protocols);
}
