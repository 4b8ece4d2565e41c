/*
 * Emits Loading, then opens through the repository using the current VoIP call's entranceUid as
 * the relay id and emits the resulting state.
 */
package call.open

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import lh.CallState
import net.calmelor.voiplib.service.VoipManager
import yl.CallRepository

class OpenByRelayIdUseCaseImpl(private val repository: CallRepository) : OpenByRelayIdUseCase {
    override fun invoke(): Flow<CallState> {
        return flow {
            val relayId = VoipManager.currentCall?.entranceUid
            // A missing current call and an empty id both end in a default Error, skipping the
            // repository.
            if (relayId.isNullOrEmpty()) {
                emit(CallState.Error())
            } else {
                emit(repository.openByRelayId(relayId))
            }
        }.onStart {
            emit(CallState.Loading)
        }
    }
}
