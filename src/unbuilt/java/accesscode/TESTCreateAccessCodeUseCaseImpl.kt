/*
 * Creates access codes through the repository from the given parameters, returning the resulting
 * list or a failure.
 */
package accesscode

import app.entrance.code.AccessCode
import result.ApiResult
import params.CreateAccessCodeParams
import repo.AccessCodeRepository

class TESTCreateAccessCodeUseCaseImpl(private val repository: AccessCodeRepository) :
    TESTCreateAccessCodeUseCase {
    override suspend fun invoke(
        params: CreateAccessCodeParams?
    ): ApiResult<List<AccessCode>> {
        return if (params == null) {
            ApiResult.Failure(
                6,
                "passed unknown intercom",
                null
            )
        } else {
            // A null reply from createAccessCode gets the same code-6 Failure as a null params, so
            // both cases look alike to callers.
            repository.createAccessCode(params) ?: ApiResult.Failure(
                6,
                "passed unknown intercom",
                null
            )
        }
    }
}
