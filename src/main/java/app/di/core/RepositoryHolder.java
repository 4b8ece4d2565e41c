/*
 * Declares one accessor that hands callers an Analytics instance.
 */
package app.di.core;

import app.analytics.Analytics;

public interface RepositoryHolder {
    Analytics repository();
}
