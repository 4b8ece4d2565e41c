package net.calmelor.partner.domain.usecase.appealdetails;

import fn.c_2;

import gn.a_2;

import net.calmelor.partner.common.data.repository.AppealRepository;

/**
 * Factory for the status-type use case, backed by AppealRepository.
 */
public final class GetAppealTypeUseCaseImpl_Factory implements c_2<GetAppealTypeUseCaseImpl> {
  private final a_2<AppealRepository> repositoryProvider;

  public GetAppealTypeUseCaseImpl_Factory(a_2<AppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetAppealTypeUseCaseImpl_Factory create(
      a_2<AppealRepository> repositoryProvider) {
    return new GetAppealTypeUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetAppealTypeUseCaseImpl newInstance(AppealRepository repository) {
    return new GetAppealTypeUseCaseImpl(repository);
  }

  /**
   * Returns a new instance per call; the provider is not cached.
   */
  @Override
  public GetAppealTypeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
