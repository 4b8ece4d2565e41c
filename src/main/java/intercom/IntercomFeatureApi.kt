package intercom

import pushtoken.RegisterRequest
import usecase.UseCase

/**
 * The intercom feature as other parts of the app use it.
 */
interface IntercomFeatureApi {
    fun registerPushTokenUseCase(): UseCase<RegisterRequest, Unit>
}
