/*
 * Declares the four values AppComponent needs from outside: network API, repository holder,
 * key-value storage and session.
 */
package app.di5;

import app.di.core.RepositoryHolder;

import app.provider2.NetworkApi;

public interface AppDependencies {
    NetworkApi getConfig();

    RepositoryHolder getRouter();

    persistence.KeyValueStorage getStorage();

    auth.Session getSession();
}
