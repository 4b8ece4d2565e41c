/*
 * Stores a NetworkApi and SessionSettings given at construction and returns the stored NetworkApi
 * unchanged from session(), passing null through.
 */
package app.di.cams;

import app.provider2.NetworkApi;

import settings.SessionSettings;

public final class SessionWithSettings implements SessionSource {
    public final NetworkApi session;
    public final SessionSettings settings;

    public SessionWithSettings(NetworkApi networkApi, SessionSettings sessionSettings) {
        this.session = networkApi;
        this.settings = sessionSettings;
    }

    @Override
    public final NetworkApi session() {
        return this.session;
    }
}
