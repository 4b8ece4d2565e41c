/*
 * Dagger factory that assembles a RootViewModel from four providers. Nothing is cached: each get
 * call asks every provider for a value and builds a new view model. Whether the component
 * provider, synchronizer, navigator or intent handler is shared therefore depends only on how
 * those providers were set up.
 */
package app.router;

import app.account.di.ComponentProvider;
import navigation.ComponentNavigator;
import app.push.Synchronizer;
import startup.NavigationIntentHandler;

public final class RouterViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ComponentProvider> componentProvider;
    public final javax.inject.Provider<ComponentNavigator> componentNavigatorProvider;
    public final javax.inject.Provider<Synchronizer> synchronizerProvider;
    public final javax.inject.Provider<NavigationIntentHandler> navigationIntentHandlerProvider;

    /**
     * Parameters arrive as component, synchronizer, navigator, intent handler, which differs from
     * the field declaration order; each one is stored under its matching field.
     */
    public RouterViewModelFactory(javax.inject.Provider<ComponentProvider> componentProvider, javax.inject.Provider<Synchronizer> synchronizerProvider, javax.inject.Provider<ComponentNavigator> componentNavigatorProvider, javax.inject.Provider<NavigationIntentHandler> navigationIntentHandlerProvider) {
        this.componentProvider = componentProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.componentNavigatorProvider = componentNavigatorProvider;
        this.navigationIntentHandlerProvider = navigationIntentHandlerProvider;
    }

    @Override
    public final Object get() {
        // Argument order must follow the RootViewModel constructor: component provider,
        // synchronizer, navigator, intent handler.
        return new RootViewModel(componentProvider.get(), synchronizerProvider.get(), componentNavigatorProvider.get(), navigationIntentHandlerProvider.get());
    }
}
