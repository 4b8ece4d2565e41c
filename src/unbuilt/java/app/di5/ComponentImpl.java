/*
 * Keeps the four external values given to its constructor in final fields and returns them
 * unchanged from the AppDependencies getters. Nothing is checked here, so a null argument only
 * surfaces later, when AppComponent's providers or createSession run their not-null checks.
 */
package app.di5;

import app.di.core.RepositoryHolder;

import app.provider2.NetworkApi;

public final class ComponentImpl implements AppDependencies {
    public final NetworkApi config;
    public final RepositoryHolder router;
    public final persistence.KeyValueStorage storage;
    public final auth.Session session;

    /**
     * The argument order (config, session, storage, router) differs from the field and interface
     * order, so callers must follow this signature.
     */
    public ComponentImpl(final NetworkApi config, final auth.Session session, final persistence.KeyValueStorage storage, final RepositoryHolder router) {
        this.config = config;
        this.session = session;
        this.router = router;
        this.storage = storage;
    }

    @Override
    public NetworkApi getConfig() {
        return this.config;
    }

    @Override
    public RepositoryHolder getRouter() {
        return this.router;
    }

    @Override
    public persistence.KeyValueStorage getStorage() {
        return this.storage;
    }

    @Override
    public auth.Session getSession() {
        return this.session;
    }
}
