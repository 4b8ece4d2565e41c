/*
 * Wires the application-wide object graph and hands out the Analytics instance built from it. The
 * constructor chains the Application into a context provider and then device info. It turns the
 * session holder into a provider that feeds two wrapped factories, and it combines the
 * application, device info, a handler factory and a pair of track API and app config into the
 * analytics provider. The constructor never reads the session itself; a read happens only when a
 * provider calls get.
 */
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
import javax.inject.Provider;
import dagger.internal.DelegateFactory;
import scoping.ScopedProvider;
import track.TrackApi;
import viewmodel.ViewModelFactory;

public final class AppComponent implements RepositoryHolder {
    public DelegateFactory applicationProvider;
    public ComponentProvider componentProvider;
    public Provider<DeviceInfoCollector> deviceInfoProvider;
    public Provider<Context> contextProvider;
    public ProviderFactory handlerFactory;
    public Provider<Analytics> analyticsProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<TrackApi> trackApiProvider;
    public Provider<AppConfig> appConfigProvider;

    public AppComponent(SessionHolder sessionHolder, Application application) {
        DelegateFactory applicationFactory = DelegateFactory.create(application);
        this.applicationProvider = applicationFactory;
        // Device info is built on this wrapped context provider, so the context link must exist
        // first.
        Provider<Context> context = ScopedProvider.wrap(new BaseContextFactory(applicationFactory));
        this.contextProvider = context;
        this.deviceInfoProvider = ScopedProvider.wrap(new DeviceInfoFactory(context));
        // Assignment order matters: handlerFactory and applicationProvider must be set before the
        // analytics provider reads these fields.
        this.handlerFactory = new ProviderFactory(this.applicationProvider, 3);
        ComponentProvider sessionProvider = new ComponentProvider(sessionHolder);
        this.componentProvider = sessionProvider;
        Provider<ViewModelFactory> viewModelFactory = ScopedProvider.wrap(new HttpClientFactory(sessionProvider));
        this.viewModelFactoryProvider = viewModelFactory;
        Provider<TrackApi> trackApi = ScopedProvider.wrap(new TrackApiFactory(viewModelFactory));
        this.trackApiProvider = trackApi;
        // App config comes from the same session provider as the view-model chain, so both see
        // whatever the holder returns at get time.
        Provider<AppConfig> appConfig = ScopedProvider.wrap(new NetworkApiFactory(this.componentProvider));
        this.appConfigProvider = appConfig;
        // PairFactory joins the track API and app config with argument 4; all four inputs must
        // already be assigned, which is why this step comes last.
        this.analyticsProvider = ScopedProvider.wrap(new AppCoreFactory(this.applicationProvider, this.deviceInfoProvider, this.handlerFactory, new PairFactory(trackApi, appConfig, 4)));
    }

    @Override
    public final Analytics repository() {
        // Each call goes through analyticsProvider.get(); whether the same instance comes back
        // depends on ScopedProvider.
        return this.analyticsProvider.get();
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
