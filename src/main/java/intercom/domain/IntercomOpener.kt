package intercom.domain

import ds.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Opens an intercom's door by its relay.
 */
interface IntercomOpener {
    fun getState(): MutableStateFlow<OpenResult?>

    /**
     * The contract is kept with the result in OpenResult, so a listener can tell which request an
     * answer belongs to.
     */
    suspend fun open(relay: String, contract: Int)

    suspend fun sendOpenRequest(relay: String): ApiResult<Unit>
}
