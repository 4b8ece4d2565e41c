/*
 * Creates GetAppealCommentsUseCaseImpl for Dagger. create and the constructor store a Provider of
 * AppealRepository, and each get() takes a repository from it and calls the use case constructor
 * through newInstance, giving a new instance per call.
 */
package net.calmelor.partner.domain.usecase.appealdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AppealRepository;

public final class GetAppealCommentsUseCaseImpl_Factory implements Factory<GetAppealCommentsUseCaseImpl> {
  private final Provider<AppealRepository> repositoryProvider;

  public GetAppealCommentsUseCaseImpl_Factory(Provider<AppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetAppealCommentsUseCaseImpl_Factory create(
      Provider<AppealRepository> repositoryProvider) {
    return new GetAppealCommentsUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetAppealCommentsUseCaseImpl newInstance(AppealRepository repository) {
    return new GetAppealCommentsUseCaseImpl(repository);
  }

  /**
   * Nothing is cached here, so repeated calls return distinct objects.
   */
  @Override
  public GetAppealCommentsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
