/*
 * Dagger factory producing a new ContractViewModel on every get call from five providers: profile,
 * contracts, balance, analytics and YardSession. No instance is cached here, so sharing across
 * view models depends on the providers passed in.
 */
package app.contract.ui;

import app.analytics.Analytics;
import balance.BalanceRepository;
import balance.BalanceRepositoryProvider;
import core.CoreComponent;
import data.ContractsRepositoryProvider;
import profile.ProfileRepository;
import profile.ProfileRepositoryProvider;
import repository.ContractsRepository;
import yard.YardSession;

public final class ViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Analytics> analyticsProvider;
    public final javax.inject.Provider<BalanceRepository> balanceProvider;
    public final javax.inject.Provider<ContractsRepository> contractsProvider;
    public final javax.inject.Provider<ProfileRepository> profileProvider;
    /**
     * Supplies the YardSession, the fifth ContractViewModel argument.
     */
    public final javax.inject.Provider<YardSession> repositoryProvider;

    /**
     * Concrete provider types are accepted and stored as plain Providers; their order here matches
     * the ContractViewModel argument order used in get.
     */
    public ViewModelFactory(ProfileRepositoryProvider profileFactory, ContractsRepositoryProvider repositoryFactory, BalanceRepositoryProvider balanceFactory, CoreComponent.AnalyticsProvider analyticsFactory, CoreComponent.YardSessionProvider repoFactory) {
        this.profileProvider = profileFactory;
        this.contractsProvider = repositoryFactory;
        this.balanceProvider = balanceFactory;
        this.analyticsProvider = analyticsFactory;
        this.repositoryProvider = repoFactory;
    }

    @Override
    public final Object get() {
        return new ContractViewModel(this.profileProvider.get(), this.contractsProvider.get(), this.balanceProvider.get(), this.analyticsProvider.get(), this.repositoryProvider.get());
    }
}
