package app.di.core;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import app.analytics.Analytics;
import app.analytics.DeviceInfoCollector;
import app.provider2.NetworkApi;

import combine.PairFactory;
import config.AppConfig;
import modules.ProviderFactory;
import providers.Provider;
import scoping.DelegateFactory;
import scoping.ScopedProvider;
import track.TrackApi;
import viewmodel.ViewModelFactory;

/**
 * Wires the core graph. Scoped providers create each object once, so repository() keeps returning
 * the same Analytics.
 */
public final class AppComponent implements RepositoryHolder {
    public DelegateFactory applicationProvider;
    public ComponentProvider componentProvider;
    public Provider<DeviceInfoCollector> cameraRepositoryProvider;
    public Provider<Context> contextProvider;
    public ProviderFactory handlerFactory;
    public Provider<Analytics> repositoryProvider;
    public Provider<ViewModelFactory> executorProvider;
    public Provider<TrackApi> engineProvider;
    public Provider<AppConfig> networkClientProvider;

    public AppComponent(SessionHolder sessionHolder, Application application) {
        DelegateFactory applicationFactory = DelegateFactory.create(application);
        this.applicationProvider = applicationFactory;
        // The context must be built before the device info factory, which takes it as a
        // dependency.
        Provider<Context> context = ScopedProvider.wrap(new BaseContextFactory(applicationFactory));
        this.contextProvider = context;
        this.cameraRepositoryProvider = ScopedProvider.wrap(new DeviceInfoFactory(context));
        // Assignment order matters: handlerFactory and applicationProvider must be set before the
        // repository provider reads these fields.
        this.handlerFactory = new ProviderFactory(this.applicationProvider, 3);
        ComponentProvider sessionProvider = new ComponentProvider(sessionHolder);
        this.componentProvider = sessionProvider;
        Provider<ViewModelFactory> viewModelFactory = ScopedProvider.wrap(new HttpClientFactory(sessionProvider));
        this.executorProvider = viewModelFactory;
        Provider<TrackApi> trackApi = ScopedProvider.wrap(new TrackApiFactory(viewModelFactory));
        this.engineProvider = trackApi;
        Provider<AppConfig> appConfig = ScopedProvider.wrap(new NetworkApiFactory(this.componentProvider));
        this.networkClientProvider = appConfig;
        // Analytics is built last because it needs the application, device info, handler, and a
        // pair of track API and config.
        this.repositoryProvider = ScopedProvider.wrap(new AppCoreFactory(this.applicationProvider, this.cameraRepositoryProvider, this.handlerFactory, new PairFactory(trackApi, appConfig, 4)));
    }

    @Override
    public final Analytics repository() {
        return this.repositoryProvider.get();
    }

    /**
     * Reads the session from the holder on every call and passes it to Preconditions.checkNotNullFromComponent before returning it.
     */
    public static final class ComponentProvider implements Provider<NetworkApi> {
        public final SessionHolder holder;

        public ComponentProvider(SessionHolder sessionHolder) {
            this.holder = sessionHolder;
        }

        @Override
        public final NetworkApi get() {
            NetworkApi session = this.holder.session();
            Preconditions.checkNotNullFromComponent(session);
            return session;
        }
    }
}
