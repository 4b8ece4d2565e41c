/*
 * Supplies the DamageDao, obtained from a CommonDatabase that the injected provider yields at
 * get() time. The database is forwarded to the companion's provide method, and a null DAO makes
 * the static form throw NullPointerException.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.CommonDatabase;
import net.calmelor.partner.common.data.database.dao.DamageDao;

public final class DatabaseModule_Companion_ProvideDamageDaoFactory implements Factory<DamageDao> {
  private final Provider<CommonDatabase> databaseProvider;

  public DatabaseModule_Companion_ProvideDamageDaoFactory(Provider<CommonDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DamageDao get() {
    // Nothing is cached: every call reads the database provider and asks the module for a DAO
    // again.
    return provideDamageDao(databaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideDamageDaoFactory create(
      Provider<CommonDatabase> databaseProvider) {
    return new DatabaseModule_Companion_ProvideDamageDaoFactory(databaseProvider);
  }

  public static DamageDao provideDamageDao(CommonDatabase database) {
    DamageDao dao = DatabaseModule.Companion.provideDamageDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
