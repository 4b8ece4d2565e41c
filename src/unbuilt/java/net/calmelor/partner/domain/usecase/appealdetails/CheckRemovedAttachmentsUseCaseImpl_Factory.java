package net.calmelor.partner.domain.usecase.appealdetails;

import fn.c_2;

import gn.a_2;

import net.calmelor.partner.common.data.repository.AttachmentRepository;

/**
 * Factory for the removed-attachments check; it depends only on AttachmentRepository, not on
 * AppealRepository.
 */
public final class CheckRemovedAttachmentsUseCaseImpl_Factory implements c_2<CheckRemovedAttachmentsUseCaseImpl> {
  private final a_2<AttachmentRepository> repositoryProvider;

  public CheckRemovedAttachmentsUseCaseImpl_Factory(
      a_2<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CheckRemovedAttachmentsUseCaseImpl_Factory create(
      a_2<AttachmentRepository> repositoryProvider) {
    return new CheckRemovedAttachmentsUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case directly from an already resolved attachment repository.
   */
  public static CheckRemovedAttachmentsUseCaseImpl newInstance(AttachmentRepository repository) {
    return new CheckRemovedAttachmentsUseCaseImpl(repository);
  }

  /**
   * Each call asks the provider again and builds a fresh use case instance, so no instance is
   * cached here.
   */
  @Override
  public CheckRemovedAttachmentsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
