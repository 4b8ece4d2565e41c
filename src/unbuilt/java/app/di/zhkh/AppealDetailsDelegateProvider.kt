/*
 * Supplies the AppealDetailsDelegate from the ZhKHFeatureApi that a ZhKHFeatureApiProvider yields.
 */
package app.di.zhkh

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import net.calmelor.partner.delegates.AppealDetailsDelegate
import net.calmelor.partner.di.ZhKHFeatureApi

class AppealDetailsDelegateProvider(provider: ZhKHFeatureApiProvider) : Factory {
    /**
     * Because the source is a ZhKHFeatureApiProvider, every get here goes through
     * ZhKHFeatureProxyInjector.getFeature with the application, configuration and analytics.
     */
    val provider = provider as Provider<ZhKHFeatureApi>

    override fun get(): AppealDetailsDelegate {
        val zhKHFeatureApi = provider.get()
        val delegate = zhKHFeatureApi.provideAppealDetailsDelegate()
        // The delegate passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(delegate)
        return delegate
    }
}
