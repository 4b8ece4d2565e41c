/*
 * Dagger factory that builds AppealCommentToEntityMapper from two dependencies, a StringProvider
 * and a PartnerSessionRepository. Both Providers are kept, and each get resolves both of them
 * again before calling newInstance, so every call can return a new mapper built on freshly
 * supplied values.
 */
package net.calmelor.partner.common.data.mappers.appeal.comment;

import app.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.PartnerSessionRepository;

public final class AppealCommentToEntityMapper_Factory implements Factory<AppealCommentToEntityMapper> {
  private final Provider<StringProvider> resourceProvider;

  private final Provider<PartnerSessionRepository> repositoryProvider;

  public AppealCommentToEntityMapper_Factory(Provider<StringProvider> resourceProvider,
      Provider<PartnerSessionRepository> repositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppealCommentToEntityMapper get() {
    // Arguments are passed in constructor order, string provider first and repository second.
    // Swapping the providers in create would not compile, because their types differ.
    return newInstance(resourceProvider.get(), repositoryProvider.get());
  }

  public static AppealCommentToEntityMapper_Factory create(
      Provider<StringProvider> resourceProvider,
      Provider<PartnerSessionRepository> repositoryProvider) {
    // Each create call makes a new factory that holds the two Providers it is given.
    return new AppealCommentToEntityMapper_Factory(resourceProvider, repositoryProvider);
  }

  public static AppealCommentToEntityMapper newInstance(StringProvider resourceProvider,
      PartnerSessionRepository repository) {
    return new AppealCommentToEntityMapper(resourceProvider, repository);
  }
}
