/*
 * Returns the DamagesLoadingDelegate offered by the ZhKHFeatureApi obtained from a
 * ZhKHFeatureApiProvider.
 */
package app.di.zhkh

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import net.calmelor.partner.delegates.DamagesLoadingDelegate
import net.calmelor.partner.di.ZhKHFeatureApi

class DamagesLoadingDelegateProvider(provider: ZhKHFeatureApiProvider) : Factory {
    /**
     * Reading through this Provider view means each get reruns createFeatureApi with freshly
     * fetched application, configuration and analytics.
     */
    val provider = provider as Provider<ZhKHFeatureApi>

    override fun get(): DamagesLoadingDelegate {
        val zhKHFeatureApi = provider.get()
        val delegate = zhKHFeatureApi.provideDamagesLoadingDelegate()
        // The delegate passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(delegate)
        return delegate
    }
}
