/*
 * Wires the partner feature's object graph from three caller-supplied inputs: an Application, a
 * PartnerLibConfiguration and a ZhKHAnalytics. A builder collects them, and build() hands them
 * with four fresh module objects to ZhKHComponentImpl. Its initialize step fills a chain of
 * Provider fields in dependency order. The chain starts at the three inputs, runs through the
 * CommonFeatureApi provider that most repository, loader and mapper factories take, and ends in
 * use cases and scenarios. The public accessors either return a scenario or use case straight from
 * those providers or wrap them in a newly constructed delegate. A few private helpers skip the
 * provider fields and call module factory methods directly with the CommonFeatureApi read from its
 * provider.
 */
package net.calmelor.partner.di;

import android.app.Application;

import androidx.activity.a0_2;

import internal.CachingProvider;
import internal.InstanceProvider;

import javax.inject.Provider;

import java.util.Objects;

import app.resources.StringProvider;

import worker.ZhKHWorkerFactory;

import net.calmelor.partner.api.config.PartnerLibConfiguration;
import net.calmelor.partner.common.CommonUpdateHttpClientUseCase;
import net.calmelor.partner.common.data.mappers.appeal.AppealInfoToDetailsMapper;
import net.calmelor.partner.common.data.mappers.appeal.comment.AppealCommentRequestBuilder;
import net.calmelor.partner.common.data.repository.AppealRepository;
import net.calmelor.partner.common.data.repository.AttachmentLoader;
import net.calmelor.partner.common.data.repository.AttachmentRepository;
import net.calmelor.partner.common.data.repository.DamageRepository;
import net.calmelor.partner.common.data.repository.DebtRepository;
import net.calmelor.partner.common.data.repository.PartnerSessionRepository;
import net.calmelor.partner.common.data.repository.RatingIncidentRepository;
import net.calmelor.partner.common.di.CommonFeatureApi;
import net.calmelor.partner.config.ZhKHAnalytics;
import net.calmelor.partner.delegates.AddOrEditAppealDelegate;
import net.calmelor.partner.delegates.AddOrEditAppealDelegateImpl;
import net.calmelor.partner.delegates.AppealDetailsDelegate;
import net.calmelor.partner.delegates.AppealDetailsDelegateImpl;
import net.calmelor.partner.delegates.AppealReopenDelegate;
import net.calmelor.partner.delegates.AppealReopenDelegateImpl;
import net.calmelor.partner.delegates.AppealsLoadingDelegate;
import net.calmelor.partner.delegates.AppealsLoadingDelegateImpl;
import net.calmelor.partner.delegates.DamagesLoadingDelegate;
import net.calmelor.partner.delegates.DamagesLoadingDelegateImpl;
import net.calmelor.partner.delegates.DebtLoadingDelegate;
import net.calmelor.partner.delegates.DebtLoadingDelegateImpl;
import net.calmelor.partner.delegates.ZhKHMainDelegate;
import net.calmelor.partner.delegates.ZhKHMainDelegateImpl;
import net.calmelor.partner.di.modules.CommonProvidingModule;
import net.calmelor.partner.di.modules.CommonProvidingModule_ProvideAppealCommentRequestBuilderFactory;
import net.calmelor.partner.di.modules.CommonProvidingModule_ProvideAppealInfoToDetailsMapperFactory;
import net.calmelor.partner.di.modules.CommonProvidingModule_ProvideCommonModuleFactory;
import net.calmelor.partner.di.modules.CommonProvidingModule_ProvideCommonUpdateHttpClientUseCaseFactory;
import net.calmelor.partner.di.modules.CommonProvidingModule_ProvideResourceProviderFactory;
import net.calmelor.partner.di.modules.LoadersModule;
import net.calmelor.partner.di.modules.LoadersModule_ProvideAttachmentLoaderFactory;
import net.calmelor.partner.di.modules.RepositoryModule;
import net.calmelor.partner.di.modules.RepositoryModule_ProvideAppealRepositoryFactory;
import net.calmelor.partner.di.modules.RepositoryModule_ProvideAttachmentRepositoryFactory;
import net.calmelor.partner.di.modules.RepositoryModule_ProvideDamageRepositoryFactory;
import net.calmelor.partner.di.modules.RepositoryModule_ProvideDebtRepositoryFactory;
import net.calmelor.partner.di.modules.RepositoryModule_ProvidePartnerSessionRepositoryFactory;
import net.calmelor.partner.di.modules.RepositoryModule_ProvideRatingIncidentRepositoryFactory;
import net.calmelor.partner.di.modules.ZhKHWorkerModule;
import net.calmelor.partner.di.modules.ZhKHWorkerModule_BindWorkerFactoryFactory;
import net.calmelor.partner.domain.UpdateHttpClientUseCase;
import net.calmelor.partner.domain.UpdateHttpClientUseCaseImpl;
import net.calmelor.partner.domain.UpdateSessionAccessTokenUseCase;
import net.calmelor.partner.domain.UpdateSessionAccessTokenUseCaseImpl;
import net.calmelor.partner.domain.UpdateSessionUserIdUseCase;
import net.calmelor.partner.domain.UpdateSessionUserIdUseCaseImpl;
import net.calmelor.partner.domain.WorkerFactoryUseCase;
import net.calmelor.partner.domain.WorkerFactoryUseCaseImpl;
import net.calmelor.partner.domain.WorkerFactoryUseCaseImpl_Factory;
import net.calmelor.partner.domain.scenario.ChangeAppealScenario;
import net.calmelor.partner.domain.scenario.ChangeAppealScenarioImpl;
import net.calmelor.partner.domain.scenario.ChangeAppealScenarioImpl_Factory;
import net.calmelor.partner.domain.scenario.GetAppealAttachmentsScenario;
import net.calmelor.partner.domain.scenario.GetAppealAttachmentsScenarioImpl;
import net.calmelor.partner.domain.scenario.GetAppealAttachmentsScenarioImpl_Factory;
import net.calmelor.partner.domain.scenario.GetAppealDetailsScenario;
import net.calmelor.partner.domain.scenario.GetAppealDetailsScenarioImpl;
import net.calmelor.partner.domain.scenario.GetAppealDetailsScenarioImpl_Factory;
import net.calmelor.partner.domain.scenario.GetZhKHAccessScenario;
import net.calmelor.partner.domain.scenario.GetZhKHAccessScenarioImpl;
import net.calmelor.partner.domain.scenario.GetZhKHAccessScenarioImpl_Factory;
import net.calmelor.partner.domain.scenario.ReopenAppealScenario;
import net.calmelor.partner.domain.scenario.ReopenAppealScenarioImpl;
import net.calmelor.partner.domain.scenario.ReopenAppealScenarioImpl_Factory;
import net.calmelor.partner.domain.scenario.SendAppealScenario;
import net.calmelor.partner.domain.scenario.SendAppealScenarioImpl;
import net.calmelor.partner.domain.scenario.SendAppealScenarioImpl_Factory;
import net.calmelor.partner.domain.usecase.appealadding.EditAppealUseCase;
import net.calmelor.partner.domain.usecase.appealadding.EditAppealUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealadding.EditAppealUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealadding.GetAppealAgreementUseCase;
import net.calmelor.partner.domain.usecase.appealadding.GetAppealAgreementUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealadding.GetAppealAgreementUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealadding.GetCategoriesUseCase;
import net.calmelor.partner.domain.usecase.appealadding.GetCategoriesUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealadding.GetCategoriesUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealadding.GetCompanyUseCase;
import net.calmelor.partner.domain.usecase.appealadding.GetCompanyUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealadding.GetCompanyUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealadding.SendAppealUseCase;
import net.calmelor.partner.domain.usecase.appealadding.SendAppealUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealadding.SendAppealUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealadding.SendChangingAppealAnalyticsUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealadding.SendChangingAppealAnalyticsUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealdetails.ChangeAppealTypeUseCase;
import net.calmelor.partner.domain.usecase.appealdetails.ChangeAppealTypeUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealdetails.ChangeAppealTypeUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealdetails.CheckRemovedAttachmentsUseCase;
import net.calmelor.partner.domain.usecase.appealdetails.CheckRemovedAttachmentsUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealdetails.CheckRemovedAttachmentsUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealdetails.CheckSentAttachmentsUseCase;
import net.calmelor.partner.domain.usecase.appealdetails.CheckSentAttachmentsUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealdetails.CheckSentAttachmentsUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealCommentsUseCase;
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealCommentsUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealCommentsUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealTypeUseCase;
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealTypeUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealTypeUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealUseCase;
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appealdetails.SendAppealCommentUseCase;
import net.calmelor.partner.domain.usecase.appealdetails.SendAppealCommentUseCaseImpl;
import net.calmelor.partner.domain.usecase.appealdetails.SendAppealCommentUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.appeallist.GetAppealsUseCase;
import net.calmelor.partner.domain.usecase.appeallist.GetAppealsUseCaseImpl;
import net.calmelor.partner.domain.usecase.appeallist.GetAppealsUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.attachment.DeleteAttachmentUseCaseImpl;
import net.calmelor.partner.domain.usecase.attachment.DeleteAttachmentUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.attachment.DeleteAttachmentsUseCase;
import net.calmelor.partner.domain.usecase.attachment.GetAttachmentsUseCase;
import net.calmelor.partner.domain.usecase.attachment.GetAttachmentsUseCaseImpl;
import net.calmelor.partner.domain.usecase.attachment.GetAttachmentsUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.attachment.LoadAttachmentsUseCase;
import net.calmelor.partner.domain.usecase.attachment.LoadAttachmentsUseCaseImpl;
import net.calmelor.partner.domain.usecase.attachment.LoadAttachmentsUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.attachment.SendAttachmentsUseCase;
import net.calmelor.partner.domain.usecase.attachment.SendAttachmentsUseCaseImpl;
import net.calmelor.partner.domain.usecase.attachment.SendAttachmentsUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.damagelist.GetDamagesUseCase;
import net.calmelor.partner.domain.usecase.damagelist.GetDamagesUseCaseImpl;
import net.calmelor.partner.domain.usecase.damagelist.GetDamagesUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.debt.GetDebtUseCase;
import net.calmelor.partner.domain.usecase.debt.GetDebtUseCaseImpl;
import net.calmelor.partner.domain.usecase.debt.GetDebtUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.main.GetAppealAccessUseCase;
import net.calmelor.partner.domain.usecase.main.GetAppealAccessUseCaseImpl;
import net.calmelor.partner.domain.usecase.main.GetAppealAccessUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.main.SendAppealRequestUseCase;
import net.calmelor.partner.domain.usecase.main.SendAppealRequestUseCaseImpl;
import net.calmelor.partner.domain.usecase.main.SendAppealRequestUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.rating.GetAppealRatingUseCase;
import net.calmelor.partner.domain.usecase.rating.GetAppealRatingUseCaseImpl;
import net.calmelor.partner.domain.usecase.rating.GetAppealRatingUseCaseImpl_Factory;
import net.calmelor.partner.domain.usecase.rating.SetAppealRatingUseCase;
import net.calmelor.partner.domain.usecase.rating.SetAppealRatingUseCaseImpl;
import net.calmelor.partner.domain.usecase.rating.SetAppealRatingUseCaseImpl_Factory;

/**
 * Holds no state of its own; callers reach the graph only through builder(), and the private
 * constructor prevents instances.
 */
public final class DaggerZhKHComponent {

    private DaggerZhKHComponent() {}

    /**
     * Each call returns a separate Builder, so components built from different builders get
     * separate ZhKHComponentImpl objects with their own provider fields.
     */
    public static ZhKHComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the three external inputs the graph cannot create itself. The setters may be called
     * in any order and more than once, and the last accepted value is the one build() uses.
     */
    public static final class Builder implements ZhKHComponent.Builder {

        /**
         * Stays null until application(...) is called; build() forwards whatever value is here at
         * that moment.
         */
        private Application application;
        /**
         * Set only by configuration(...); it reaches the graph as the configuration provider that
         * the CommonFeatureApi factory reads.
         */
        private PartnerLibConfiguration configuration;
        /**
         * Set only by analytics(...); it feeds the change-appeal scenario and the changing-appeal
         * analytics use case.
         */
        private ZhKHAnalytics analytics;

        private Builder() {}

        @Override
        public Builder application(final Application application) {
            // requireNonNull throws NullPointerException before the assignment, so a null argument
            // leaves any earlier value in place rather than clearing it.
            this.application = Objects.requireNonNull(application);
            return this;
        }

        @Override
        public Builder configuration(final PartnerLibConfiguration configuration) {
            this.configuration = Objects.requireNonNull(configuration);
            return this;
        }

        @Override
        public Builder analytics(final ZhKHAnalytics analytics) {
            // Same null rule as the other setters: a rejected call does not overwrite a previously
            // stored analytics object.
            this.analytics = Objects.requireNonNull(analytics);
            return this;
        }

        @Override
        public ZhKHComponent build() {
            a0_2.m(Application.class, application);
            a0_2.m(PartnerLibConfiguration.class, configuration);
            a0_2.m(ZhKHAnalytics.class, analytics);
            // Every build() call creates new module objects; only the three builder values come
            // from the caller. Calling build() twice on one builder yields two independent
            // components that share those three inputs.
            return new ZhKHComponentImpl(new CommonProvidingModule(), new ZhKHWorkerModule(), new RepositoryModule(), new LoadersModule(), application, configuration, analytics);
        }
    }

    /**
     * Owns one Provider field per binding. initialize assigns each of them exactly once, and the
     * public accessors then only read them. The fields are non-final because they are assigned in
     * initialize, after the constructor has stored the modules.
     */
    public static final class ZhKHComponentImpl extends ZhKHComponent {
        private final ZhKHComponentImpl zhKHComponentImpl = this;
        /**
         * Together with configurationProvider, wraps the builder's values; both feed the
         * CommonFeatureApi factory, and the application alone also feeds the string resource
         * factory.
         */
        private Provider<Application> applicationProvider;
        private Provider<PartnerLibConfiguration> configurationProvider;
        /**
         * Cached worker factory built from CommonFeatureApi; its only reader is the
         * WorkerFactoryUseCaseImpl factory.
         */
        private Provider<ZhKHWorkerFactory> bindWorkerFactoryProvider;
        /**
         * Central input of the graph: the worker factory, all six repositories, the attachment
         * loader, the info-to-details mapper and the comment request builder are created from the
         * CommonFeatureApi this provider yields.
         */
        private Provider<CommonFeatureApi> provideCommonModuleProvider;
        /**
         * Impl-typed fields hold the bare factory for a concrete class, and the matching
         * bind-prefixed field wraps that factory in CachingProvider under the interface type
         * consumers ask for. Other factories and the accessors only ever receive the bind field.
         */
        private Provider<WorkerFactoryUseCaseImpl> workerFactoryUseCaseImplProvider;
        private Provider<WorkerFactoryUseCase> bindWorkerFactoryUseCaseProvider;
        private Provider<AppealRepository> provideAppealRepositoryProvider;
        /**
         * String resources, built from the Application rather than from CommonFeatureApi; used by
         * comment sending, rating, reopening, categories, sending and editing.
         */
        private Provider<StringProvider> provideResourceProvider;
        private Provider<AppealCommentRequestBuilder> provideAppealCommentRequestBuilderProvider;
        private Provider<PartnerSessionRepository> providePartnerSessionRepositoryProvider;
        private Provider<SendAppealCommentUseCaseImpl> sendAppealCommentUseCaseImplProvider;
        private Provider<SendAppealCommentUseCase> bindSendAppealCommentUseCaseProvider;
        private Provider<ChangeAppealTypeUseCaseImpl> changeAppealTypeUseCaseImplProvider;
        private Provider<ChangeAppealTypeUseCase> bindChangeAppealTypeUseCaseProvider;
        private Provider<RatingIncidentRepository> provideRatingIncidentRepositoryProvider;
        private Provider<SetAppealRatingUseCaseImpl> setAppealRatingUseCaseImplProvider;
        private Provider<SetAppealRatingUseCase> bindSetAppealRatingUseCaseProvider;
        private Provider<ZhKHAnalytics> analyticsProvider;
        private Provider<ChangeAppealScenarioImpl> changeAppealScenarioImplProvider;
        private Provider<ChangeAppealScenario> bindChangeAppealScenarioProvider;
        private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;
        private Provider<AttachmentLoader> provideAttachmentLoaderProvider;
        private Provider<GetAttachmentsUseCaseImpl> getAttachmentsUseCaseImplProvider;
        private Provider<GetAttachmentsUseCase> bindGetAttachmentsUseCaseProvider;
        private Provider<LoadAttachmentsUseCaseImpl> loadAttachmentsUseCaseImplProvider;
        private Provider<LoadAttachmentsUseCase> bindLoadAttachmentsUseCaseProvider;
        private Provider<CheckSentAttachmentsUseCaseImpl> checkSentAttachmentsUseCaseImplProvider;
        private Provider<CheckSentAttachmentsUseCase> bindCheckSentAttachmentsUseCaseProvider;
        private Provider<CheckRemovedAttachmentsUseCaseImpl> checkRemovedAttachmentsUseCaseImplProvider;
        private Provider<CheckRemovedAttachmentsUseCase> bindCheckRemovedAttachmentsUseCaseProvider;
        private Provider<GetAppealAttachmentsScenarioImpl> getAppealAttachmentsScenarioImplProvider;
        private Provider<GetAppealAttachmentsScenario> bindGetAppealAttachmentsScenarioProvider;
        private Provider<AppealInfoToDetailsMapper> provideAppealInfoToDetailsMapperProvider;
        private Provider<GetAppealUseCaseImpl> getAppealUseCaseImplProvider;
        private Provider<GetAppealUseCase> bindGetAppealUseCaseProvider;
        private Provider<GetAppealCommentsUseCaseImpl> getAppealCommentsUseCaseImplProvider;
        private Provider<GetAppealCommentsUseCase> bindGetAppealCommentsUseCaseProvider;
        private Provider<GetAppealRatingUseCaseImpl> getAppealRatingUseCaseImplProvider;
        private Provider<GetAppealRatingUseCase> bindGetAppealRatingUseCaseProvider;
        private Provider<GetAppealTypeUseCaseImpl> getAppealTypeUseCaseImplProvider;
        private Provider<GetAppealTypeUseCase> bindGetAppealTypeUseCaseProvider;
        private Provider<GetAppealDetailsScenarioImpl> getAppealDetailsScenarioImplProvider;
        private Provider<GetAppealDetailsScenario> bindGetAppealDetailsScenarioProvider;
        private Provider<GetAppealAccessUseCaseImpl> getAppealAccessUseCaseImplProvider;
        private Provider<GetAppealAccessUseCase> bindGetAppealAccessUseCaseProvider;
        private Provider<GetCompanyUseCaseImpl> getCompanyUseCaseImplProvider;
        private Provider<GetCompanyUseCase> bindGetCompanyUseCaseProvider;
        private Provider<SendAppealRequestUseCaseImpl> sendAppealRequestUseCaseImplProvider;
        /**
         * Holds the SendAppealRequestUseCase binding despite its Set prefix; the access scenario
         * factory is its only reader.
         */
        private Provider<SendAppealRequestUseCase> bindSetAppealRequestUseCaseProvider;
        private Provider<GetZhKHAccessScenarioImpl> getZhKHAccessScenarioImplProvider;
        private Provider<GetZhKHAccessScenario> bindGetZhKHAccessScenarioProvider;
        private Provider<SendAttachmentsUseCaseImpl> sendAttachmentsUseCaseImplProvider;
        private Provider<SendAttachmentsUseCase> bindSendAttachmentsUseCaseProvider;
        private Provider<ReopenAppealScenarioImpl> reopenAppealScenarioImplProvider;
        private Provider<ReopenAppealScenario> bindReopenAppealScenarioProvider;
        private Provider<GetCategoriesUseCaseImpl> getCategoriesUseCaseImplProvider;
        private Provider<GetCategoriesUseCase> bindGetCategoriesUseCaseProvider;
        private Provider<GetAppealAgreementUseCaseImpl> getAppealAgreementUseCaseImplProvider;
        private Provider<GetAppealAgreementUseCase> bindGetAppealAgreementUseCaseProvider;
        private Provider<SendAppealUseCaseImpl> sendAppealUseCaseImplProvider;
        private Provider<SendAppealUseCase> bindSendAppealUseCaseProvider;
        private Provider<EditAppealUseCaseImpl> editAppealUseCaseImplProvider;
        private Provider<EditAppealUseCase> bindEditAppealUseCaseProvider;
        private Provider<DeleteAttachmentUseCaseImpl> deleteAttachmentUseCaseImplProvider;
        private Provider<DeleteAttachmentsUseCase> bindDeleteAttachmentsUseCaseProvider;
        /**
         * Has no interface-typed companion field: the send-appeal scenario factory receives this
         * Impl provider directly, with no CachingProvider wrapper around it.
         */
        private Provider<SendChangingAppealAnalyticsUseCaseImpl> sendChangingAppealAnalyticsUseCaseImplProvider;
        private Provider<SendAppealScenarioImpl> sendAppealScenarioImplProvider;
        private Provider<SendAppealScenario> bindSendAppealScenarioProvider;
        private Provider<DebtRepository> provideDebtRepositoryProvider;
        private Provider<GetDebtUseCaseImpl> getDebtUseCaseImplProvider;
        private Provider<GetDebtUseCase> bindGetDebtUseCaseProvider;
        private Provider<DamageRepository> provideDamageRepositoryProvider;
        private Provider<GetDamagesUseCaseImpl> getDamagesUseCaseImplProvider;
        private Provider<GetDamagesUseCase> bindGetDamagesUseCaseProvider;
        private Provider<GetAppealsUseCaseImpl> getAppealsUseCaseImplProvider;
        private Provider<GetAppealsUseCase> bindGetAppealsUseCaseProvider;
        /**
         * The three modules are kept because the private helpers at the end call module factory
         * methods outside the provider chain. The worker module is not stored, since only
         * initialize uses it.
         */
        private final CommonProvidingModule commonProvidingModule;
        private final RepositoryModule repositoryModule;
        private final LoadersModule loadersModule;

        /**
         * Stores the modules the helpers need, then runs initialize. initialize takes the modules
         * as parameters, so it does not depend on these stores having happened first.
         */
        private ZhKHComponentImpl(
                final CommonProvidingModule commonProvidingModule,
                final ZhKHWorkerModule zhKHWorkerModule,
                final RepositoryModule repositoryModule,
                final LoadersModule loadersModule,
                final Application applicationParam,
                final PartnerLibConfiguration configurationParam,
                final ZhKHAnalytics analyticsParam
        ) {
            this.commonProvidingModule = commonProvidingModule;
            this.repositoryModule = repositoryModule;
            this.loadersModule = loadersModule;
            initialize(commonProvidingModule, zhKHWorkerModule, repositoryModule, loadersModule, applicationParam, configurationParam, analyticsParam);
        }

        /**
         * Builds every provider field in one pass. The order matters: each factory receives the
         * current value of the provider fields passed to it, and a field passed before its own
         * assignment would hand null to that factory. For example, analyticsProvider is assigned
         * just before changeAppealScenarioImplProvider; moving it below would give that factory a
         * null provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(
                final CommonProvidingModule commonProvidingModule,
                final ZhKHWorkerModule zhKHWorkerModule,
                final RepositoryModule repositoryModule,
                final LoadersModule loadersModule,
                final Application applicationParam,
                final PartnerLibConfiguration configurationParam,
                final ZhKHAnalytics analyticsParam
        ) {
            // The three builder values become InstanceProvider wrappers, which form the roots
            // every other provider chains from.
            this.applicationProvider = InstanceProvider.of(applicationParam);
            this.configurationProvider = InstanceProvider.of(configurationParam);
            // Created first among the derived providers because the worker, repository, loader,
            // mapper and comment builder factories all take it. It is wrapped in CachingProvider,
            // as are the worker factory and every repository except the session repository.
            this.provideCommonModuleProvider = CachingProvider.of(CommonProvidingModule_ProvideCommonModuleFactory.create(commonProvidingModule, applicationProvider, configurationProvider));
            // The worker factory binding goes through the worker module, with the CommonFeatureApi
            // provider as its only graph input.
            this.bindWorkerFactoryProvider = CachingProvider.of(ZhKHWorkerModule_BindWorkerFactoryFactory.create(zhKHWorkerModule, provideCommonModuleProvider));
            // The Impl factory is stored bare, and only its CachingProvider wrapper is returned by
            // provideWorkerFactory. The same Impl-then-bind pair repeats for each use case and
            // scenario below.
            this.workerFactoryUseCaseImplProvider = WorkerFactoryUseCaseImpl_Factory.create(bindWorkerFactoryProvider);
            this.bindWorkerFactoryUseCaseProvider = CachingProvider.of(workerFactoryUseCaseImplProvider);
            // The appeal repository is read by thirteen use case factories: comment sending, type
            // change, appeal, comments, type, access, company, appeal request, categories,
            // agreement, sending, editing and list loading.
            this.provideAppealRepositoryProvider = CachingProvider.of(RepositoryModule_ProvideAppealRepositoryFactory.create(repositoryModule, provideCommonModuleProvider));
            // Left without a CachingProvider wrapper and built from the Application alone.
            this.provideResourceProvider = CommonProvidingModule_ProvideResourceProviderFactory.create(commonProvidingModule, applicationProvider);
            this.provideAppealCommentRequestBuilderProvider = CommonProvidingModule_ProvideAppealCommentRequestBuilderFactory.create(commonProvidingModule, provideCommonModuleProvider);
            // Also unwrapped; the same module factory class is called directly by the
            // partnerSessionRepository() helper for the session-update use cases.
            this.providePartnerSessionRepositoryProvider = RepositoryModule_ProvidePartnerSessionRepositoryFactory.create(repositoryModule, provideCommonModuleProvider);
            // Comment sending draws on four inputs: the appeal repository, string resources, the
            // comment request builder and the partner session repository, all assigned above.
            this.sendAppealCommentUseCaseImplProvider = SendAppealCommentUseCaseImpl_Factory.create(provideAppealRepositoryProvider, provideResourceProvider, provideAppealCommentRequestBuilderProvider, providePartnerSessionRepositoryProvider);
            this.bindSendAppealCommentUseCaseProvider = CachingProvider.of(sendAppealCommentUseCaseImplProvider);
            this.changeAppealTypeUseCaseImplProvider = ChangeAppealTypeUseCaseImpl_Factory.create(provideAppealRepositoryProvider);
            this.bindChangeAppealTypeUseCaseProvider = CachingProvider.of(changeAppealTypeUseCaseImplProvider);
            // The rating repository is wrapped like the appeal repository, and both the set-rating
            // and get-rating use cases read from this one provider.
            this.provideRatingIncidentRepositoryProvider = CachingProvider.of(RepositoryModule_ProvideRatingIncidentRepositoryFactory.create(repositoryModule, provideCommonModuleProvider));
            this.setAppealRatingUseCaseImplProvider = SetAppealRatingUseCaseImpl_Factory.create(provideRatingIncidentRepositoryProvider, provideResourceProvider);
            this.bindSetAppealRatingUseCaseProvider = CachingProvider.of(setAppealRatingUseCaseImplProvider);
            // Assigned here, just ahead of its first reader, the change-appeal scenario factory;
            // the changing-appeal analytics use case further down also takes it.
            this.analyticsProvider = InstanceProvider.of(analyticsParam);
            // The change scenario combines three bound use cases (comment sending, type change,
            // rating) with analytics, so all four providers must already be assigned when this
            // line runs.
            this.changeAppealScenarioImplProvider = ChangeAppealScenarioImpl_Factory.create(bindSendAppealCommentUseCaseProvider, bindChangeAppealTypeUseCaseProvider, bindSetAppealRatingUseCaseProvider, analyticsProvider);
            this.bindChangeAppealScenarioProvider = CachingProvider.of(changeAppealScenarioImplProvider);
            // The attachment repository feeds six use cases: get, load, check sent, check removed,
            // send and delete.
            this.provideAttachmentRepositoryProvider = CachingProvider.of(RepositoryModule_ProvideAttachmentRepositoryFactory.create(repositoryModule, provideCommonModuleProvider));
            // Stored bare and read only by the get-attachments factory; the delegates that need a
            // loader get one from attachmentLoader() instead of this field.
            this.provideAttachmentLoaderProvider = LoadersModule_ProvideAttachmentLoaderFactory.create(loadersModule, provideCommonModuleProvider);
            this.getAttachmentsUseCaseImplProvider = GetAttachmentsUseCaseImpl_Factory.create(provideAttachmentRepositoryProvider, provideAttachmentLoaderProvider);
            this.bindGetAttachmentsUseCaseProvider = CachingProvider.of(getAttachmentsUseCaseImplProvider);
            this.loadAttachmentsUseCaseImplProvider = LoadAttachmentsUseCaseImpl_Factory.create(provideAttachmentRepositoryProvider);
            this.bindLoadAttachmentsUseCaseProvider = CachingProvider.of(loadAttachmentsUseCaseImplProvider);
            this.checkSentAttachmentsUseCaseImplProvider = CheckSentAttachmentsUseCaseImpl_Factory.create(provideAttachmentRepositoryProvider);
            this.bindCheckSentAttachmentsUseCaseProvider = CachingProvider.of(checkSentAttachmentsUseCaseImplProvider);
            this.checkRemovedAttachmentsUseCaseImplProvider = CheckRemovedAttachmentsUseCaseImpl_Factory.create(provideAttachmentRepositoryProvider);
            this.bindCheckRemovedAttachmentsUseCaseProvider = CachingProvider.of(checkRemovedAttachmentsUseCaseImplProvider);
            // The attachments scenario composes the get, load, check-sent and check-removed
            // bindings; the get and load bindings are reused later by the send-appeal scenario.
            this.getAppealAttachmentsScenarioImplProvider = GetAppealAttachmentsScenarioImpl_Factory.create(bindGetAttachmentsUseCaseProvider, bindLoadAttachmentsUseCaseProvider, bindCheckSentAttachmentsUseCaseProvider, bindCheckRemovedAttachmentsUseCaseProvider);
            this.bindGetAppealAttachmentsScenarioProvider = CachingProvider.of(getAppealAttachmentsScenarioImplProvider);
            this.provideAppealInfoToDetailsMapperProvider = CommonProvidingModule_ProvideAppealInfoToDetailsMapperFactory.create(commonProvidingModule, provideCommonModuleProvider);
            // Fetching an appeal combines the appeal repository, the info-to-details mapper and
            // the session repository provider.
            this.getAppealUseCaseImplProvider = GetAppealUseCaseImpl_Factory.create(provideAppealRepositoryProvider, provideAppealInfoToDetailsMapperProvider, providePartnerSessionRepositoryProvider);
            this.bindGetAppealUseCaseProvider = CachingProvider.of(getAppealUseCaseImplProvider);
            this.getAppealCommentsUseCaseImplProvider = GetAppealCommentsUseCaseImpl_Factory.create(provideAppealRepositoryProvider);
            this.bindGetAppealCommentsUseCaseProvider = CachingProvider.of(getAppealCommentsUseCaseImplProvider);
            this.getAppealRatingUseCaseImplProvider = GetAppealRatingUseCaseImpl_Factory.create(provideRatingIncidentRepositoryProvider);
            this.bindGetAppealRatingUseCaseProvider = CachingProvider.of(getAppealRatingUseCaseImplProvider);
            this.getAppealTypeUseCaseImplProvider = GetAppealTypeUseCaseImpl_Factory.create(provideAppealRepositoryProvider);
            this.bindGetAppealTypeUseCaseProvider = CachingProvider.of(getAppealTypeUseCaseImplProvider);
            // The details scenario gathers the appeal, comments, rating and type bindings created
            // just above it.
            this.getAppealDetailsScenarioImplProvider = GetAppealDetailsScenarioImpl_Factory.create(bindGetAppealUseCaseProvider, bindGetAppealCommentsUseCaseProvider, bindGetAppealRatingUseCaseProvider, bindGetAppealTypeUseCaseProvider);
            this.bindGetAppealDetailsScenarioProvider = CachingProvider.of(getAppealDetailsScenarioImplProvider);
            this.getAppealAccessUseCaseImplProvider = GetAppealAccessUseCaseImpl_Factory.create(provideAppealRepositoryProvider);
            this.bindGetAppealAccessUseCaseProvider = CachingProvider.of(getAppealAccessUseCaseImplProvider);
            this.getCompanyUseCaseImplProvider = GetCompanyUseCaseImpl_Factory.create(provideAppealRepositoryProvider);
            this.bindGetCompanyUseCaseProvider = CachingProvider.of(getCompanyUseCaseImplProvider);
            this.sendAppealRequestUseCaseImplProvider = SendAppealRequestUseCaseImpl_Factory.create(provideAppealRepositoryProvider);
            this.bindSetAppealRequestUseCaseProvider = CachingProvider.of(sendAppealRequestUseCaseImplProvider);
            // The access scenario combines the appeal access, company and appeal request bindings
            // with the session repository provider; the access and company bindings are also
            // reused by the send-appeal scenario.
            this.getZhKHAccessScenarioImplProvider = GetZhKHAccessScenarioImpl_Factory.create(bindGetAppealAccessUseCaseProvider, bindGetCompanyUseCaseProvider, bindSetAppealRequestUseCaseProvider, providePartnerSessionRepositoryProvider);
            this.bindGetZhKHAccessScenarioProvider = CachingProvider.of(getZhKHAccessScenarioImplProvider);
            this.sendAttachmentsUseCaseImplProvider = SendAttachmentsUseCaseImpl_Factory.create(provideAttachmentRepositoryProvider);
            this.bindSendAttachmentsUseCaseProvider = CachingProvider.of(sendAttachmentsUseCaseImplProvider);
            // Reopening reuses the type-change binding already given to the change scenario, along
            // with send-attachments and string resources.
            this.reopenAppealScenarioImplProvider = ReopenAppealScenarioImpl_Factory.create(bindSendAttachmentsUseCaseProvider, bindChangeAppealTypeUseCaseProvider, provideResourceProvider);
            this.bindReopenAppealScenarioProvider = CachingProvider.of(reopenAppealScenarioImplProvider);
            this.getCategoriesUseCaseImplProvider = GetCategoriesUseCaseImpl_Factory.create(provideAppealRepositoryProvider, provideResourceProvider);
            this.bindGetCategoriesUseCaseProvider = CachingProvider.of(getCategoriesUseCaseImplProvider);
            this.getAppealAgreementUseCaseImplProvider = GetAppealAgreementUseCaseImpl_Factory.create(provideAppealRepositoryProvider);
            this.bindGetAppealAgreementUseCaseProvider = CachingProvider.of(getAppealAgreementUseCaseImplProvider);
            this.sendAppealUseCaseImplProvider = SendAppealUseCaseImpl_Factory.create(provideAppealRepositoryProvider, provideResourceProvider);
            this.bindSendAppealUseCaseProvider = CachingProvider.of(sendAppealUseCaseImplProvider);
            this.editAppealUseCaseImplProvider = EditAppealUseCaseImpl_Factory.create(provideAppealRepositoryProvider, provideResourceProvider);
            this.bindEditAppealUseCaseProvider = CachingProvider.of(editAppealUseCaseImplProvider);
            this.deleteAttachmentUseCaseImplProvider = DeleteAttachmentUseCaseImpl_Factory.create(provideAttachmentRepositoryProvider);
            // The Impl class name is singular while the bound interface is
            // DeleteAttachmentsUseCase; the bind field is what the details delegate and the send
            // scenario receive.
            this.bindDeleteAttachmentsUseCaseProvider = CachingProvider.of(deleteAttachmentUseCaseImplProvider);
            this.sendChangingAppealAnalyticsUseCaseImplProvider = SendChangingAppealAnalyticsUseCaseImpl_Factory.create(analyticsProvider);
            // The widest composition in the graph, with eleven inputs: categories, company,
            // agreement, access, send, send attachments, edit, delete, get attachments, load
            // attachments, and the analytics use case passed without a bind wrapper. It comes
            // after all of them, so every argument is already assigned.
            this.sendAppealScenarioImplProvider = SendAppealScenarioImpl_Factory.create(bindGetCategoriesUseCaseProvider, bindGetCompanyUseCaseProvider, bindGetAppealAgreementUseCaseProvider, bindGetAppealAccessUseCaseProvider, bindSendAppealUseCaseProvider, bindSendAttachmentsUseCaseProvider, bindEditAppealUseCaseProvider, bindDeleteAttachmentsUseCaseProvider, bindGetAttachmentsUseCaseProvider, bindLoadAttachmentsUseCaseProvider, sendChangingAppealAnalyticsUseCaseImplProvider);
            this.bindSendAppealScenarioProvider = CachingProvider.of(sendAppealScenarioImplProvider);
            // The debt and damage repositories each serve a single use case and nothing else in
            // this graph.
            this.provideDebtRepositoryProvider = CachingProvider.of(RepositoryModule_ProvideDebtRepositoryFactory.create(repositoryModule, provideCommonModuleProvider));
            this.getDebtUseCaseImplProvider = GetDebtUseCaseImpl_Factory.create(provideDebtRepositoryProvider);
            this.bindGetDebtUseCaseProvider = CachingProvider.of(getDebtUseCaseImplProvider);
            this.provideDamageRepositoryProvider = CachingProvider.of(RepositoryModule_ProvideDamageRepositoryFactory.create(repositoryModule, provideCommonModuleProvider));
            this.getDamagesUseCaseImplProvider = GetDamagesUseCaseImpl_Factory.create(provideDamageRepositoryProvider);
            this.bindGetDamagesUseCaseProvider = CachingProvider.of(getDamagesUseCaseImplProvider);
            // Appeal list loading needs only the appeal repository.
            this.getAppealsUseCaseImplProvider = GetAppealsUseCaseImpl_Factory.create(provideAppealRepositoryProvider);
            this.bindGetAppealsUseCaseProvider = CachingProvider.of(getAppealsUseCaseImplProvider);
        }

        /**
         * Reads through the bind provider rather than the Impl factory, so the result comes
         * through the CachingProvider wrapper.
         */
        @Override
        public WorkerFactoryUseCase provideWorkerFactory() {
            return bindWorkerFactoryUseCaseProvider.get();
        }

        /**
         * Builds a new use case on every call. Its repository comes from
         * partnerSessionRepository(), which runs the module method each time instead of reading
         * providePartnerSessionRepositoryProvider.
         */
        @Override
        public UpdateSessionUserIdUseCase updateUserIdUseCase() {
            return new UpdateSessionUserIdUseCaseImpl(partnerSessionRepository());
        }

        /**
         * Built the same way as updateUserIdUseCase; the two use cases each get their repository
         * from a separate module call, not from one object held by this component.
         */
        @Override
        public UpdateSessionAccessTokenUseCase updateAccessTokenUseCase() {
            return new UpdateSessionAccessTokenUseCaseImpl(partnerSessionRepository());
        }

        /**
         * Wraps a CommonUpdateHttpClientUseCase from the helper, which reads CommonFeatureApi from
         * its provider at the moment of the call.
         */
        @Override
        public UpdateHttpClientUseCase updateHttpClientUseCase() {
            return new UpdateHttpClientUseCaseImpl(commonUpdateHttpClientUseCase());
        }

        /**
         * Each call returns a new delegate, while the scenario inside comes from the
         * CachingProvider-wrapped binding.
         */
        @Override
        public ZhKHMainDelegate provideZhKHMainDelegate() {
            return new ZhKHMainDelegateImpl(bindGetZhKHAccessScenarioProvider.get());
        }

        /**
         * The scenario comes from its bind provider, but the attachment loader comes from the
         * direct helper, not from provideAttachmentLoaderProvider.
         */
        @Override
        public AppealReopenDelegate provideAppealReopenDelegate() {
            return new AppealReopenDelegateImpl(
                    bindReopenAppealScenarioProvider.get(),
                    attachmentLoader()
            );
        }

        /**
         * Combines three scenario bindings with the delete-attachments binding, each read from its
         * provider when the delegate is built.
         */
        @Override
        public AppealDetailsDelegate provideAppealDetailsDelegate() {
            return new AppealDetailsDelegateImpl(
                    bindGetAppealDetailsScenarioProvider.get(),
                    bindChangeAppealScenarioProvider.get(),
                    bindGetAppealAttachmentsScenarioProvider.get(),
                    bindDeleteAttachmentsUseCaseProvider.get()
            );
        }

        /**
         * Pairs the send-appeal scenario with a loader from attachmentLoader(), in the same way as
         * the reopen delegate.
         */
        @Override
        public AddOrEditAppealDelegate provideAddOrEditAppealDelegate() {
            return new AddOrEditAppealDelegateImpl(
                    bindSendAppealScenarioProvider.get(),
                    attachmentLoader()
            );
        }

        /**
         * The three loading delegates each wrap one use case binding and are constructed anew on
         * every call.
         */
        @Override
        public DamagesLoadingDelegate provideDamagesLoadingDelegate() {
            return new DamagesLoadingDelegateImpl(bindGetDamagesUseCaseProvider.get());
        }

        @Override
        public DebtLoadingDelegate provideDebtLoadingDelegate() {
            return new DebtLoadingDelegateImpl(bindGetDebtUseCaseProvider.get());
        }

        @Override
        public AppealsLoadingDelegate provideAppealsLoadingDelegate() {
            return new AppealsLoadingDelegateImpl(bindGetAppealsUseCaseProvider.get());
        }

        /**
         * The scenario accessors hand out the same bind providers that the delegates use, so a
         * delegate and a direct caller read the scenario from one provider.
         */
        @Override
        public GetZhKHAccessScenario provideGetZhKHAccessScenario() {
            return bindGetZhKHAccessScenarioProvider.get();
        }

        @Override
        public SendAppealScenario provideSendAppealScenario() {
            return bindSendAppealScenarioProvider.get();
        }

        @Override
        public ReopenAppealScenario provideReopenAppealScenario() {
            return bindReopenAppealScenarioProvider.get();
        }

        @Override
        public GetAppealDetailsScenario provideGetAppealDetailsScenario() {
            return bindGetAppealDetailsScenarioProvider.get();
        }

        @Override
        public GetAppealAttachmentsScenario provideGetAppealAttachmentsScenario() {
            return bindGetAppealAttachmentsScenarioProvider.get();
        }

        @Override
        public ChangeAppealScenario provideChangeAppealScenario() {
            return bindChangeAppealScenarioProvider.get();
        }

        /**
         * Bypasses the provider chain: it forces the CommonFeatureApi provider and passes its
         * value straight into the module's static method on every call.
         */
        private CommonUpdateHttpClientUseCase commonUpdateHttpClientUseCase() {
            return CommonProvidingModule_ProvideCommonUpdateHttpClientUseCaseFactory.provideCommonUpdateHttpClientUseCase(commonProvidingModule, provideCommonModuleProvider.get());
        }

        /**
         * Called by both session-update accessors; it goes to the module method directly instead
         * of through the providePartnerSessionRepositoryProvider field.
         */
        private PartnerSessionRepository partnerSessionRepository() {
            return RepositoryModule_ProvidePartnerSessionRepositoryFactory.providePartnerSessionRepository(repositoryModule, provideCommonModuleProvider.get());
        }

        /**
         * Used by the reopen and add-or-edit delegates, so each delegate gets its loader from its
         * own module call rather than from a shared provider field.
         */
        private AttachmentLoader attachmentLoader() {
            return LoadersModule_ProvideAttachmentLoaderFactory.provideAttachmentLoader(loadersModule, provideCommonModuleProvider.get());
        }
    }
}
