/*
 * Forwards a push token registration request to the repository; a null input returns without doing
 * anything.
 */
package intercom.domain

import pushtoken.RegisterRequest
import repository.PushTokenRepository
import usecase.UseCase

internal class RegisterPushTokenUseCase(
    private val repository: PushTokenRepository,
) : UseCase<RegisterRequest, Unit> {

    override suspend fun invoke(input: RegisterRequest?) {
        input ?: return
        repository.registerPushToken(input)
    }
}
