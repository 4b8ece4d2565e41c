/*
 * Supplies GetDamagesUseCaseImpl to Dagger. It keeps a provider of DamageRepository and resolves
 * it inside get() before delegating to newInstance.
 */
package net.calmelor.partner.domain.usecase.damagelist;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.DamageRepository;

public final class GetDamagesUseCaseImpl_Factory implements Factory<GetDamagesUseCaseImpl> {
  private final Provider<DamageRepository> repositoryProvider;

  public GetDamagesUseCaseImpl_Factory(Provider<DamageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDamagesUseCaseImpl get() {
    // Each invocation fetches a repository from the provider and builds a new use case around it.
    return newInstance(repositoryProvider.get());
  }

  public static GetDamagesUseCaseImpl_Factory create(
      Provider<DamageRepository> repositoryProvider) {
    return new GetDamagesUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case directly from a repository, without going through a provider.
   */
  public static GetDamagesUseCaseImpl newInstance(DamageRepository repository) {
    return new GetDamagesUseCaseImpl(repository);
  }
}
