package app.router;

import app.account.di.ComponentProvider;
import navigation.ComponentNavigator;
import app.push.Synchronizer;
import startup.NavigationIntentHandler;

/**
 * Builds a new RootViewModel on each get, taking fresh values from every provider.
 */
public final class RouterViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ComponentProvider> componentProvider;
    public final javax.inject.Provider<ComponentNavigator> analyticsProvider;
    public final javax.inject.Provider<Synchronizer> managerProvider;
    public final javax.inject.Provider<NavigationIntentHandler> navigatorProvider;

    /**
     * Field names do not match the types they hold; the constructor assigns them by parameter
     * name.
     */
    public RouterViewModelFactory(javax.inject.Provider<ComponentProvider> componentProvider, javax.inject.Provider<Synchronizer> managerProvider, javax.inject.Provider<ComponentNavigator> analyticsProvider, javax.inject.Provider<NavigationIntentHandler> navigatorProvider) {
        this.componentProvider = componentProvider;
        this.managerProvider = managerProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // Argument order must follow the RootViewModel constructor: component provider,
        // synchronizer, navigator, intent handler.
        return new RootViewModel(componentProvider.get(), managerProvider.get(), analyticsProvider.get(), navigatorProvider.get());
    }
}
