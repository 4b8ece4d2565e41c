/*
 * Declares the four factory methods an intercom feature exposes on top of FeatureApi; AppComponent
 * implements them and builds a new object on each call.
 */
package app.di5;

import intercom.domain.IntercomOpenerImpl;
import intercom.domain.RegisterPushTokenUseCase;
import intercom.domain.RepositoryStateSelector;

public interface IntercomFeatureApi extends feature.FeatureApi {
    RegisterPushTokenUseCase createCache();

    IntercomOpenerImpl createSession();

    RepositoryStateSelector createRouter();

    stores.IntercomStore createNavigator();
}
