/*
 * Hands out the AppealAccessDao taken from a CommonDatabase obtained through the injected
 * provider. get() fetches the database at call time and forwards it to the companion's provide
 * method. The static form throws if that method returns null.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.CommonDatabase;
import net.calmelor.partner.common.data.database.dao.AppealAccessDao;

public final class DatabaseModule_Companion_ProvideAppealAccessDaoFactory implements Factory<AppealAccessDao> {
  private final Provider<CommonDatabase> databaseProvider;

  public DatabaseModule_Companion_ProvideAppealAccessDaoFactory(
      Provider<CommonDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppealAccessDao get() {
    // No DAO is stored; each get() call asks the database provider and the module anew.
    return provideAppealAccessDao(databaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideAppealAccessDaoFactory create(
      Provider<CommonDatabase> databaseProvider) {
    return new DatabaseModule_Companion_ProvideAppealAccessDaoFactory(databaseProvider);
  }

  public static AppealAccessDao provideAppealAccessDao(CommonDatabase database) {
    AppealAccessDao dao = DatabaseModule.Companion.provideAppealAccessDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
