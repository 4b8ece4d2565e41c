/*
 * Builds a chain of wrapped providers from a session source and returns a new camera screen as its
 * navigation entry. The session is read lazily through the nested provider and feeds
 * TrackNetworkFactory. That wrapped result, stored as clientProvider, feeds
 * TrackHttpClientFactory, whose wrapped result feeds a SwitchingFactory with argument 3.
 */
package app.di.cams;

import dagger.internal.Preconditions;

import app.provider2.NetworkApi;
import balance.BalanceRepository;
import camsdata.CamsRepository;
import camsfeature.CamsComponentBase;
import camsscreen.CamsScreen;
import navigation.NavigationEntry;
import javax.inject.Provider;
import scoping.ScopedProvider;
import switching.SwitchingFactory;
import viewmodel.ViewModelFactory;

public final class CamsComponent extends CamsComponentBase {
    public Provider<ViewModelFactory> clientProvider;
    public Provider<CamsRepository> repositoryProvider;
    public Provider<BalanceRepository> balanceRepositoryProvider;

    public CamsComponent(SessionSource sessionSource) {
        SessionProvider sessionProvider = new SessionProvider(sessionSource);
        this.clientProvider = ScopedProvider.wrap(new TrackNetworkFactory(sessionProvider));
        this.repositoryProvider = ScopedProvider.wrap(new TrackHttpClientFactory(this.clientProvider));
        // Each step reads the field assigned on the line before it, so these three assignments
        // must keep this order.
        this.balanceRepositoryProvider = ScopedProvider.wrap(new SwitchingFactory(this.repositoryProvider, 3));
    }

    @Override
    public final NavigationEntry navigationEntry() {
        // Builds a new CamsScreen on every call instead of reusing one.
        return new CamsScreen();
    }

    /**
     * Reads the session from the source on each call and passes it to Preconditions.checkNotNullFromComponent before returning it.
     */
    public static final class SessionProvider implements Provider<NetworkApi> {
        public final SessionSource holder;

        public SessionProvider(SessionSource sessionSource) {
            this.holder = sessionSource;
        }

        @Override
        public final NetworkApi get() {
            NetworkApi session = this.holder.session();
            Preconditions.checkNotNullFromComponent(session);
            return session;
        }
    }
}
