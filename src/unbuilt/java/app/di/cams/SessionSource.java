/*
 * Declares a single accessor through which a NetworkApi session is obtained.
 */
package app.di.cams;

import app.provider2.NetworkApi;

public interface SessionSource {
    NetworkApi session();
}
