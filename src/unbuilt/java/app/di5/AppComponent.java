/*
 * Builds the object graph for an intercom feature from an AppDependencies instance and the
 * Application. The constructor wires every provider once, in dependency order: each later provider
 * gets earlier ones as constructor arguments, and several are wrapped with SingletonProvider.wrap.
 * The create methods then draw on those providers to build use cases, stores and selectors on
 * demand, and createRegistry maps four view model classes to the factories built in the
 * constructor. Each nested provider class reads one value from AppDependencies and passes it
 * through Dagger's not-null check.
 */
package app.di5;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import camera.CameraRunnable;
import camera.CameraViewModel;

import collect.ArrayMap;

import com.google.android.gms.internal.measurement.q6_2;

import app.di.core.RepositoryHolder;

import intercom.domain.IntercomOpenerImpl;
import intercom.domain.RegisterPushTokenUseCase;
import intercom.domain.RepositoryStateSelector;

import net.calmelor.intercom.data.database.IntercomDatabase;

import app.provider2.NetworkApi;

import app.storage.EntranceDao;

public final class AppComponent extends BaseComponent {
    /**
     * Supplies the network API, repository holder, storage and session that the nested providers
     * and createSession read.
     */
    public final AppDependencies component;
    public javax.inject.Provider<viewmodel.ViewModelFactory> viewModelFactoryProvider;
    public javax.inject.Provider<remote.IntercomApi> intercomApiProvider;
    public scoping.InstanceProvider applicationProvider;
    public javax.inject.Provider<IntercomDatabase> databaseProvider;
    public javax.inject.Provider<EntranceDao> dataSourceProvider;
    public javax.inject.Provider<Context> contextProvider;
    public switching.QuinarySwitchProvider router;
    public CameraRunnable cameraService;
    public builders.TripleSwitchProvider eventService;
    public providers.SingleSwitchProvider sessionService;
    public javax.inject.Provider<app.navigation4.ComponentNavigator> componentNavigatorProvider;

    public AppComponent(AppDependencies component, Application application) {
        this.component = component;
        NetworkApiProvider networkApiProvider = new NetworkApiProvider(component);
        // The view model factory is built from the network API provider; the raw-typed local alias
        // lets the next line reuse the same wrapped provider that is stored in the field.
        javax.inject.Provider factoryProvider = viewModelFactoryProvider = scoping.SingletonProvider.wrap(new ViewModelFactoryProvider(networkApiProvider));
        // IntercomApiProvider gets the wrapped factory provider from the line above rather than a
        // new one.
        intercomApiProvider = scoping.SingletonProvider.wrap(new IntercomApiProvider(factoryProvider));
        // applicationProvider holds the application itself. The database, context, router and
        // session providers all draw from it.
        scoping.InstanceProvider applicationFactory = applicationProvider = scoping.InstanceProvider.of(application);
        // The database is built from the application, and the entrance DAO on the next line is
        // built from this same wrapped database provider.
        javax.inject.Provider databaseSource = databaseProvider = scoping.SingletonProvider.wrap(new DatabaseProvider(applicationFactory));
        this.dataSourceProvider = scoping.SingletonProvider.wrap(new EntranceDaoProvider(databaseSource));
        scoping.InstanceProvider applicationForContext = applicationProvider;
        // The context provider is also built from the application instance held by
        // applicationProvider.
        javax.inject.Provider contextSource = contextProvider = scoping.SingletonProvider.wrap(new ContextProvider(applicationForContext));
        bindings.UnarySwitchProvider contextBinding = new bindings.UnarySwitchProvider(7, contextSource);
        javax.inject.Provider<EntranceDao> entranceDaoProvider = this.dataSourceProvider;
        javax.inject.Provider<remote.IntercomApi> apiProvider = intercomApiProvider;
        // The store binding combines the entrance DAO, the intercom API and the context binding;
        // it is then shared by storeWiring and storeSessionBinding, and both of those feed the
        // router.
        assembly.TernarySwitchProvider storeBinding = new assembly.TernarySwitchProvider(entranceDaoProvider, apiProvider, contextBinding, 3);
        wiring.DelegatingSwitchProvider storeWiring = new wiring.DelegatingSwitchProvider(storeBinding, 9);
        providers.SingleSwitchProvider storeSessionBinding = new providers.SingleSwitchProvider(storeBinding, 7);
        modules.WrappingSwitchProvider apiModule = new modules.WrappingSwitchProvider(apiProvider, 9);
        // RepositoryProvider wraps the repository holder read from AppDependencies and is passed
        // to the router, the camera factory and the event factory alike.
        RepositoryHolderProvider repositoryHolderProvider = new RepositoryHolderProvider(component);
        RepositoryProvider repositoryProvider = new RepositoryProvider(repositoryHolderProvider);
        components.BinarySwitchProvider apiRepositoryBinding = new components.BinarySwitchProvider(apiModule, repositoryProvider, 6);
        scoping.InstanceProvider applicationForRouter = applicationProvider;
        // router is the factory that createRegistry registers for RouterViewModel.
        router = new switching.QuinarySwitchProvider(storeWiring, storeSessionBinding, apiRepositoryBinding, repositoryProvider, applicationForRouter, 3);
        // The API provider is wrapped twice in a chain before it reaches the camera factory.
        factories.ChainedSwitchProvider apiFactory = new factories.ChainedSwitchProvider(apiProvider, 4);
        factories.ChainedSwitchProvider apiFactoryChain = new factories.ChainedSwitchProvider(apiFactory, 5);
        // Key-value storage is read from AppDependencies and wrapped before it is handed to
        // CameraRunnable.
        KeyValueStorageProvider keyValueStorageSource = new KeyValueStorageProvider(component);
        StorageWrapperProvider storageWrapper = new StorageWrapperProvider(keyValueStorageSource);
        // cameraService is the factory that createRegistry registers for CameraViewModel; like the
        // router and event factories, it shares apiRepositoryBinding and repositoryProvider.
        cameraService = new CameraRunnable(apiRepositoryBinding, apiFactoryChain, storageWrapper, repositoryProvider);
        eventService = new builders.TripleSwitchProvider(storeWiring, apiRepositoryBinding, repositoryProvider, 1);
        // The session view model factory is built from the application instance alone.
        sessionService = new providers.SingleSwitchProvider(applicationForRouter, 8);
        // The component navigator is built from the session supplied by AppDependencies and
        // wrapped with SingletonProvider.wrap.
        SessionProvider sessionProvider = new SessionProvider(component);
        componentNavigatorProvider = scoping.SingletonProvider.wrap(new ComponentNavigatorProvider(sessionProvider));
    }

    @Override
    public final stores.IntercomStore createNavigator() {
        // Returns a new store from createStore on every call, typed as the IntercomStore
        // interface.
        return createStore();
    }

    @Override
    public final RegisterPushTokenUseCase createCache() {
        // Each call creates a new use case and repository; only the API comes from
        // intercomApiProvider.
        return new RegisterPushTokenUseCase(new repository.PushTokenRepository(intercomApiProvider.get()));
    }

    @Override
    public final feature.Tracker createTracker() {
        // Creates a new DefaultTracker on each call; it uses none of this component's providers.
        return new trackers.DefaultTracker();
    }

    @Override
    public final IntercomOpenerImpl createSession() {
        // The open repository is new on each call, while the shared repository comes from the
        // RepositoryHolder in AppDependencies; a null holder or a null repository() result fails a
        // precondition check before the opener is built.
        remote.IntercomApi api = intercomApiProvider.get();
        repository.IntercomOpenRepository openRepository = new repository.IntercomOpenRepository(api);
        RepositoryHolder holder = component.getRouter();
        Preconditions.checkNotNullFromComponent(holder);
        data.Repository sharedRepository = holder.repository();
        Preconditions.checkNotNullFromProvides(sharedRepository);
        return new IntercomOpenerImpl(openRepository, sharedRepository);
    }

    @Override
    public final RepositoryStateSelector createRouter() {
        // Each call wraps a new store from createStore in a new selector.
        return new RepositoryStateSelector(createStore());
    }

    public final repository.IntercomStoreImpl createStore() {
        // The DAO, API and context come from the providers wired in the constructor; the store and
        // its ContextResources wrapper are created on each call.
        return new repository.IntercomStoreImpl(dataSourceProvider.get(), intercomApiProvider.get(), new repository.ContextResources(contextProvider.get()));
    }

    /**
     * Builds a class-keyed lookup that maps the router, camera, event and session view model
     * classes to the factories stored in the constructor's fields. Each even index of entries
     * holds a key and the following odd index holds its factory, so the eight slots make four
     * pairs.
     */
    public final lookup.ClassKeyedFactory createRegistry() {
        // Alternating view model class keys and their factories.
        Object[] entries = new Object[8];
        entries[0] = routing.RouterViewModel.class;
        switching.QuinarySwitchProvider routerFactory = router;
        entries[1] = routerFactory;
        entries[2] = CameraViewModel.class;
        CameraRunnable cameraFactory = cameraService;
        entries[3] = cameraFactory;
        entries[4] = eventfeed.EventViewModel.class;
        builders.TripleSwitchProvider eventFactory = eventService;
        entries[5] = eventFactory;
        entries[6] = sessionscreen.SessionViewModel.class;
        providers.SingleSwitchProvider sessionFactory = sessionService;
        entries[7] = sessionFactory;
        q6_2.i(routing.RouterViewModel.class, routerFactory);
        q6_2.i(CameraViewModel.class, cameraFactory);
        q6_2.i(eventfeed.EventViewModel.class, eventFactory);
        q6_2.i(sessionscreen.SessionViewModel.class, sessionFactory);
        // The map is built from the four key and factory pairs in entries, and the lookup returned
        // below wraps it.
        ArrayMap map = ArrayMap.create(4, entries, null);
        return new lookup.ClassKeyedFactory(map, 1);
    }

    /**
     * Reads the network API from AppDependencies on every get() and throws if it is null; no value
     * is kept between calls.
     */
    public static final class NetworkApiProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public NetworkApiProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            NetworkApi networkApi = dependencies.getConfig();
            Preconditions.checkNotNullFromComponent(networkApi);
            return networkApi;
        }
    }

    /**
     * Reads the repository holder from AppDependencies on every get(), with the same not-null
     * check.
     */
    public static final class RepositoryHolderProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public RepositoryHolderProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            RepositoryHolder holder = dependencies.getRouter();
            Preconditions.checkNotNullFromComponent(holder);
            return holder;
        }
    }

    /**
     * Reads the key-value storage from AppDependencies on every get(), with the same not-null
     * check.
     */
    public static final class KeyValueStorageProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public KeyValueStorageProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            persistence.KeyValueStorage keyValueStorage = dependencies.getStorage();
            Preconditions.checkNotNullFromComponent(keyValueStorage);
            return keyValueStorage;
        }
    }

    /**
     * Reads the session from AppDependencies on every get(); the component navigator is built from
     * it.
     */
    public static final class SessionProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public SessionProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            auth.Session session = dependencies.getSession();
            Preconditions.checkNotNullFromComponent(session);
            return session;
        }
    }
}
