/*
 * Supplies DebtLoadingDelegateImpl objects for dependency injection, taking the GetDebtUseCase
 * from its provider only when get() is called.
 */
package net.calmelor.partner.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.domain.usecase.debt.GetDebtUseCase;

public final class DebtLoadingDelegateImpl_Factory implements Factory<DebtLoadingDelegateImpl> {
  private final Provider<GetDebtUseCase> getDebtUseCaseProvider;

  public DebtLoadingDelegateImpl_Factory(Provider<GetDebtUseCase> getDebtUseCaseProvider) {
    this.getDebtUseCaseProvider = getDebtUseCaseProvider;
  }

  @Override
  public DebtLoadingDelegateImpl get() {
    // Resolves the provider on every call, so whether delegates share a use case depends on the
    // provider's scope.
    return newInstance(getDebtUseCaseProvider.get());
  }

  public static DebtLoadingDelegateImpl_Factory create(
      Provider<GetDebtUseCase> getDebtUseCaseProvider) {
    return new DebtLoadingDelegateImpl_Factory(getDebtUseCaseProvider);
  }

  public static DebtLoadingDelegateImpl newInstance(GetDebtUseCase getDebtUseCase) {
    return new DebtLoadingDelegateImpl(getDebtUseCase);
  }
}
