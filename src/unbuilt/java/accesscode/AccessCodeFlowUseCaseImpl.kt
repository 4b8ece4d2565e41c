/*
 * Use case that ignores its Unit parameter and returns the repository's accessCodeFlow, read again
 * on each call.
 */
package accesscode

import repo.AccessCodeRepository

class AccessCodeFlowUseCaseImpl(private val repository: AccessCodeRepository) :
    AccessCodeFlowUseCase {
    override suspend fun invoke(params: Unit) = repository.accessCodeFlow
}
