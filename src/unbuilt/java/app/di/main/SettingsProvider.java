/*
 * Declares one accessor through which the main component's settings provider obtains
 * SessionSettings.
 */
package app.di.main;

import settings.SessionSettings;

public interface SettingsProvider {
    SessionSettings settings();
}
