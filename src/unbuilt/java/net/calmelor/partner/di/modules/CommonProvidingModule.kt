/*
 * Dagger module that gets the common feature's API from CommonFeatureProxyInjector, using the
 * component's application and configuration. It then serves the HTTP-client update use case, the
 * appeal comment request builder and the appeal details mapper by asking that API for each one. It
 * also builds a StringProvider on the application's base context.
 */
package net.calmelor.partner.di.modules

import android.app.Application
import dagger.Module
import dagger.Provides
import net.calmelor.partner.api.config.PartnerLibConfiguration
import net.calmelor.partner.common.CommonFeatureProxyInjector
import net.calmelor.partner.common.CommonUpdateHttpClientUseCase
import net.calmelor.partner.common.data.mappers.appeal.AppealInfoToDetailsMapper
import net.calmelor.partner.common.data.mappers.appeal.comment.AppealCommentRequestBuilder
import net.calmelor.partner.common.di.CommonFeatureApi
import net.calmelor.partner.di.ZhKHFeature
import app.resources.StringProvider

@Module
internal class CommonProvidingModule {

    /**
     * Every other provider in this module that needs common code takes the CommonFeatureApi
     * returned here rather than calling the injector itself.
     */
    @Provides
    @ZhKHFeature
    fun provideCommonModule(
        application: Application,
        configuration: PartnerLibConfiguration
    ): CommonFeatureApi {
        return CommonFeatureProxyInjector.getFeature(
            application = application,
            configuration = configuration
        )
    }

    @Provides
    fun provideCommonUpdateHttpClientUseCase(
        commonFeature: CommonFeatureApi
    ): CommonUpdateHttpClientUseCase {
        return commonFeature.updateHttpClient()
    }

    @Provides
    fun provideAppealCommentRequestBuilder(
        commonFeature: CommonFeatureApi
    ): AppealCommentRequestBuilder {
        return commonFeature.provideAppealCommentRequestBuilder()
    }

    @Provides
    fun provideAppealInfoToDetailsMapper(
        commonFeature: CommonFeatureApi
    ): AppealInfoToDetailsMapper {
        return commonFeature.provideAppealInfoToDetailsMapper()
    }

    /**
     * ZhKHBindsModule also provides an unqualified StringProvider, built on the application
     * context. Dagger rejects a component that installs both modules, because the binding would be
     * duplicated.
     */
    @Provides
    fun provideResourceProvider(application: Application): StringProvider {
        return StringProvider.StringProviderImpl(application.baseContext)
    }
}
