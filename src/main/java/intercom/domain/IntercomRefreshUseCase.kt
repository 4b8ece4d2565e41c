/*
 * Ignores its input and delegates to the repository's refreshIntercoms, so invoke and refresh do
 * the same work.
 */
package intercom.domain

import repository.IntercomRepository
import usecase.UseCase

internal class IntercomRefreshUseCase(
    private val intercomRepository: IntercomRepository,
) : UseCase<Unit, Unit> {

    override suspend fun invoke(input: Unit?) {
        refresh()
    }

    suspend fun refresh() {
        intercomRepository.refreshIntercoms()
    }
}
