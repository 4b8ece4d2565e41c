/*
 * Builds the WorkerFactory from two inputs: a map from ListenableWorker subclasses to providers of
 * their WorkerCreator, and a NavigationService. get() reads both from their providers, passes them
 * to the companion's bindWorkerFactory, and the static form rejects a null result. This factory
 * builds no WorkerCreator itself, because the map it forwards holds only providers of them.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;
import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

import workers.NavigationService;
import workers.WorkerCreator;
import workers.WorkerFactory;

public final class CommonWorkerModule_Companion_BindWorkerFactoryFactory implements Factory<WorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<WorkerCreator<? extends ListenableWorker>>>> workerFactoriesProvider;

  private final Provider<NavigationService> workerMigrationExecutorProvider;

  public CommonWorkerModule_Companion_BindWorkerFactoryFactory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<WorkerCreator<? extends ListenableWorker>>>> workerFactoriesProvider,
      Provider<NavigationService> workerMigrationExecutorProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
    this.workerMigrationExecutorProvider = workerMigrationExecutorProvider;
  }

  @Override
  public WorkerFactory get() {
    // The map provider is read before the NavigationService provider, since Java evaluates
    // arguments left to right.
    return bindWorkerFactory(workerFactoriesProvider.get(), workerMigrationExecutorProvider.get());
  }

  public static CommonWorkerModule_Companion_BindWorkerFactoryFactory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<WorkerCreator<? extends ListenableWorker>>>> workerFactoriesProvider,
      Provider<NavigationService> workerMigrationExecutorProvider) {
    return new CommonWorkerModule_Companion_BindWorkerFactoryFactory(workerFactoriesProvider, workerMigrationExecutorProvider);
  }

  public static WorkerFactory bindWorkerFactory(
      Map<Class<? extends ListenableWorker>, Provider<WorkerCreator<? extends ListenableWorker>>> workerFactories,
      NavigationService workerMigrationExecutor) {
    WorkerFactory workerFactory = CommonWorkerModule.Companion.bindWorkerFactory(workerFactories, workerMigrationExecutor);
    Preconditions.checkNotNullFromProvides(workerFactory);
    return workerFactory;
  }
}
