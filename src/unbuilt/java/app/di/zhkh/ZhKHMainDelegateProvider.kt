/*
 * Returns the ZhKHMainDelegate offered by the ZhKHFeatureApi obtained from a
 * ZhKHFeatureApiProvider.
 */
package app.di.zhkh

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import net.calmelor.partner.delegates.ZhKHMainDelegate
import net.calmelor.partner.di.ZhKHFeatureApi

class ZhKHMainDelegateProvider(provider: ZhKHFeatureApiProvider) : Factory {
    /**
     * Reading through this Provider view means each get reruns createFeatureApi with freshly
     * fetched inputs.
     */
    val provider = provider as Provider<ZhKHFeatureApi>

    override fun get(): ZhKHMainDelegate {
        val zhKHFeatureApi = provider.get()
        val delegate = zhKHFeatureApi.provideZhKHMainDelegate()
        // The delegate passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(delegate)
        return delegate
    }
}
