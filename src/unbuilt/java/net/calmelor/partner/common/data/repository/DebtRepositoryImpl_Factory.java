/*
 * Supplies DebtRepositoryImpl, which takes no dependencies. create returns one shared factory, yet
 * each get still builds a new repository.
 */
package net.calmelor.partner.common.data.repository;

import dagger.internal.Factory;

public final class DebtRepositoryImpl_Factory implements Factory<DebtRepositoryImpl> {

    /**
     * The JVM initializes this holder only on first access, so the shared factory is built on the
     * first create call.
     */
    public static final class InstanceHolder {
        private static final DebtRepositoryImpl_Factory INSTANCE = new DebtRepositoryImpl_Factory();

        private InstanceHolder() {
        }
    }

    public static DebtRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DebtRepositoryImpl newInstance() {
        return new DebtRepositoryImpl();
    }

    @Override // javax.inject.Provider
    public DebtRepositoryImpl get() {
        return newInstance();
    }
}
