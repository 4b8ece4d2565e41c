/*
 * Stores a new access token through the session repository's updateAccessToken, passing the string
 * on unchecked.
 */
package net.calmelor.partner.domain

import net.calmelor.partner.common.data.repository.PartnerSessionRepository

internal class UpdateSessionAccessTokenUseCaseImpl(
    private val repository: PartnerSessionRepository
) : UpdateSessionAccessTokenUseCase {

    override fun invoke(accessToken: String) {
        repository.updateAccessToken(accessToken)
    }

}
