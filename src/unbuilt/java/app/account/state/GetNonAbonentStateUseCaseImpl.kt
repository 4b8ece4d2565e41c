/*
 * Exposes the non-abonent state as a cold Flow. Each collection creates a
 * NonAbonentStateFlowBuilder with that collector and this use case; the builder then reads the
 * repository and mapper from the use case and emits the result.
 */
package app.account.state

import app.account.mapper.UserInfoMapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import repository.AvailabilityRepository

class GetNonAbonentStateUseCaseImpl(
    val repository: AvailabilityRepository,
    val userInfoMapper: UserInfoMapper,
) : NonAbonentStateUseCase {

    override operator fun invoke(): Flow<Any?> {
        return flow {
            NonAbonentStateFlowBuilder(
                collector = this,
                useCase = this@GetNonAbonentStateUseCaseImpl,
            ).build()
        }
    }
}
