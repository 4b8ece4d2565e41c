/*
 * Keeps the NetworkApi given at construction and returns it as-is from session(), including null.
 */
package app.di.core;

import app.provider2.NetworkApi;

public final class SessionHolderImpl implements SessionHolder {
    public final NetworkApi session;

    @Override
    public final NetworkApi session() {
        return this.session;
    }

    public SessionHolderImpl(NetworkApi networkApi) {
        this.session = networkApi;
    }
}
