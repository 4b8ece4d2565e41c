/*
 * Loads user info by passing the call straight to the repository's loadUserInfo.
 */
package app.session.scenario

import ds.ApiResult

import iv.UserRepository

import kv.UserInfo

internal class GetUserInfoAction(
    private val repository: UserRepository
) : GetUserInfoUseCase {

    override suspend fun fetchUserInfo(): ApiResult<UserInfo> = repository.loadUserInfo()
}
