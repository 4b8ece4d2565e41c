/*
 * Supplies SendAttachmentsUseCaseImpl to Dagger. It wraps a provider of AttachmentRepository, and
 * newInstance does the actual construction for both get() and direct callers.
 */
package net.calmelor.partner.domain.usecase.attachment;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AttachmentRepository;

public final class SendAttachmentsUseCaseImpl_Factory implements Factory<SendAttachmentsUseCaseImpl> {
  private final Provider<AttachmentRepository> repositoryProvider;

  public SendAttachmentsUseCaseImpl_Factory(Provider<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendAttachmentsUseCaseImpl get() {
    // Resolves the provider on every call, so repeated get() calls give distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static SendAttachmentsUseCaseImpl_Factory create(
      Provider<AttachmentRepository> repositoryProvider) {
    return new SendAttachmentsUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Passes the given repository straight to the constructor, with no provider involved.
   */
  public static SendAttachmentsUseCaseImpl newInstance(AttachmentRepository repository) {
    return new SendAttachmentsUseCaseImpl(repository);
  }
}
