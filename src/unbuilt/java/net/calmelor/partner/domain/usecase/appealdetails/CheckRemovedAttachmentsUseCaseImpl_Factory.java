/*
 * Builds CheckRemovedAttachmentsUseCaseImpl instances for Dagger from an AttachmentRepository
 * provider. The provider is stored when the factory is made and is only queried inside get(), so
 * the repository is fetched again on each call. newInstance lets callers that already hold a
 * repository construct the use case directly.
 */
package net.calmelor.partner.domain.usecase.appealdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AttachmentRepository;

public final class CheckRemovedAttachmentsUseCaseImpl_Factory implements Factory<CheckRemovedAttachmentsUseCaseImpl> {
  private final Provider<AttachmentRepository> repositoryProvider;

  public CheckRemovedAttachmentsUseCaseImpl_Factory(
      Provider<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CheckRemovedAttachmentsUseCaseImpl_Factory create(
      Provider<AttachmentRepository> repositoryProvider) {
    return new CheckRemovedAttachmentsUseCaseImpl_Factory(repositoryProvider);
  }

  public static CheckRemovedAttachmentsUseCaseImpl newInstance(AttachmentRepository repository) {
    return new CheckRemovedAttachmentsUseCaseImpl(repository);
  }

  @Override
  public CheckRemovedAttachmentsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
