/*
 * Supplies GetDebtUseCaseImpl to Dagger. It holds a provider of DebtRepository and resolves it
 * only when get() runs.
 */
package net.calmelor.partner.domain.usecase.debt;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.DebtRepository;

public final class GetDebtUseCaseImpl_Factory implements Factory<GetDebtUseCaseImpl> {
  private final Provider<DebtRepository> repositoryProvider;

  public GetDebtUseCaseImpl_Factory(Provider<DebtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDebtUseCaseImpl get() {
    // Builds a new use case on every call from the repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetDebtUseCaseImpl_Factory create(Provider<DebtRepository> repositoryProvider) {
    return new GetDebtUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Static path for building the use case from an existing repository.
   */
  public static GetDebtUseCaseImpl newInstance(DebtRepository repository) {
    return new GetDebtUseCaseImpl(repository);
  }
}
