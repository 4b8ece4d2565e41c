/*
 * Supplies a NavigationService that takes no inputs from the graph. The factory has no fields, so
 * create() returns the one instance held by InstanceHolder.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import workers.NavigationService;

public final class CommonWorkerModule_Companion_BindWorkerMigrationExecutorFactory implements Factory<NavigationService> {
  @Override
  public NavigationService get() {
    return bindWorkerMigrationExecutor();
  }

  public static CommonWorkerModule_Companion_BindWorkerMigrationExecutorFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationService bindWorkerMigrationExecutor() {
    NavigationService executor = CommonWorkerModule.Companion.bindWorkerMigrationExecutor();
    // A null from the module throws NullPointerException here, so callers of
    // bindWorkerMigrationExecutor() and get() never see null.
    Preconditions.checkNotNullFromProvides(executor);
    return executor;
  }

  /**
   * Initialised by the JVM on first use of instance(), giving one instance without locking.
   */
  public static final class InstanceHolder {
    private static final CommonWorkerModule_Companion_BindWorkerMigrationExecutorFactory INSTANCE = new CommonWorkerModule_Companion_BindWorkerMigrationExecutorFactory();

    private InstanceHolder() {
    }

    public static CommonWorkerModule_Companion_BindWorkerMigrationExecutorFactory instance() {
      return INSTANCE;
    }
  }
}
