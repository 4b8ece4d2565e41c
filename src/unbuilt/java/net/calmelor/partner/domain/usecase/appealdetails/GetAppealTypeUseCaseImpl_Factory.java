/*
 * Dagger factory that produces GetAppealTypeUseCaseImpl from one AppealRepository provider. get()
 * asks the provider for a repository each time and forwards it to newInstance, so each call
 * constructs a separate use case.
 */
package net.calmelor.partner.domain.usecase.appealdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AppealRepository;

public final class GetAppealTypeUseCaseImpl_Factory implements Factory<GetAppealTypeUseCaseImpl> {
  private final Provider<AppealRepository> repositoryProvider;

  public GetAppealTypeUseCaseImpl_Factory(Provider<AppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetAppealTypeUseCaseImpl_Factory create(
      Provider<AppealRepository> repositoryProvider) {
    return new GetAppealTypeUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from a repository that is already resolved, without going through the
   * provider.
   */
  public static GetAppealTypeUseCaseImpl newInstance(AppealRepository repository) {
    return new GetAppealTypeUseCaseImpl(repository);
  }

  @Override
  public GetAppealTypeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
