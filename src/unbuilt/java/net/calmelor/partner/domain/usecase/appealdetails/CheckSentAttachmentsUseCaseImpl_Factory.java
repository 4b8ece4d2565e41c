package net.calmelor.partner.domain.usecase.appealdetails;

import fn.c_2;

import gn.a_2;

import net.calmelor.partner.common.data.repository.AttachmentRepository;

/**
 * Factory for the sent-attachments check; its wiring matches the removed-attachments factory and
 * uses the same repository type.
 */
public final class CheckSentAttachmentsUseCaseImpl_Factory implements c_2<CheckSentAttachmentsUseCaseImpl> {
  private final a_2<AttachmentRepository> repositoryProvider;

  public CheckSentAttachmentsUseCaseImpl_Factory(
      a_2<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CheckSentAttachmentsUseCaseImpl_Factory create(
      a_2<AttachmentRepository> repositoryProvider) {
    return new CheckSentAttachmentsUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case directly from an already resolved attachment repository.
   */
  public static CheckSentAttachmentsUseCaseImpl newInstance(AttachmentRepository repository) {
    return new CheckSentAttachmentsUseCaseImpl(repository);
  }

  /**
   * Builds a new instance per call from a freshly requested repository.
   */
  @Override
  public CheckSentAttachmentsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
