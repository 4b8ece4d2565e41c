package app.di.zhkh

import androidx.activity.a0_2
import factory.Factory
import provider.Provider
import net.calmelor.partner.delegates.DebtLoadingDelegate
import net.calmelor.partner.di.ZhKHFeatureApi

/**
 * Takes the debt loading delegate from the feature API that the given provider builds.
 */
class DebtLoadingDelegateProvider(provider: ZhKHFeatureApiProvider) : Factory {
    val provider = provider as Provider<ZhKHFeatureApi>

    override fun get(): DebtLoadingDelegate {
        val zhKHFeatureApi = provider.get()
        val delegate = zhKHFeatureApi.provideDebtLoadingDelegate()
        // The delegate passes through a0_2.s before it is returned.
        a0_2.s(delegate)
        return delegate
    }
}
