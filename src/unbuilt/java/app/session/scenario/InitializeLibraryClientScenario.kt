/*
 * Sets up the library client session in two steps. First it fetches a partner token and installs
 * the HTTP client and the access token. Then it fetches user info and stores the user id. The
 * first result that is not Success stops the run and is reduced to a Unit result by
 * toAuthActionResult.
 */
package app.session.scenario

import fq.parseLongOrNull

import ds.ApiResult
import ds.ApiResult.Failure
import ds.ApiResult.Success

import api.auth.ApiClientFactory

import net.calmelor.partner.domain.UpdateHttpClientUseCase
import net.calmelor.partner.domain.UpdateSessionAccessTokenUseCase
import net.calmelor.partner.domain.UpdateSessionUserIdUseCase

class InitializeLibraryClientScenarioImpl(
    private val getPartnerTokenUseCase: GetPartnerTokenUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val updateHttpClientUseCase: UpdateHttpClientUseCase,
    private val updateSessionAccessTokenUseCase: UpdateSessionAccessTokenUseCase,
    private val updateSessionUserIdUseCase: UpdateSessionUserIdUseCase,
    private val apiIsHttpClientFactory: ApiClientFactory,
) : InitializeLibraryClientScenario {

    override suspend fun invoke(): ApiResult<Unit> {
        val partnerTokenResult = getPartnerTokenUseCase.fetchToken()
        if (partnerTokenResult !is Success) {
            return partnerTokenResult.toAuthActionResult()
        }
        // A Success with null data skips this update but still goes on to the user info step.
        partnerTokenResult.data?.let { result ->
            updateHttpClientUseCase(apiIsHttpClientFactory)
            updateSessionAccessTokenUseCase(result.accessToken())
        }
        val userInfo = getUserInfoUseCase.fetchUserInfo()
        if (userInfo !is Success) {
            return userInfo.toAuthActionResult()
        }
        // Parsing turns "42" into 42. A Success with null data stores no id but still ends in
        // Success.
        userInfo.data?.let { result ->
            val id = result.userId().parseLongOrNull()
            // a user id that is not a number is stored as 0
            updateSessionUserIdUseCase(id ?: 0)
        }
        return ApiResult.Success(Unit)
    }

    companion object {
        private fun ApiResult<*>.toAuthActionResult(): ApiResult<Unit> {
            val authActionResult = when (this) {
                is Success -> {
                    Success<Unit>(Unit)
                }
                is ApiResult.Failure -> {
                    // The failure's own details are dropped and replaced by Failure(7, null,
                    // null).
                    Failure<Unit>(7, null, null)
                }
                ApiResult.Loading -> {
                    ApiResult.Loading
                }
            }
            return authActionResult
        }
    }
}
