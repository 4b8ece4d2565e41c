/*
 * Supplies AppealReopenDelegateImpl objects for dependency injection, taking a
 * ReopenAppealScenario and an AttachmentLoader from their providers and passing them to the
 * constructor in that order.
 */
package net.calmelor.partner.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AttachmentLoader;
import net.calmelor.partner.domain.scenario.ReopenAppealScenario;

public final class AppealReopenDelegateImpl_Factory implements Factory<AppealReopenDelegateImpl> {
  private final Provider<ReopenAppealScenario> reopenAppealScenarioProvider;

  private final Provider<AttachmentLoader> attachmentLoaderProvider;

  public AppealReopenDelegateImpl_Factory(
      Provider<ReopenAppealScenario> reopenAppealScenarioProvider,
      Provider<AttachmentLoader> attachmentLoaderProvider) {
    this.reopenAppealScenarioProvider = reopenAppealScenarioProvider;
    this.attachmentLoaderProvider = attachmentLoaderProvider;
  }

  @Override
  public AppealReopenDelegateImpl get() {
    // Calls both providers on each get(), so whether successive delegates share collaborators
    // depends on how those providers are scoped; this factory caches nothing.
    return newInstance(reopenAppealScenarioProvider.get(), attachmentLoaderProvider.get());
  }

  public static AppealReopenDelegateImpl_Factory create(
      Provider<ReopenAppealScenario> reopenAppealScenarioProvider,
      Provider<AttachmentLoader> attachmentLoaderProvider) {
    return new AppealReopenDelegateImpl_Factory(reopenAppealScenarioProvider, attachmentLoaderProvider);
  }

  /**
   * Builds the delegate straight from resolved dependencies, so a caller that already holds both
   * can skip the providers.
   */
  public static AppealReopenDelegateImpl newInstance(ReopenAppealScenario reopenAppealScenario,
      AttachmentLoader attachmentLoader) {
    return new AppealReopenDelegateImpl(reopenAppealScenario, attachmentLoader);
  }
}
