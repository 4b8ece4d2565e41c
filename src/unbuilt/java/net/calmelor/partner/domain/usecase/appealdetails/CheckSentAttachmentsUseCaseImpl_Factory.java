/*
 * Dagger factory for CheckSentAttachmentsUseCaseImpl, wired the same way as the
 * removed-attachments factory. It keeps one AttachmentRepository provider, and get() pulls a
 * repository from it and hands it to newInstance, which calls the constructor.
 */
package net.calmelor.partner.domain.usecase.appealdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AttachmentRepository;

public final class CheckSentAttachmentsUseCaseImpl_Factory implements Factory<CheckSentAttachmentsUseCaseImpl> {
  private final Provider<AttachmentRepository> repositoryProvider;

  public CheckSentAttachmentsUseCaseImpl_Factory(
      Provider<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CheckSentAttachmentsUseCaseImpl_Factory create(
      Provider<AttachmentRepository> repositoryProvider) {
    return new CheckSentAttachmentsUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Static, so a component can pass an already resolved repository without creating a factory.
   */
  public static CheckSentAttachmentsUseCaseImpl newInstance(AttachmentRepository repository) {
    return new CheckSentAttachmentsUseCaseImpl(repository);
  }

  @Override
  public CheckSentAttachmentsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
