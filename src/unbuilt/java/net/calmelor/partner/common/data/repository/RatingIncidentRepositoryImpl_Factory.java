/*
 * Builds RatingIncidentRepositoryImpl for Dagger with an AppealDao from its provider, the same DAO
 * type that AppealRepositoryImpl_Factory uses.
 */
package net.calmelor.partner.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.dao.AppealDao;

public final class RatingIncidentRepositoryImpl_Factory implements Factory<RatingIncidentRepositoryImpl> {
    private final Provider<AppealDao> appealDaoProvider;

    public RatingIncidentRepositoryImpl_Factory(Provider<AppealDao> appealDaoProvider) {
        this.appealDaoProvider = appealDaoProvider;
    }

    public static RatingIncidentRepositoryImpl_Factory create(Provider<AppealDao> appealDaoProvider) {
        return new RatingIncidentRepositoryImpl_Factory(appealDaoProvider);
    }

    public static RatingIncidentRepositoryImpl newInstance(AppealDao appealDao) {
        return new RatingIncidentRepositoryImpl(appealDao);
    }

    @Override // javax.inject.Provider
    public RatingIncidentRepositoryImpl get() {
        // Whether this repository and the appeal repository share one AppealDao depends on the
        // provider's scope, since this factory fetches a fresh value on each call.
        return newInstance(this.appealDaoProvider.get());
    }
}
