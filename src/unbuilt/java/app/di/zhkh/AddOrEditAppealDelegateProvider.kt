/*
 * Supplies the AddOrEditAppealDelegate that the ZhKHFeatureApi from the injected provider creates,
 * asking the provider for the feature API on every get call.
 */
package app.di.zhkh

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import net.calmelor.partner.delegates.AddOrEditAppealDelegate
import net.calmelor.partner.di.ZhKHFeatureApi

class AddOrEditAppealDelegateProvider(val provider: Provider<ZhKHFeatureApi>) : Factory {
    override fun get(): AddOrEditAppealDelegate {
        val zhKHFeatureApi = provider.get()
        val delegate = zhKHFeatureApi.provideAddOrEditAppealDelegate()
        // The delegate passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(delegate)
        // A null delegate makes that check throw NullPointerException.
        return delegate
    }
}
