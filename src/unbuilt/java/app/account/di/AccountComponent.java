package app.account.di;

import androidx.activity.a0_2;
import auth.TokenRepository;
import factories.TokenRepositoryFactory;
import network.HttpClient;
import session.RefreshTokenUseCaseImpl;
import yard.YardSession;

/**
 * Builds the token refresh use case from the supplied dependencies; the token repository provider
 * is wrapped once, so later gets reuse that wrapper.
 */
public final class AccountComponent extends BaseComponent {
    public final AccountDependencies dependencies;
    public gn.a_2<TokenRepository> repositoryProvider;

    public static final class NetworkClientProvider implements gn.a_2 {
        public final AccountDependencies dependencies;

        public NetworkClientProvider(AccountDependencies accountDependencies) {
            this.dependencies = accountDependencies;
        }

        @Override
        public final Object get() {
            // The client is checked by a0_2.r before it is returned.
            HttpClient httpClient = this.dependencies.httpClient();
            a0_2.r(httpClient);
            return httpClient;
        }
    }

    public AccountComponent(AccountDependencies accountDependencies) {
        this.dependencies = accountDependencies;
        // The network client provider is passed lazily, so the HTTP client is only fetched when a
        // token repository is built.
        this.repositoryProvider = fn.b_2.a(new TokenRepositoryFactory(new NetworkClientProvider(accountDependencies)));
    }

    @Override
    public final RefreshTokenUseCaseImpl createComponent() {
        // The token repository comes from the wrapped provider, while the yard session is fetched
        // fresh on each call.
        TokenRepository tokenRepository = repositoryProvider.get();
        YardSession yardSessionRepository = this.dependencies.repository();
        a0_2.r(yardSessionRepository);
        return new RefreshTokenUseCaseImpl(tokenRepository, yardSessionRepository);
    }
}
