/*
 * Fetches the user address by passing the call straight to the user repository.
 */
package app.session.scenario

import ds.ApiResult

import iv.UserRepository

import kv.UserAddress

internal class GetUserAddressAction(
    private val repository: UserRepository
) : GetUserAddressUseCase {

    override suspend fun invoke(): ApiResult<UserAddress> = repository.getUserAddress()
}
