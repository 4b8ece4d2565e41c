package intercom.domain

import ds.ApiResult

/**
 * The last door-open request's answer, with the contract it was made for.
 */
data class OpenResult(val contract: Int, val result: ApiResult<Unit>)
