/*
 * Gives the graph an AppealAttachmentDao drawn from a CommonDatabase. The database is read from
 * its provider only inside get(), then passed to the static provide method, which forwards to the
 * companion.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.CommonDatabase;
import net.calmelor.partner.common.data.database.dao.AppealAttachmentDao;

public final class DatabaseModule_Companion_ProvideAppealAttachmentDaoFactory implements Factory<AppealAttachmentDao> {
  /**
   * Held as a Provider, so constructing this factory does not request the database; that first
   * happens on a get() call.
   */
  private final Provider<CommonDatabase> databaseProvider;

  public DatabaseModule_Companion_ProvideAppealAttachmentDaoFactory(
      Provider<CommonDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppealAttachmentDao get() {
    // Each call requests the database again and maps it to a DAO; nothing is cached here.
    return provideAppealAttachmentDao(databaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideAppealAttachmentDaoFactory create(
      Provider<CommonDatabase> databaseProvider) {
    return new DatabaseModule_Companion_ProvideAppealAttachmentDaoFactory(databaseProvider);
  }

  /**
   * Direct form taking an existing database. The DAO passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AppealAttachmentDao provideAppealAttachmentDao(CommonDatabase database) {
    AppealAttachmentDao dao = DatabaseModule.Companion.provideAppealAttachmentDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
