/*
 * Builds the CommonDatabase, the type the DAO factories in this package take, from a Context and a
 * CommonDatabaseMigrationsFactory. get() reads the Context first and the migrations factory
 * second, then forwards both to the companion's provideCommonDatabase. The static form rejects a
 * null database. This class keeps no database between calls; each get() calls the module again.
 */
package net.calmelor.partner.common.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.CommonDatabase;
import net.calmelor.partner.common.data.database.factory.CommonDatabaseMigrationsFactory;

public final class DatabaseModule_Companion_ProvideCommonDatabaseFactory implements Factory<CommonDatabase> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the migrations object that is handed to the module alongside the Context; it is
   * fetched only inside get().
   */
  private final Provider<CommonDatabaseMigrationsFactory> factoryProvider;

  public DatabaseModule_Companion_ProvideCommonDatabaseFactory(
      Provider<Context> contextProvider, Provider<CommonDatabaseMigrationsFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CommonDatabase get() {
    return provideCommonDatabase(contextProvider.get(), factoryProvider.get());
  }

  public static DatabaseModule_Companion_ProvideCommonDatabaseFactory create(
      Provider<Context> contextProvider, Provider<CommonDatabaseMigrationsFactory> factoryProvider) {
    return new DatabaseModule_Companion_ProvideCommonDatabaseFactory(contextProvider, factoryProvider);
  }

  public static CommonDatabase provideCommonDatabase(Context context,
      CommonDatabaseMigrationsFactory factory) {
    CommonDatabase database = DatabaseModule.Companion.provideCommonDatabase(context, factory);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
