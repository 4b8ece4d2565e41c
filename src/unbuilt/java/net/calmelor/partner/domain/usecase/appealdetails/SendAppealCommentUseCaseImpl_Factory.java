package net.calmelor.partner.domain.usecase.appealdetails;

import fn.c_2;

import gn.a_2;

import net.calmelor.partner.common.data.mappers.appeal.comment.AppealCommentRequestBuilder;
import net.calmelor.partner.common.data.repository.AppealRepository;
import net.calmelor.partner.common.data.repository.PartnerSessionRepository;

/**
 * Needs four dependencies: the appeal repository, a cs.a_2 resource dependency, the comment
 * request builder and the partner session repository.
 */
public final class SendAppealCommentUseCaseImpl_Factory implements c_2<SendAppealCommentUseCaseImpl> {
  private final a_2<AppealRepository> repositoryProvider;

  private final a_2<cs.a_2> resourceProvider;

  private final a_2<AppealCommentRequestBuilder> appealCommentRequestBuilderProvider;

  private final a_2<PartnerSessionRepository> sessionRepositoryProvider;

  /**
   * Only stores the four providers; nothing is resolved until get is called.
   */
  public SendAppealCommentUseCaseImpl_Factory(a_2<AppealRepository> repositoryProvider,
      a_2<cs.a_2> resourceProvider,
      a_2<AppealCommentRequestBuilder> appealCommentRequestBuilderProvider,
      a_2<PartnerSessionRepository> sessionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.appealCommentRequestBuilderProvider = appealCommentRequestBuilderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static SendAppealCommentUseCaseImpl_Factory create(
      a_2<AppealRepository> repositoryProvider, a_2<cs.a_2> resourceProvider,
      a_2<AppealCommentRequestBuilder> appealCommentRequestBuilderProvider,
      a_2<PartnerSessionRepository> sessionRepositoryProvider) {
    return new SendAppealCommentUseCaseImpl_Factory(repositoryProvider, resourceProvider, appealCommentRequestBuilderProvider, sessionRepositoryProvider);
  }

  /**
   * The parameter order must follow the SendAppealCommentUseCaseImpl constructor: repository,
   * resource, request builder, session repository.
   */
  public static SendAppealCommentUseCaseImpl newInstance(AppealRepository repository,
      cs.a_2 resource, AppealCommentRequestBuilder appealCommentRequestBuilder,
      PartnerSessionRepository sessionRepository) {
    return new SendAppealCommentUseCaseImpl(repository, resource, appealCommentRequestBuilder, sessionRepository);
  }

  /**
   * Each call queries all four providers and constructs a new use case, so state is never shared
   * between returned instances through this factory.
   */
  @Override
  public SendAppealCommentUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), resourceProvider.get(), appealCommentRequestBuilderProvider.get(), sessionRepositoryProvider.get());
  }
}
