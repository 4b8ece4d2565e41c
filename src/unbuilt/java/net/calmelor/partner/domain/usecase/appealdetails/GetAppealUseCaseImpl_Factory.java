package net.calmelor.partner.domain.usecase.appealdetails;

import fn.c_2;

import gn.a_2;

import net.calmelor.partner.common.data.mappers.appeal.AppealInfoToDetailsMapper;
import net.calmelor.partner.common.data.repository.AppealRepository;
import net.calmelor.partner.common.data.repository.PartnerSessionRepository;

/**
 * Needs three dependencies: the appeal repository, the mapper from appeal info to details, and the
 * partner session repository.
 */
public final class GetAppealUseCaseImpl_Factory implements c_2<GetAppealUseCaseImpl> {
  private final a_2<AppealRepository> repositoryProvider;

  private final a_2<AppealInfoToDetailsMapper> appealInfoToDetailsMapperProvider;

  private final a_2<PartnerSessionRepository> sessionRepositoryProvider;

  /**
   * The providers are stored unresolved, so none of the three dependencies is created while the
   * factory is built.
   */
  public GetAppealUseCaseImpl_Factory(a_2<AppealRepository> repositoryProvider,
      a_2<AppealInfoToDetailsMapper> appealInfoToDetailsMapperProvider,
      a_2<PartnerSessionRepository> sessionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appealInfoToDetailsMapperProvider = appealInfoToDetailsMapperProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static GetAppealUseCaseImpl_Factory create(a_2<AppealRepository> repositoryProvider,
      a_2<AppealInfoToDetailsMapper> appealInfoToDetailsMapperProvider,
      a_2<PartnerSessionRepository> sessionRepositoryProvider) {
    return new GetAppealUseCaseImpl_Factory(repositoryProvider, appealInfoToDetailsMapperProvider, sessionRepositoryProvider);
  }

  /**
   * The argument order must match the GetAppealUseCaseImpl constructor exactly; swapping
   * same-typed dependencies here would still compile only if the types coincide.
   */
  public static GetAppealUseCaseImpl newInstance(AppealRepository repository,
      AppealInfoToDetailsMapper appealInfoToDetailsMapper,
      PartnerSessionRepository sessionRepository) {
    return new GetAppealUseCaseImpl(repository, appealInfoToDetailsMapper, sessionRepository);
  }

  /**
   * All three providers are queried on every call, in declaration order, and a new use case is
   * built from them.
   */
  @Override
  public GetAppealUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), appealInfoToDetailsMapperProvider.get(), sessionRepositoryProvider.get());
  }
}
