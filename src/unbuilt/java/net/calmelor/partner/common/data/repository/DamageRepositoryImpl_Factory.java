/*
 * Creates DamageRepositoryImpl for Dagger with a DamageDao pulled from its provider.
 */
package net.calmelor.partner.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.dao.DamageDao;

public final class DamageRepositoryImpl_Factory implements Factory<DamageRepositoryImpl> {
    private final Provider<DamageDao> damageDaoProvider;

    public DamageRepositoryImpl_Factory(Provider<DamageDao> damageDaoProvider) {
        this.damageDaoProvider = damageDaoProvider;
    }

    public static DamageRepositoryImpl_Factory create(Provider<DamageDao> damageDaoProvider) {
        return new DamageRepositoryImpl_Factory(damageDaoProvider);
    }

    public static DamageRepositoryImpl newInstance(DamageDao damageDao) {
        return new DamageRepositoryImpl(damageDao);
    }

    @Override // javax.inject.Provider
    public DamageRepositoryImpl get() {
        // The DAO provider is consulted on each call, and the factory keeps no repository
        // instance, so every get builds a new one.
        return newInstance(this.damageDaoProvider.get());
    }
}
