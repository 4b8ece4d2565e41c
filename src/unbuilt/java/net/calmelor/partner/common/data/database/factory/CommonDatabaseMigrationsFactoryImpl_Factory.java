/*
 * Dagger factory for CommonDatabaseMigrationsFactoryImpl, which needs no dependencies.
 */
package net.calmelor.partner.common.data.database.factory;

import dagger.internal.Factory;

public final class CommonDatabaseMigrationsFactoryImpl_Factory implements Factory<CommonDatabaseMigrationsFactoryImpl> {
  @Override
  public CommonDatabaseMigrationsFactoryImpl get() {
    // Nothing is cached here: each get builds a new instance through newInstance.
    return newInstance();
  }

  public static CommonDatabaseMigrationsFactoryImpl_Factory create() {
    // Every create call returns the same factory, held by the nested class and set up when that
    // class is first used.
    return InstanceHolder.INSTANCE;
  }

  public static CommonDatabaseMigrationsFactoryImpl newInstance() {
    return new CommonDatabaseMigrationsFactoryImpl();
  }

  public static final class InstanceHolder {
    private static final CommonDatabaseMigrationsFactoryImpl_Factory INSTANCE = new CommonDatabaseMigrationsFactoryImpl_Factory();

    private InstanceHolder() {}
  }
}
