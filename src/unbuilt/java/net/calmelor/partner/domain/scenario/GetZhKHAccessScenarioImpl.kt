/*
 * Implements the access scenario over three use cases and the session repository. getAppealAccess
 * and getCompany forward the appeal id unchanged. sendAppealRequest pairs the appeal id with the
 * stored user id in an AppealWantRequest before sending it. The user-address and building-id
 * members are left to the host app: getUserAddress and getBuildingId throw NotImplementedError on
 * every call, while updateUserAddress returns an error result instead of throwing.
 */
package net.calmelor.partner.domain.scenario

import api.ApiResult
import net.calmelor.partner.api.model.appeal.AppealAccess
import net.calmelor.partner.api.model.appeal.AppealCompany
import net.calmelor.partner.api.model.appeal.AppealWantRequest
import net.calmelor.partner.api.model.appeal.AppealWantResponse
import net.calmelor.partner.common.data.repository.PartnerSessionRepository
import net.calmelor.partner.domain.usecase.appealadding.GetCompanyUseCase
import net.calmelor.partner.domain.usecase.main.GetAppealAccessUseCase
import net.calmelor.partner.domain.usecase.main.SendAppealRequestUseCase

internal class GetZhKHAccessScenarioImpl(
    private val getAppealAccessUseCase: GetAppealAccessUseCase,
    private val getCompanyUseCase: GetCompanyUseCase,
    private val sendAppealRequestUseCase: SendAppealRequestUseCase,
    private val repository: PartnerSessionRepository,
) : GetZhKHAccessScenario {

    override suspend fun getAppealAccess(appealId: Long): ApiResult<AppealAccess> {
        return getAppealAccessUseCase(appealId)
    }

    override suspend fun getCompany(appealId: Long): ApiResult<AppealCompany> {
        return getCompanyUseCase(appealId)
    }

    override suspend fun sendAppealRequest(appealId: Long): ApiResult<AppealWantResponse> {
        // The user id is read from the repository on each call rather than cached. It goes first
        // and the appeal id second, matching the order of AppealWantRequest's constructor
        // parameters.
        val sendZhKHAccessRequest = AppealWantRequest(
            repository.getUserId(),
            appealId
        )
        return sendAppealRequestUseCase(sendZhKHAccessRequest)
    }

    override suspend fun getUserAddress(): Nothing {
        throw NotImplementedError("This method will not be implemented in this library.You should implement this in your app")
    }

    override fun getBuildingId(): Nothing {
        throw NotImplementedError("This method will not be implemented in this library.You should implement this in your app")
    }

    // The address cannot be updated from the library, so an error result is returned instead
    override suspend fun updateUserAddress(address: Any?): ApiResult<out Any?> {
        return ApiResult.Error(
            6,
            "This method will not be implemented in this library.You should implement this in your app",
            null
        )
    }
}
