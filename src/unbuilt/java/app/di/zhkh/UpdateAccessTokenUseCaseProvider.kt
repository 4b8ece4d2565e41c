package app.di.zhkh

import androidx.activity.a0_2
import factory.Factory
import provider.Provider
import net.calmelor.partner.di.ZhKHFeatureApi
import net.calmelor.partner.domain.UpdateSessionAccessTokenUseCase

/**
 * Takes the session access token update use case from the feature API that the given provider
 * builds.
 */
class UpdateAccessTokenUseCaseProvider(provider: ZhKHFeatureApiProvider) : Factory {
    val provider = provider as Provider<ZhKHFeatureApi>

    override fun get(): UpdateSessionAccessTokenUseCase {
        val zhKHFeatureApi = provider.get()
        val useCase = zhKHFeatureApi.updateAccessTokenUseCase()
        // The use case passes through a0_2.s before it is returned.
        a0_2.s(useCase)
        return useCase
    }
}
