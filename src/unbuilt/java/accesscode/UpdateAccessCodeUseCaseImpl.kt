/*
 * Use case that ignores its Unit parameter, delegates to the repository's parameterless
 * updateAccessCode and returns its result.
 */
package accesscode

import repo.AccessCodeRepository

class UpdateAccessCodeUseCaseImpl(private val repository: AccessCodeRepository) :
    UpdateAccessCodeUseCase {
    override suspend fun invoke(params: Unit) = repository.updateAccessCode()
}
