package intercom

import intercom.domain.IntercomOpener
import pushtoken.RegisterRequest
import usecase.UseCase

/**
 * The intercom feature as other parts of the app use it.
 */
interface IntercomFeatureApi {
    val opener: IntercomOpener

    /**
     * IntercomComponent builds a new use case on every call.
     */
    fun registerPushTokenUseCase(): UseCase<RegisterRequest, Unit>
}
