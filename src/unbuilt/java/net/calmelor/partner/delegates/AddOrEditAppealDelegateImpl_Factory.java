package net.calmelor.partner.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.AttachmentLoader;
import net.calmelor.partner.domain.scenario.SendAppealScenario;

/**
 * Builds a new delegate on each get, taking the scenario and the attachment loader from their
 * providers.
 */
public final class AddOrEditAppealDelegateImpl_Factory implements Factory<AddOrEditAppealDelegateImpl> {
  private final Provider<SendAppealScenario> sendAppealScenarioProvider;

  private final Provider<AttachmentLoader> attachmentLoaderProvider;

  public AddOrEditAppealDelegateImpl_Factory(Provider<SendAppealScenario> sendAppealScenarioProvider,
      Provider<AttachmentLoader> attachmentLoaderProvider) {
    this.sendAppealScenarioProvider = sendAppealScenarioProvider;
    this.attachmentLoaderProvider = attachmentLoaderProvider;
  }

  @Override
  public AddOrEditAppealDelegateImpl get() {
    // Both providers are asked once per delegate; whether instances are shared depends on the
    // providers' scopes.
    return newInstance(sendAppealScenarioProvider.get(), attachmentLoaderProvider.get());
  }

  public static AddOrEditAppealDelegateImpl_Factory create(
      Provider<SendAppealScenario> sendAppealScenarioProvider,
      Provider<AttachmentLoader> attachmentLoaderProvider) {
    return new AddOrEditAppealDelegateImpl_Factory(sendAppealScenarioProvider, attachmentLoaderProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static AddOrEditAppealDelegateImpl newInstance(SendAppealScenario sendAppealScenario,
      AttachmentLoader attachmentLoader) {
    return new AddOrEditAppealDelegateImpl(sendAppealScenario, attachmentLoader);
  }
}
