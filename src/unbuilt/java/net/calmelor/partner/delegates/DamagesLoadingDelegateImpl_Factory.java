/*
 * Supplies DamagesLoadingDelegateImpl objects for dependency injection, taking the
 * GetDamagesUseCase from its provider only when get() is called.
 */
package net.calmelor.partner.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.domain.usecase.damagelist.GetDamagesUseCase;

public final class DamagesLoadingDelegateImpl_Factory implements Factory<DamagesLoadingDelegateImpl> {
  private final Provider<GetDamagesUseCase> getDamagesUseCaseProvider;

  public DamagesLoadingDelegateImpl_Factory(Provider<GetDamagesUseCase> getDamagesUseCaseProvider) {
    this.getDamagesUseCaseProvider = getDamagesUseCaseProvider;
  }

  @Override
  public DamagesLoadingDelegateImpl get() {
    // Resolves the provider on every call, so whether delegates share a use case depends on the
    // provider's scope; the factory holds no delegate itself.
    return newInstance(getDamagesUseCaseProvider.get());
  }

  public static DamagesLoadingDelegateImpl_Factory create(
      Provider<GetDamagesUseCase> getDamagesUseCaseProvider) {
    return new DamagesLoadingDelegateImpl_Factory(getDamagesUseCaseProvider);
  }

  public static DamagesLoadingDelegateImpl newInstance(GetDamagesUseCase getDamagesUseCase) {
    return new DamagesLoadingDelegateImpl(getDamagesUseCase);
  }
}
