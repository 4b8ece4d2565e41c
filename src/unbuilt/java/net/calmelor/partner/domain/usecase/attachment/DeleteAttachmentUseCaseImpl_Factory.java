/*
 * Supplies DeleteAttachmentUseCaseImpl to Dagger. It holds a provider of AttachmentRepository, and
 * both get() and newInstance lead to the same single-argument constructor.
 */
package net.calmelor.partner.domain.usecase.attachment;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AttachmentRepository;

public final class DeleteAttachmentUseCaseImpl_Factory implements Factory<DeleteAttachmentUseCaseImpl> {
  private final Provider<AttachmentRepository> repositoryProvider;

  public DeleteAttachmentUseCaseImpl_Factory(Provider<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAttachmentUseCaseImpl get() {
    // Each call asks the provider for a repository and wraps it in a new use case, so a new
    // instance comes back every time.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAttachmentUseCaseImpl_Factory create(
      Provider<AttachmentRepository> repositoryProvider) {
    return new DeleteAttachmentUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Static entry point that constructs the use case straight from a repository.
   */
  public static DeleteAttachmentUseCaseImpl newInstance(AttachmentRepository repository) {
    return new DeleteAttachmentUseCaseImpl(repository);
  }
}
