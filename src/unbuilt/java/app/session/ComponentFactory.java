/*
 * Builds objects for dependency injection from two injected providers, with the kind of object
 * fixed by an index given at construction. Each get() call reads both providers and passes their
 * values, first then second, to one of three constructors. Every call returns a new instance.
 */
package app.session;

import android.content.Context;

import app.elvavio.ElvavioViewModel;

import platform.PlatformService;
import platform.PlatformSettings;

import remote.SessionRemoteSource;

import app.resources.StringProvider;

import response.ResponseHandler;

import yard.YardSession;

public final class ComponentFactory implements dagger.internal.Factory {
    /**
     * Selects the product: 0 builds a session repository, 1 a view model, and any other value a
     * platform service.
     */
    public final int index;

    public final javax.inject.Provider firstProvider;

    public final javax.inject.Provider secondProvider;

    /**
     * The first provider always supplies the first constructor argument and the second provider
     * the second, so swapping them breaks the casts in get().
     */
    public ComponentFactory(javax.inject.Provider provider, javax.inject.Provider provider2, int i) {
        this.index = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        int i = this.index;
        javax.inject.Provider provider = this.secondProvider;
        javax.inject.Provider provider2 = this.firstProvider;
        switch (i) {
            case 0:
                SessionRemoteSource remoteSource = (SessionRemoteSource) provider2.get();
                ResponseHandler responseHandler = (ResponseHandler) provider.get();
                return new SessionRepositoryImpl(remoteSource, responseHandler);
            case 1:
                StringProvider stringProvider = (StringProvider) provider2.get();
                YardSession yardSession = (YardSession) provider.get();
                return new ElvavioViewModel(stringProvider, yardSession);
            // Any index other than 0 or 1, including negative values, ends up here.
            default:
                Context context = (Context) provider2.get();
                PlatformSettings settings = (PlatformSettings) provider.get();
                return new PlatformService(context, settings);
        }
    }
}
