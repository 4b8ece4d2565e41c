package net.calmelor.partner.domain.usecase.appealdetails;

import fn.c_2;

import gn.a_2;

import net.calmelor.partner.common.data.repository.AppealRepository;

/**
 * Factory for the comments use case, backed by AppealRepository.
 */
public final class GetAppealCommentsUseCaseImpl_Factory implements c_2<GetAppealCommentsUseCaseImpl> {
  private final a_2<AppealRepository> repositoryProvider;

  public GetAppealCommentsUseCaseImpl_Factory(a_2<AppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetAppealCommentsUseCaseImpl_Factory create(
      a_2<AppealRepository> repositoryProvider) {
    return new GetAppealCommentsUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetAppealCommentsUseCaseImpl newInstance(AppealRepository repository) {
    return new GetAppealCommentsUseCaseImpl(repository);
  }

  /**
   * Returns a new use case on each call, built from the repository the provider supplies at that
   * moment.
   */
  @Override
  public GetAppealCommentsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
