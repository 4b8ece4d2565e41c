/*
 * Supplies the UpdateSessionAccessTokenUseCase that the ZhKHFeatureApi returns from
 * updateAccessTokenUseCase, with the API taken from a ZhKHFeatureApiProvider.
 */
package app.di.zhkh

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import net.calmelor.partner.di.ZhKHFeatureApi
import net.calmelor.partner.domain.UpdateSessionAccessTokenUseCase

class UpdateAccessTokenUseCaseProvider(provider: ZhKHFeatureApiProvider) : Factory {
    /**
     * Each get here makes that provider call ZhKHFeatureProxyInjector.getFeature again before the
     * use case is requested.
     */
    val provider = provider as Provider<ZhKHFeatureApi>

    override fun get(): UpdateSessionAccessTokenUseCase {
        val zhKHFeatureApi = provider.get()
        val useCase = zhKHFeatureApi.updateAccessTokenUseCase()
        // The use case passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(useCase)
        return useCase
    }
}
