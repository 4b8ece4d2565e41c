/*
 * Fetches the damage list through the use case on each loadDamages call and publishes the outcome
 * to three state flows, each exposed as LiveData: ordinary damages, EDDS notifications (type id
 * 4), and both combined. All three start as Loading. A success or a failure updates all three
 * together. The caller still gets the use case result unchanged.
 */
package net.calmelor.partner.delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import result.ApiResult
import state.ConnectionRequestState
import kotlinx.coroutines.flow.MutableStateFlow
import net.calmelor.partner.api.model.Damage
import net.calmelor.partner.domain.usecase.damagelist.GetDamagesUseCase

class DamagesLoadingDelegateImpl(
    private val getDamagesUseCase: GetDamagesUseCase
) : DamagesLoadingDelegate {

    companion object {
        const val DAMAGE_TYPE_EDDS_NOTIFICATION = 4
    }

    private val _damages = MutableStateFlow<ConnectionRequestState<List<Damage>>>(ConnectionRequestState.Loading)
    private val _edds = MutableStateFlow<ConnectionRequestState<List<Damage>>>(ConnectionRequestState.Loading)
    private val _mergedSorted = MutableStateFlow<ConnectionRequestState<List<Damage>>>(ConnectionRequestState.Loading)

    override val damages: LiveData<ConnectionRequestState<List<Damage>>>
        get() = _damages.asLiveData()
    override val edds: LiveData<ConnectionRequestState<List<Damage>>>
        get() = _edds.asLiveData()
    override val mergedSortedDamages: LiveData<ConnectionRequestState<List<Damage>>>
        get() = _mergedSorted.asLiveData()

    /**
     * Only Success and Failure change state; any other result leaves the flows as they were.
     */
    override suspend fun loadDamages(): ApiResult<List<Damage>> {
        return getDamagesUseCase().also {
            if (it is ApiResult.Success)
                // A Success with null data emits nothing, so on a first call the flows stay
                // Loading.
                it.data?.let { damages -> doOnSuccessDamages(damages) }
            if (it is ApiResult.Failure)
                doOnFailureDamages(it.message)
        }
    }

    private suspend fun doOnSuccessDamages(data: List<Damage>) {
        // EDDS notifications are published separately from ordinary damages
        val damages = data.filter {
            it.type.id != DAMAGE_TYPE_EDDS_NOTIFICATION
        }
        // The two filters split the list by type id, keeping input order; types [4, 1, 4] give two
        // EDDS entries and one damage.
        val edds = data.filter {
            it.type.id == DAMAGE_TYPE_EDDS_NOTIFICATION
        }
        _damages.emit(ConnectionRequestState.Success(damages))
        _edds.emit(ConnectionRequestState.Success(edds))
        // Notifications come first, then other damages, with no reordering: EDDS [A] plus damages
        // [B, C] gives [A, B, C].
        val combined = edds + damages
        _mergedSorted.emit(ConnectionRequestState.Success(combined))
    }

    private suspend fun doOnFailureDamages(message: String) {
        // The same message goes into every flow.
        _damages.emit(ConnectionRequestState.Failure(message))
        _edds.emit(ConnectionRequestState.Failure(message))
        _mergedSorted.emit(ConnectionRequestState.Failure(message))
    }
}
