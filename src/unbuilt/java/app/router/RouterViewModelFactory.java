package app.router;

import app.account.di.ComponentProvider;
import navigation.ComponentNavigator;
import app.push.Synchronizer;
import routes.RouteRegistry;

/**
 * Builds a new RootViewModel on each get, taking fresh values from every provider.
 */
public final class RouterViewModelFactory implements fn.c_2 {
    public final gn.a_2<ComponentProvider> componentProvider;
    public final gn.a_2<ComponentNavigator> analyticsProvider;
    public final gn.a_2<Synchronizer> managerProvider;
    public final gn.a_2<RouteRegistry> navigatorProvider;

    /**
     * Field names do not match the types they hold; the constructor assigns them by parameter
     * name.
     */
    public RouterViewModelFactory(gn.a_2<ComponentProvider> componentProvider, gn.a_2<Synchronizer> managerProvider, gn.a_2<ComponentNavigator> analyticsProvider, gn.a_2<RouteRegistry> navigatorProvider) {
        this.componentProvider = componentProvider;
        this.managerProvider = managerProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // Argument order must follow the RootViewModel constructor: component provider,
        // synchronizer, navigator, route registry.
        return new RootViewModel(componentProvider.get(), managerProvider.get(), analyticsProvider.get(), navigatorProvider.get());
    }
}
