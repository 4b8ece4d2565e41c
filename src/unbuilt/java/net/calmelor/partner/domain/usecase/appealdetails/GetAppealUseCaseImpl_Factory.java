/*
 * Assembles GetAppealUseCaseImpl from three dependencies: the appeal repository, a mapper from
 * appeal info to details, and the partner session repository. Each is held as a Provider and is
 * only resolved inside get(), which fetches all three and passes them to newInstance in the
 * constructor's parameter order. Every get() therefore builds a new use case with freshly
 * requested dependencies.
 */
package net.calmelor.partner.domain.usecase.appealdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.mappers.appeal.AppealInfoToDetailsMapper;
import net.calmelor.partner.common.data.repository.AppealRepository;
import net.calmelor.partner.common.data.repository.PartnerSessionRepository;

public final class GetAppealUseCaseImpl_Factory implements Factory<GetAppealUseCaseImpl> {
  private final Provider<AppealRepository> repositoryProvider;

  private final Provider<AppealInfoToDetailsMapper> appealInfoToDetailsMapperProvider;

  private final Provider<PartnerSessionRepository> sessionRepositoryProvider;

  public GetAppealUseCaseImpl_Factory(Provider<AppealRepository> repositoryProvider,
      Provider<AppealInfoToDetailsMapper> appealInfoToDetailsMapperProvider,
      Provider<PartnerSessionRepository> sessionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appealInfoToDetailsMapperProvider = appealInfoToDetailsMapperProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static GetAppealUseCaseImpl_Factory create(Provider<AppealRepository> repositoryProvider,
      Provider<AppealInfoToDetailsMapper> appealInfoToDetailsMapperProvider,
      Provider<PartnerSessionRepository> sessionRepositoryProvider) {
    return new GetAppealUseCaseImpl_Factory(repositoryProvider, appealInfoToDetailsMapperProvider, sessionRepositoryProvider);
  }

  /**
   * The argument order here must match the GetAppealUseCaseImpl constructor. Any added dependency
   * needs a matching field, constructor parameter and create parameter, plus a provider call in
   * get().
   */
  public static GetAppealUseCaseImpl newInstance(AppealRepository repository,
      AppealInfoToDetailsMapper appealInfoToDetailsMapper,
      PartnerSessionRepository sessionRepository) {
    return new GetAppealUseCaseImpl(repository, appealInfoToDetailsMapper, sessionRepository);
  }

  @Override
  public GetAppealUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), appealInfoToDetailsMapperProvider.get(), sessionRepositoryProvider.get());
  }
}
