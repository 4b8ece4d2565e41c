/*
 * Supplies GetAttachmentsUseCaseImpl to Dagger from two providers, one for AttachmentRepository
 * and one for AttachmentLoader. get() resolves both providers and passes them to newInstance,
 * which forwards them to the constructor.
 */
package net.calmelor.partner.domain.usecase.attachment;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AttachmentLoader;
import net.calmelor.partner.common.data.repository.AttachmentRepository;

public final class GetAttachmentsUseCaseImpl_Factory implements Factory<GetAttachmentsUseCaseImpl> {
  private final Provider<AttachmentRepository> repositoryProvider;

  private final Provider<AttachmentLoader> loaderProvider;

  /**
   * Keeps both providers unresolved, so nothing is fetched until get() runs.
   */
  public GetAttachmentsUseCaseImpl_Factory(
      Provider<AttachmentRepository> repositoryProvider,
      Provider<AttachmentLoader> loaderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public GetAttachmentsUseCaseImpl get() {
    // Resolves the repository first and then the loader on every call, so each get() builds a
    // separate use case.
    return newInstance(repositoryProvider.get(), loaderProvider.get());
  }

  public static GetAttachmentsUseCaseImpl_Factory create(
      Provider<AttachmentRepository> repositoryProvider,
      Provider<AttachmentLoader> loaderProvider) {
    return new GetAttachmentsUseCaseImpl_Factory(repositoryProvider, loaderProvider);
  }

  /**
   * The order of the arguments, repository then loader, must match the constructor; swapping them
   * would fail to type-check.
   */
  public static GetAttachmentsUseCaseImpl newInstance(AttachmentRepository repository,
      AttachmentLoader loader) {
    return new GetAttachmentsUseCaseImpl(repository, loader);
  }
}
