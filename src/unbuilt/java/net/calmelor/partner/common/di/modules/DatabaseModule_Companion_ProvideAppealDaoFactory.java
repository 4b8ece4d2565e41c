/*
 * Supplies the AppealDao, obtained from a CommonDatabase that the injected provider yields when
 * get() runs. The database goes to the static provideAppealDao, which delegates to the companion
 * and checks the result for null.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.CommonDatabase;
import net.calmelor.partner.common.data.database.dao.AppealDao;

public final class DatabaseModule_Companion_ProvideAppealDaoFactory implements Factory<AppealDao> {
  /**
   * Held as a Provider, so constructing this factory does not request the database; each get()
   * call reads it again and nothing is cached.
   */
  private final Provider<CommonDatabase> databaseProvider;

  public DatabaseModule_Companion_ProvideAppealDaoFactory(Provider<CommonDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppealDao get() {
    return provideAppealDao(databaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideAppealDaoFactory create(
      Provider<CommonDatabase> databaseProvider) {
    return new DatabaseModule_Companion_ProvideAppealDaoFactory(databaseProvider);
  }

  /**
   * Direct form for an existing database. The DAO passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AppealDao provideAppealDao(CommonDatabase database) {
    AppealDao dao = DatabaseModule.Companion.provideAppealDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
