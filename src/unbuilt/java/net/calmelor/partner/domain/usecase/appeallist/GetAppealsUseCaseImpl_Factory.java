/*
 * Supplies GetAppealsUseCaseImpl to Dagger. It holds a provider of AppealRepository and hands the
 * resolved repository to the constructor through newInstance.
 */
package net.calmelor.partner.domain.usecase.appeallist;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AppealRepository;

public final class GetAppealsUseCaseImpl_Factory implements Factory<GetAppealsUseCaseImpl> {
  private final Provider<AppealRepository> repositoryProvider;

  public GetAppealsUseCaseImpl_Factory(Provider<AppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAppealsUseCaseImpl get() {
    // Resolves the repository provider on every call and builds a fresh use case, so two get()
    // calls never return the same object.
    return newInstance(repositoryProvider.get());
  }

  public static GetAppealsUseCaseImpl_Factory create(
      Provider<AppealRepository> repositoryProvider) {
    return new GetAppealsUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand, without going through a provider.
   */
  public static GetAppealsUseCaseImpl newInstance(AppealRepository repository) {
    return new GetAppealsUseCaseImpl(repository);
  }
}
