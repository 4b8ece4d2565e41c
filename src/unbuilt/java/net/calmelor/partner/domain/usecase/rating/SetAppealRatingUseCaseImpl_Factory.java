/*
 * Dagger factory that builds a SetAppealRatingUseCaseImpl from two providers, one for a
 * RatingIncidentRepository and one for a StringProvider. Both providers are held from construction
 * onward. Each get() creates a fresh use case from the values the providers return at that call.
 */
package net.calmelor.partner.domain.usecase.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.resources.StringProvider;

import net.calmelor.partner.common.data.repository.RatingIncidentRepository;

public final class SetAppealRatingUseCaseImpl_Factory implements Factory<SetAppealRatingUseCaseImpl> {
  private final Provider<RatingIncidentRepository> repositoryProvider;

  private final Provider<StringProvider> resourceProvider;

  public SetAppealRatingUseCaseImpl_Factory(Provider<RatingIncidentRepository> repositoryProvider,
      Provider<StringProvider> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SetAppealRatingUseCaseImpl get() {
    // The repository provider is queried first and the string provider second, matching the
    // constructor's argument order.
    return newInstance(repositoryProvider.get(), resourceProvider.get());
  }

  public static SetAppealRatingUseCaseImpl_Factory create(
      Provider<RatingIncidentRepository> repositoryProvider,
      Provider<StringProvider> resourceProvider) {
    return new SetAppealRatingUseCaseImpl_Factory(repositoryProvider, resourceProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static SetAppealRatingUseCaseImpl newInstance(RatingIncidentRepository repository,
      StringProvider resource) {
    return new SetAppealRatingUseCaseImpl(repository, resource);
  }
}
