/*
 * Supplies AppealsLoadingDelegateImpl objects for dependency injection, taking the
 * GetAppealsUseCase from its provider only when get() is called.
 */
package net.calmelor.partner.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.domain.usecase.appeallist.GetAppealsUseCase;

public final class AppealsLoadingDelegateImpl_Factory implements Factory<AppealsLoadingDelegateImpl> {
  private final Provider<GetAppealsUseCase> getAppealsUseCaseProvider;

  public AppealsLoadingDelegateImpl_Factory(
      Provider<GetAppealsUseCase> getAppealsUseCaseProvider) {
    this.getAppealsUseCaseProvider = getAppealsUseCaseProvider;
  }

  @Override
  public AppealsLoadingDelegateImpl get() {
    // Resolves the provider on every call, so whether delegates share a use case depends on the
    // provider's scope; the factory holds no delegate itself.
    return newInstance(getAppealsUseCaseProvider.get());
  }

  public static AppealsLoadingDelegateImpl_Factory create(
      Provider<GetAppealsUseCase> getAppealsUseCaseProvider) {
    return new AppealsLoadingDelegateImpl_Factory(getAppealsUseCaseProvider);
  }

  public static AppealsLoadingDelegateImpl newInstance(GetAppealsUseCase getAppealsUseCase) {
    return new AppealsLoadingDelegateImpl(getAppealsUseCase);
  }
}
