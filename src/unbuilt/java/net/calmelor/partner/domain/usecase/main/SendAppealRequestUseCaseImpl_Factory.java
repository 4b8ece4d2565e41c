/*
 * Supplies SendAppealRequestUseCaseImpl to Dagger. It holds a provider of AppealRepository and
 * resolves it lazily in get() before constructing through newInstance.
 */
package net.calmelor.partner.domain.usecase.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AppealRepository;

public final class SendAppealRequestUseCaseImpl_Factory implements Factory<SendAppealRequestUseCaseImpl> {
  private final Provider<AppealRepository> repositoryProvider;

  public SendAppealRequestUseCaseImpl_Factory(Provider<AppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendAppealRequestUseCaseImpl get() {
    // Resolves the repository on every call, so each result is a separate use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static SendAppealRequestUseCaseImpl_Factory create(
      Provider<AppealRepository> repositoryProvider) {
    return new SendAppealRequestUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from a repository the caller already holds.
   */
  public static SendAppealRequestUseCaseImpl newInstance(AppealRepository repository) {
    return new SendAppealRequestUseCaseImpl(repository);
  }
}
