/*
 * Wires the main feature's object graph from an Application and a settings provider, and returns
 * the main screen as its navigation entry. The constructor builds providers in dependency order.
 * Context feeds a switching helper, config and prefs come from the application, and those three
 * feed the network repository. That repository fans out into eight factories packed into the cache
 * module. Separate chains produce the navigator from the settings, the camera store and yard
 * session, the intercom API, and snapshots and events, and the last three of these converge in the
 * player provider.
 */
package app.di.main;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import bound.BoundFactory;
import cache.CacheModule;
import camerastore.CameraStore;
import clients.ConfigClient;
import clients.PrefsClient;
import clients.SnapshotClient;
import intercom.IntercomFeatureApi;
import keyed.KeyedFactory;
import mainfeature.MainComponentBase;
import mainrepo.NetworkRepository;
import mainrepo.PlayerRepository;
import mainscreen.MainScreen;
import mainscreen.MainScreenFactory;
import modules.ApplicationModule;
import modules.ProviderFactory;
import navigation.ComponentNavigator;
import navigation.NavigationEntry;
import network.NetworkFactory;
import javax.inject.Provider;
import dagger.internal.DelegateFactory;
import scoping.ScopedProvider;
import settings.SessionSettings;
import sourcefactory.SourceFactory;
import switching.SwitchingFactory;
import triple.TripleFactory;

import wearos.intercom.IntercomResultPublisher;

import yard.YardSession;

public final class MainComponent extends MainComponentBase {
    public DelegateFactory applicationProvider;
    public CacheModule cacheModule;
    public ApplicationModule appModule;
    public Provider<NetworkRepository> networkProvider;
    public SwitchingFactory factoryHelper;
    public Provider<IntercomFeatureApi> intercomFeatureApiProvider;
    public Provider<ConfigClient> configProvider;
    public Provider<IntercomResultPublisher> eventProvider;
    public Provider<SnapshotClient> snapshotProvider;
    public Provider<PrefsClient> prefsProvider;
    public Provider<CameraStore> cameraProvider;
    public Provider<PlayerRepository> playerProvider;
    /**
     * Set by the field initialiser from a shared factory instance, so it is assigned before the
     * constructor body runs.
     */
    public Provider<MainScreen> uiStateProvider = ScopedProvider.wrap(MainScreenFactory.InstanceHolder.INSTANCE);
    public Provider<Context> contextProvider;
    public Provider<ComponentNavigator> componentNavigatorProvider;
    public Provider<YardSession> yardSessionProvider;

    public MainComponent(SettingsProvider settingsProvider, Application application) {
        DelegateFactory applicationFactory = DelegateFactory.create(application);
        this.applicationProvider = applicationFactory;
        Provider<Context> context = ScopedProvider.wrap(new BaseContextProvider(applicationFactory));
        this.contextProvider = context;
        // The helper wraps the context provider and is passed to the network factory as its first
        // input.
        this.factoryHelper = new SwitchingFactory(context, 4);
        this.configProvider = ScopedProvider.wrap(new ApplicationContextFactory(this.applicationProvider));
        Provider<PrefsClient> prefs = ScopedProvider.wrap(new ContextFactory(this.applicationProvider));
        this.prefsProvider = prefs;
        // The network repository needs the helper, config and prefs, so all three are assigned
        // before it; the 2 is passed through as given.
        Provider<NetworkRepository> network = ScopedProvider.wrap(new NetworkFactory(this.factoryHelper, this.configProvider, prefs, 2));
        this.networkProvider = network;
        // The eight factories share the network provider and differ only in type and integer:
        // switching 5 and 6, keyed 9 and 10, source 1 and 2, bound 7 and 8.
        SwitchingFactory firstSwitching = new SwitchingFactory(network, 5);
        KeyedFactory firstKeyed = new KeyedFactory(9, network);
        SourceFactory firstSource = new SourceFactory(network, 1);
        BoundFactory firstBound = new BoundFactory(network, 7);
        SwitchingFactory secondSwitching = new SwitchingFactory(network, 6);
        KeyedFactory secondKeyed = new KeyedFactory(10, network);
        SourceFactory secondSource = new SourceFactory(network, 2);
        BoundFactory secondBound = new BoundFactory(network, 8);
        // The argument order puts the first set before the second, so swapping them changes which
        // factory fills each constructor slot.
        this.cacheModule = new CacheModule(firstSwitching, firstKeyed, firstSource, firstBound, secondSwitching, secondKeyed, secondSource, secondBound);
        // Given argument 5 and the raw application provider rather than the wrapped context link.
        this.appModule = new ApplicationModule(5, this.applicationProvider);
        // Settings are read lazily through SessionSettingsProvider, so this navigator does not
        // depend on the network chain.
        Provider<ComponentNavigator> navigator = ScopedProvider.wrap(new NavigationApiFactory(new SessionSettingsProvider(settingsProvider)));
        this.componentNavigatorProvider = navigator;
        Provider<CameraStore> cameras = ScopedProvider.wrap(new AnalyticsFactory(this.applicationProvider));
        this.cameraProvider = cameras;
        // The session depends on the camera store built just above.
        Provider<YardSession> yardSession = ScopedProvider.wrap(new CommonApiFactory(cameras));
        this.yardSessionProvider = yardSession;
        Provider<IntercomFeatureApi> intercomFeatureApi = ScopedProvider.wrap(new ServiceFactory(this.applicationProvider));
        this.intercomFeatureApiProvider = intercomFeatureApi;
        // Snapshots come straight from the application provider, and the event publisher is then
        // built on them with argument 7.
        Provider<SnapshotClient> snapshots = ScopedProvider.wrap(new NavigationContextFactory(this.applicationProvider));
        this.snapshotProvider = snapshots;
        Provider<IntercomResultPublisher> events = ScopedProvider.wrap(new ProviderFactory(snapshots, 7));
        this.eventProvider = events;
        // The player needs the session, the intercom API and the events, so it is wired after all three.
        this.playerProvider = ScopedProvider.wrap(new TripleFactory(yardSession, intercomFeatureApi, events, 2));
    }

    @Override
    public final NavigationEntry navigationEntry() {
        // Uses the field-initialised provider, which the constructor never reassigns.
        return this.uiStateProvider.get();
    }

    /**
     * Reads settings from the holder on each call and passes them to Preconditions.checkNotNullFromComponent before returning them.
     */
    public static final class SessionSettingsProvider implements Provider<SessionSettings> {
        public final SettingsProvider holder;

        public SessionSettingsProvider(SettingsProvider settingsProvider) {
            this.holder = settingsProvider;
        }

        @Override
        public final SessionSettings get() {
            SessionSettings settings = this.holder.settings();
            Preconditions.checkNotNullFromComponent(settings);
            return settings;
        }
    }
}
