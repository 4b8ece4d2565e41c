/*
 * Supplies ChangeAppealTypeUseCaseImpl objects to Dagger. It keeps a Provider of AppealRepository,
 * and each get() call asks that provider for a repository and passes it to the constructor through
 * newInstance, so every get() builds a new use case instance.
 */
package net.calmelor.partner.domain.usecase.appealdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AppealRepository;

public final class ChangeAppealTypeUseCaseImpl_Factory implements Factory<ChangeAppealTypeUseCaseImpl> {
  private final Provider<AppealRepository> repositoryProvider;

  public ChangeAppealTypeUseCaseImpl_Factory(Provider<AppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ChangeAppealTypeUseCaseImpl_Factory create(
      Provider<AppealRepository> repositoryProvider) {
    return new ChangeAppealTypeUseCaseImpl_Factory(repositoryProvider);
  }

  public static ChangeAppealTypeUseCaseImpl newInstance(AppealRepository repository) {
    return new ChangeAppealTypeUseCaseImpl(repository);
  }

  @Override
  public ChangeAppealTypeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
