/*
 * Builds SendAppealCommentUseCaseImpl for Dagger from four providers held in final fields. Nothing
 * is resolved when the factory is made; get() requests one instance from each provider, in field
 * order, and passes them through newInstance to the use case constructor. create and newInstance
 * are static entry points: create wraps the providers in a factory, and newInstance skips
 * providers entirely when the dependencies are already at hand.
 */
package net.calmelor.partner.domain.usecase.appealdetails;

import dagger.internal.Factory;

import app.resources.StringProvider;

import javax.inject.Provider;

import net.calmelor.partner.common.data.mappers.appeal.comment.AppealCommentRequestBuilder;
import net.calmelor.partner.common.data.repository.AppealRepository;
import net.calmelor.partner.common.data.repository.PartnerSessionRepository;

/**
 * Needs four dependencies: the appeal repository, a string provider, the comment
 * request builder and the partner session repository.
 */
public final class SendAppealCommentUseCaseImpl_Factory implements Factory<SendAppealCommentUseCaseImpl> {
  private final Provider<AppealRepository> repositoryProvider;

  /**
   * Supplies the StringProvider, which is passed on as the constructor's resource argument.
   */
  private final Provider<StringProvider> resourceProvider;

  private final Provider<AppealCommentRequestBuilder> appealCommentRequestBuilderProvider;

  private final Provider<PartnerSessionRepository> sessionRepositoryProvider;

  public SendAppealCommentUseCaseImpl_Factory(Provider<AppealRepository> repositoryProvider,
      Provider<StringProvider> resourceProvider,
      Provider<AppealCommentRequestBuilder> appealCommentRequestBuilderProvider,
      Provider<PartnerSessionRepository> sessionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.appealCommentRequestBuilderProvider = appealCommentRequestBuilderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static SendAppealCommentUseCaseImpl_Factory create(
      Provider<AppealRepository> repositoryProvider, Provider<StringProvider> resourceProvider,
      Provider<AppealCommentRequestBuilder> appealCommentRequestBuilderProvider,
      Provider<PartnerSessionRepository> sessionRepositoryProvider) {
    return new SendAppealCommentUseCaseImpl_Factory(repositoryProvider, resourceProvider, appealCommentRequestBuilderProvider, sessionRepositoryProvider);
  }

  /**
   * The parameters follow the constructor order: repository, resource, request builder, session
   * repository. get() must pass them in the same order.
   */
  public static SendAppealCommentUseCaseImpl newInstance(AppealRepository repository,
      StringProvider resource, AppealCommentRequestBuilder appealCommentRequestBuilder,
      PartnerSessionRepository sessionRepository) {
    return new SendAppealCommentUseCaseImpl(repository, resource, appealCommentRequestBuilder, sessionRepository);
  }

  @Override
  public SendAppealCommentUseCaseImpl get() {
    // All four providers are queried on every call, so each returned use case receives whatever
    // instances the providers hand out at that moment.
    return newInstance(repositoryProvider.get(), resourceProvider.get(), appealCommentRequestBuilderProvider.get(), sessionRepositoryProvider.get());
  }
}
