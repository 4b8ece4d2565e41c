/*
 * Supplies the partner token use case by passing the call to the repository's loadPartnerToken.
 */
package app.session.scenario

import ds.ApiResult

import iv.UserRepository

import kv.PartnerToken

internal class SetUserInfoAction(
    private val repository: UserRepository
) : GetPartnerTokenUseCase {

    override suspend fun fetchToken(): ApiResult<PartnerToken> = repository.loadPartnerToken()
}
