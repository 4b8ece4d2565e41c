/*
 * Supplies the ZhKHFeatureApi by passing an Application, a PartnerLibConfiguration and a
 * ZhKHAnalytics to ZhKHFeatureProxyInjector.getFeature. The application comes from the delegate
 * factory given at construction, while configuration and analytics come from the InstanceHolder
 * objects of two library module factories. On each call, get reads all three providers and hands
 * the values to the static createFeatureApi, which makes the injector call.
 */
package app.di.zhkh

import android.app.Application
import dagger.internal.Preconditions
import dagger.internal.DelegateFactory
import dagger.internal.Factory
import library.LibraryModule_ProvidePartnerLibConfigurationFactory
import library.LibraryModule_ProvidesZhKHAnalyticsFactory
import javax.inject.Provider
import net.calmelor.partner.ZhKHFeatureProxyInjector
import net.calmelor.partner.api.config.PartnerLibConfiguration
import net.calmelor.partner.config.ZhKHAnalytics
import net.calmelor.partner.di.ZhKHFeatureApi

class ZhKHFeatureApiProvider(
    delegateFactory: DelegateFactory
) : Factory {
    val application = delegateFactory as Provider<Application>
    val configuration = LibraryModule_ProvidePartnerLibConfigurationFactory.InstanceHolder.INSTANCE as Provider<PartnerLibConfiguration>
    val analytics = LibraryModule_ProvidesZhKHAnalyticsFactory.InstanceHolder.INSTANCE as Provider<ZhKHAnalytics>

    override fun get(): ZhKHFeatureApi =
        createFeatureApi(
            application.get(),
            configuration.get(),
            analytics.get(),
        )

    companion object {
        // @JvmStatic also exposes createFeatureApi as a static method on the class itself for Java
        // callers.
        @JvmStatic
        fun createFeatureApi(
            application: Application,
            configuration: PartnerLibConfiguration,
            analytics: ZhKHAnalytics
        ): ZhKHFeatureApi {
            val featureApi = ZhKHFeatureProxyInjector.getFeature(application, configuration, analytics)
            // The feature API passes through Preconditions.checkNotNullFromProvides before it is returned.
            Preconditions.checkNotNullFromProvides(featureApi)
            return featureApi
        }
    }
}
