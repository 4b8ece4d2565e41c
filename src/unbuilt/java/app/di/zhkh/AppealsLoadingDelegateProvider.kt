/*
 * Supplies the AppealsLoadingDelegate built by the ZhKHFeatureApi that a ZhKHFeatureApiProvider
 * yields.
 */
package app.di.zhkh

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import net.calmelor.partner.delegates.AppealsLoadingDelegate
import net.calmelor.partner.di.ZhKHFeatureApi

class AppealsLoadingDelegateProvider(provider: ZhKHFeatureApiProvider) : Factory {
    /**
     * Each get here makes that provider call ZhKHFeatureProxyInjector.getFeature again before the
     * delegate is requested from the result.
     */
    val provider = provider as Provider<ZhKHFeatureApi>

    override fun get(): AppealsLoadingDelegate {
        val zhKHFeatureApi = provider.get()
        val delegate = zhKHFeatureApi.provideAppealsLoadingDelegate()
        // The delegate passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(delegate)
        return delegate
    }
}
