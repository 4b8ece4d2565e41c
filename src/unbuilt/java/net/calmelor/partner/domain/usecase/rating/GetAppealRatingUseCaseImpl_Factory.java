/*
 * Dagger factory that builds a GetAppealRatingUseCaseImpl from a RatingIncidentRepository
 * provider. The provider is stored when the factory is constructed and asked again on every get().
 * Each call therefore creates a new use-case instance, wired to whatever repository the provider
 * returns at that moment.
 */
package net.calmelor.partner.domain.usecase.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.RatingIncidentRepository;

public final class GetAppealRatingUseCaseImpl_Factory implements Factory<GetAppealRatingUseCaseImpl> {
  private final Provider<RatingIncidentRepository> repositoryProvider;

  public GetAppealRatingUseCaseImpl_Factory(Provider<RatingIncidentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAppealRatingUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAppealRatingUseCaseImpl_Factory create(
      Provider<RatingIncidentRepository> repositoryProvider) {
    return new GetAppealRatingUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository instance.
   */
  public static GetAppealRatingUseCaseImpl newInstance(RatingIncidentRepository repository) {
    return new GetAppealRatingUseCaseImpl(repository);
  }
}
