/*
 * Builds RefreshTokenUseCaseImpl instances from an AccountDependencies object. The constructor
 * wires the HttpClient into TokenRepositoryFactory through NetworkClientProvider and wraps that
 * factory in DoubleCheck. Each createComponent call then pairs the cached ApiService with a
 * YardSession fetched again from the dependencies.
 */
package app.account.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import factories.TokenRepositoryFactory;
import network.HttpClient;
import session.RefreshTokenUseCaseImpl;
import session.YardSession;
import sessionapi.ApiService;

public final class AccountComponent extends BaseComponent {
    public final AccountDependencies dependencies;
    /**
     * DoubleCheck runs the wrapped factory at most once, so every use case built by this component
     * shares one ApiService.
     */
    public javax.inject.Provider<ApiService> repositoryProvider;

    /**
     * Adapts AccountDependencies.httpClient to a Provider, so a null client throws
     * NullPointerException instead of reaching the factory.
     */
    public static final class NetworkClientProvider implements javax.inject.Provider {
        public final AccountDependencies dependencies;

        public NetworkClientProvider(AccountDependencies accountDependencies) {
            this.dependencies = accountDependencies;
        }

        @Override
        public final Object get() {
            // The client is checked for null before it is returned.
            HttpClient httpClient = this.dependencies.httpClient();
            Preconditions.checkNotNullFromComponent(httpClient);
            return httpClient;
        }
    }

    public AccountComponent(AccountDependencies accountDependencies) {
        this.dependencies = accountDependencies;
        this.repositoryProvider = DoubleCheck.provider(new TokenRepositoryFactory(new NetworkClientProvider(accountDependencies)));
    }

    @Override
    public final RefreshTokenUseCaseImpl createComponent() {
        ApiService tokenRepository = repositoryProvider.get();
        YardSession yardSessionRepository = this.dependencies.repository();
        // A null session throws NullPointerException here, before any use case is created.
        Preconditions.checkNotNullFromComponent(yardSessionRepository);
        return new RefreshTokenUseCaseImpl(tokenRepository, yardSessionRepository);
    }
}
