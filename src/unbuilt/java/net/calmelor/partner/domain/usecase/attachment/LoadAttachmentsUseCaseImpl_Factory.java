/*
 * Supplies LoadAttachmentsUseCaseImpl to Dagger. It stores a provider of AttachmentRepository and
 * resolves it only when get() is called.
 */
package net.calmelor.partner.domain.usecase.attachment;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AttachmentRepository;

public final class LoadAttachmentsUseCaseImpl_Factory implements Factory<LoadAttachmentsUseCaseImpl> {
  private final Provider<AttachmentRepository> repositoryProvider;

  public LoadAttachmentsUseCaseImpl_Factory(Provider<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadAttachmentsUseCaseImpl get() {
    // A new use case is built on each call from whatever repository the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static LoadAttachmentsUseCaseImpl_Factory create(
      Provider<AttachmentRepository> repositoryProvider) {
    return new LoadAttachmentsUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case without any provider.
   */
  public static LoadAttachmentsUseCaseImpl newInstance(AttachmentRepository repository) {
    return new LoadAttachmentsUseCaseImpl(repository);
  }
}
