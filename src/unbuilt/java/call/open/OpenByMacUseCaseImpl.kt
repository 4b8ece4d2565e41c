/*
 * Emits Loading, then opens through the repository using the current VoIP call's MAC and emits the
 * repository's resulting state.
 */
package call.open

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import lh.CallState
import net.calmelor.voiplib.service.VoipManager
import yl.CallRepository

class OpenByMacUseCaseImpl(
    private val repository: CallRepository,
) : OpenByMacUseCase {
    override fun invoke(): Flow<CallState> {
        return flow {
            val mac = VoipManager.currentCall?.mac
            // A missing current call and an empty MAC both end in a default Error, and the
            // repository is not called.
            if (mac.isNullOrEmpty()) {
                emit(CallState.Error())
            } else {
                emit(repository.openByMac(mac))
            }
        }.onStart {
            emit(CallState.Loading)
        }
    }
}
