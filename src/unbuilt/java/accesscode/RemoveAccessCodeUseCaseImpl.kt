/*
 * Removes an access code through the repository, turning a null argument or a null repository
 * reply into a failure.
 */
package accesscode

import app.entrance.code.AccessCode
import result.ApiResult
import repo.AccessCodeRepository

class RemoveAccessCodeUseCaseImpl(private val repository: AccessCodeRepository) :
    RemoveAccessCodeUseCase {
    override suspend fun invoke(params: AccessCode?): ApiResult<Unit> {
        return if (params == null) {
            ApiResult.Failure(
                6,
                "passed unknown intercom",
                null
            )
        } else {
            // A null reply from removeAccessCode yields the same Failure as a null argument, so
            // callers cannot tell the two cases apart.
            repository.removeAccessCode(params)
                ?: ApiResult.Failure(
                    6,
                    "passed unknown intercom",
                    null
                )
        }
    }
}
