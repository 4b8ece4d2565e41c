/*
 * Opening by URL reports its progress as a Flow of CallState.
 */
package call.open

import kotlinx.coroutines.flow.Flow
import lh.CallState

interface OpenByUrlUseCase {
    operator fun invoke(url: String): Flow<CallState>
}
