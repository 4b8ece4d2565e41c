/*
 * Creates PartnerSessionRepositoryImpl for Dagger, passing it the Android Context taken from the
 * stored provider.
 */
package net.calmelor.partner.common.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerSessionRepositoryImpl_Factory implements Factory<PartnerSessionRepositoryImpl> {
    private final Provider<Context> contextProvider;

    public PartnerSessionRepositoryImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PartnerSessionRepositoryImpl_Factory create(Provider<Context> contextProvider) {
        return new PartnerSessionRepositoryImpl_Factory(contextProvider);
    }

    public static PartnerSessionRepositoryImpl newInstance(Context context) {
        return new PartnerSessionRepositoryImpl(context);
    }

    @Override // javax.inject.Provider
    public PartnerSessionRepositoryImpl get() {
        // The Context is obtained here on each get, so the factory never holds a Context itself,
        // only the provider.
        return newInstance(this.contextProvider.get());
    }
}
