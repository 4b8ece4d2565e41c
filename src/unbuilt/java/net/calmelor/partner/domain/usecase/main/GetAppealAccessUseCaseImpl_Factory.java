/*
 * Supplies GetAppealAccessUseCaseImpl to Dagger. It stores a provider of AppealRepository, and
 * each get() resolves it and passes it to newInstance.
 */
package net.calmelor.partner.domain.usecase.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AppealRepository;

public final class GetAppealAccessUseCaseImpl_Factory implements Factory<GetAppealAccessUseCaseImpl> {
  private final Provider<AppealRepository> repositoryProvider;

  public GetAppealAccessUseCaseImpl_Factory(Provider<AppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAppealAccessUseCaseImpl get() {
    // A new use case object comes back on each call, because newInstance always constructs one.
    return newInstance(repositoryProvider.get());
  }

  public static GetAppealAccessUseCaseImpl_Factory create(
      Provider<AppealRepository> repositoryProvider) {
    return new GetAppealAccessUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from an AppealRepository, bypassing the provider.
   */
  public static GetAppealAccessUseCaseImpl newInstance(AppealRepository repository) {
    return new GetAppealAccessUseCaseImpl(repository);
  }
}
