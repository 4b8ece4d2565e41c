/*
 * Builds AppealDetailsDelegateImpl for dependency injection from four collaborators: a
 * details-loading scenario, a status-change scenario, an attachments scenario and an
 * attachment-deleting use case. Each is held as a Provider and resolved only when get() is called,
 * then passed to the constructor.
 */
package net.calmelor.partner.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.domain.scenario.ChangeAppealScenario;
import net.calmelor.partner.domain.scenario.GetAppealAttachmentsScenario;
import net.calmelor.partner.domain.scenario.GetAppealDetailsScenario;
import net.calmelor.partner.domain.usecase.attachment.DeleteAttachmentsUseCase;

public final class AppealDetailsDelegateImpl_Factory implements Factory<AppealDetailsDelegateImpl> {
  private final Provider<GetAppealDetailsScenario> getAppealDetailsScenarioProvider;

  private final Provider<ChangeAppealScenario> changeAppealScenarioProvider;

  private final Provider<GetAppealAttachmentsScenario> getAppealAttachmentsScenarioProvider;

  private final Provider<DeleteAttachmentsUseCase> deleteAttachmentsUseCaseProvider;

  public AppealDetailsDelegateImpl_Factory(
      Provider<GetAppealDetailsScenario> getAppealDetailsScenarioProvider,
      Provider<ChangeAppealScenario> changeAppealScenarioProvider,
      Provider<GetAppealAttachmentsScenario> getAppealAttachmentsScenarioProvider,
      Provider<DeleteAttachmentsUseCase> deleteAttachmentsUseCaseProvider) {
    this.getAppealDetailsScenarioProvider = getAppealDetailsScenarioProvider;
    this.changeAppealScenarioProvider = changeAppealScenarioProvider;
    this.getAppealAttachmentsScenarioProvider = getAppealAttachmentsScenarioProvider;
    this.deleteAttachmentsUseCaseProvider = deleteAttachmentsUseCaseProvider;
  }

  @Override
  public AppealDetailsDelegateImpl get() {
    // Resolves the providers in the constructor's parameter order; since all four parameters have
    // different types, reordering the constructor without updating this call would fail to compile
    // instead of silently swapping collaborators.
    return newInstance(getAppealDetailsScenarioProvider.get(), changeAppealScenarioProvider.get(), getAppealAttachmentsScenarioProvider.get(), deleteAttachmentsUseCaseProvider.get());
  }

  /**
   * create only stores the providers and resolves nothing, so it can run before any dependency is
   * ready; newInstance below takes already-resolved objects for callers that hold them directly.
   */
  public static AppealDetailsDelegateImpl_Factory create(
      Provider<GetAppealDetailsScenario> getAppealDetailsScenarioProvider,
      Provider<ChangeAppealScenario> changeAppealScenarioProvider,
      Provider<GetAppealAttachmentsScenario> getAppealAttachmentsScenarioProvider,
      Provider<DeleteAttachmentsUseCase> deleteAttachmentsUseCaseProvider) {
    return new AppealDetailsDelegateImpl_Factory(getAppealDetailsScenarioProvider, changeAppealScenarioProvider, getAppealAttachmentsScenarioProvider, deleteAttachmentsUseCaseProvider);
  }

  public static AppealDetailsDelegateImpl newInstance(
      GetAppealDetailsScenario getAppealDetailsScenario,
      ChangeAppealScenario changeAppealScenario,
      GetAppealAttachmentsScenario getAppealAttachmentsScenario,
      DeleteAttachmentsUseCase deleteAttachmentsUseCase) {
    return new AppealDetailsDelegateImpl(getAppealDetailsScenario, changeAppealScenario, getAppealAttachmentsScenario, deleteAttachmentsUseCase);
  }
}
