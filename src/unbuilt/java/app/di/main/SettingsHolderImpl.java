/*
 * Keeps a NetworkApi and SessionSettings from construction and returns the stored settings from
 * settings(), passing null through; the NetworkApi is exposed as a public field.
 */
package app.di.main;

import app.provider2.NetworkApi;

import settings.SessionSettings;

public final class SettingsHolderImpl implements SettingsProvider {
    public final NetworkApi session;
    public final SessionSettings settings;

    public SettingsHolderImpl(NetworkApi networkApi, SessionSettings sessionSettings) {
        this.session = networkApi;
        this.settings = sessionSettings;
    }

    @Override
    public final SessionSettings settings() {
        return this.settings;
    }
}
