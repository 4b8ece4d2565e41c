/*
 * Declares a single accessor through which a NetworkApi session is obtained.
 */
package app.di.core;

import app.provider2.NetworkApi;

public interface SessionHolder {
    NetworkApi session();
}
