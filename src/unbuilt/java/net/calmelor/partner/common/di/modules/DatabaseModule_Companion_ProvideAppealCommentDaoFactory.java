/*
 * Hands out the AppealCommentDao taken from a CommonDatabase obtained through the injected
 * provider. get() fetches the database at call time and forwards it to the companion's provide
 * method. The static form throws NullPointerException if that method returns null.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.CommonDatabase;
import net.calmelor.partner.common.data.database.dao.AppealCommentDao;

public final class DatabaseModule_Companion_ProvideAppealCommentDaoFactory implements Factory<AppealCommentDao> {
  private final Provider<CommonDatabase> databaseProvider;

  public DatabaseModule_Companion_ProvideAppealCommentDaoFactory(
      Provider<CommonDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppealCommentDao get() {
    // No DAO is stored; each get() call asks the database provider and the module anew.
    return provideAppealCommentDao(databaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideAppealCommentDaoFactory create(
      Provider<CommonDatabase> databaseProvider) {
    return new DatabaseModule_Companion_ProvideAppealCommentDaoFactory(databaseProvider);
  }

  public static AppealCommentDao provideAppealCommentDao(CommonDatabase database) {
    AppealCommentDao dao = DatabaseModule.Companion.provideAppealCommentDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
