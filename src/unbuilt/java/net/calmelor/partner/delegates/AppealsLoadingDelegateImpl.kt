/*
 * Loads the appeal list through a use case and exposes the outcome as LiveData backed by a
 * StateFlow that starts in Loading. Each loadAppeals call replaces that state with Success, Error
 * or null.
 */
package net.calmelor.partner.delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import apiresult.ApiResult

import requeststate.ConnectionRequestState

import kotlinx.coroutines.flow.MutableStateFlow

import net.calmelor.partner.api.model.appeal.api.Appeal
import net.calmelor.partner.domain.usecase.appeallist.GetAppealsUseCase

internal class AppealsLoadingDelegateImpl(
    private val getAppealsUseCase: GetAppealsUseCase
) : AppealsLoadingDelegate {

    /**
     * Each read wraps the flow in a new LiveData; each such instance gets the flow's current state
     * once it becomes active.
     */
    override val appeals
        get() = _appeals.asLiveData()

    private val _appeals = MutableStateFlow<ConnectionRequestState<List<Appeal>>?>(ConnectionRequestState.Loading)

    override suspend fun loadAppeals() {
        _appeals.emit(
            when (val result = getAppealsUseCase.invoke()) {
                is ApiResult.Success -> ConnectionRequestState.Success(result.data)
                is ApiResult.Failure -> ConnectionRequestState.Error(result.error)
                // A still-loading result clears the state
                is ApiResult.Loading -> null
            }
        )
    }
}
