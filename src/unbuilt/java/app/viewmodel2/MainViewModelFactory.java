/*
 * Dagger factory that builds a new MainViewModel on each get. It pulls one value from each of its
 * seven providers at that moment and passes them in constructor order. Whether those values are
 * shared between view models depends on how each provider is scoped.
 */
package app.viewmodel2;

import accesscode.AccessCodeInteractor;
import accesscode.AccessCodeRepository;
import accesscode.AccessCodeSettings;
import accesscode.AccessCodeStorage;

import android.app.Application;

import app.analytics.Analytics;
import app.di.ProvideAnalyticsFactory;
import app.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory {
    public final Provider<AccessCodeRepository> repositoryProvider;
    public final Provider<AccessCodeSettings> settingsProvider;
    public final Provider<AccessCodeStorage> storageProvider;
    public final Provider<AccessCodeInteractor> interactorProvider;
    public final Provider<StringProvider> stringProviderProvider;
    public final Provider<Analytics> analyticsProvider;
    public final Provider<Application> applicationProvider;

    @Override
    public final Object get() {
        // Argument order must match MainViewModel's constructor. Because the factory's constructor
        // accepts raw Providers, a provider of the wrong type fails only here, with
        // ClassCastException.
        return new MainViewModel(this.repositoryProvider.get(), this.settingsProvider.get(), this.storageProvider.get(), this.interactorProvider.get(), this.stringProviderProvider.get(), this.analyticsProvider.get(), this.applicationProvider.get());
    }

    /**
     * analyticsProvider is typed as ProvideAnalyticsFactory, which ties this factory to that
     * specific Analytics provider class.
     */
    public MainViewModelFactory(Provider repositoryProvider, Provider settingsProvider, Provider storageProvider, Provider interactorProvider, Provider stringProviderProvider, ProvideAnalyticsFactory analyticsProvider, Provider applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.interactorProvider = interactorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.analyticsProvider = analyticsProvider;
        this.applicationProvider = applicationProvider;
    }
}
