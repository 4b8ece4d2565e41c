package callviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import call.open.OpenByUrlUseCase
import callmodel.CallMedia
import callmodel.CallStatus
import kotlinx.coroutines.launch
import lh.CallState
import logging.Logger

/**
 * The call screen's state. The snapshot shows while the stream is not ready; a door the backend
 * refuses to this user (403) means the user is banned from opening it.
 */
class CallViewModel(private val openByUrl: OpenByUrlUseCase) : ViewModel() {
    val callStatus = MutableLiveData<CallStatus>()
    val mediaType = MutableLiveData<CallMedia>()
    val address = MutableLiveData<String>()

    private val snapshot = MutableLiveData<Boolean>()
    /**
     * Read-only; only setStreamNotReady changes it.
     */
    val showSnapshot: LiveData<Boolean> get() = snapshot

    private val banned = MutableLiveData<Boolean>()
    val isBanned: LiveData<Boolean> get() = banned

    fun setStreamNotReady(notReady: Boolean) {
        // This is setValue, so call it on the main thread.
        snapshot.value = notReady
    }

    fun openDoor(url: String) {
        viewModelScope.launch {
            // Collects in viewModelScope, so it stops when the view model is cleared.
            openByUrl(url).collect { state ->
                Logger.log(CallViewModel::class.java, "open door: $state")
                // Only a 403 sets banned; nothing here resets it to false.
                if (state is CallState.Error && state.code == 403) banned.value = true
            }
        }
    }
}
