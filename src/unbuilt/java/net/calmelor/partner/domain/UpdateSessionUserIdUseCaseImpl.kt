/*
 * Stores the user id in the session repository, where the access scenario's sendAppealRequest
 * reads it through getUserId.
 */
package net.calmelor.partner.domain

import net.calmelor.partner.common.data.repository.PartnerSessionRepository

internal class UpdateSessionUserIdUseCaseImpl(
    private val repository: PartnerSessionRepository
) : UpdateSessionUserIdUseCase {

    override fun invoke(userId: Long) {
        repository.updateUserId(userId)
    }

}
