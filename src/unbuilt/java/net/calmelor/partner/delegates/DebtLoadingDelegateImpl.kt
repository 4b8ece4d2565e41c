/*
 * Exposes debt as LiveData whose builder block calls the use case and emits the result mapped to
 * ConnectionRequestState.
 */
package net.calmelor.partner.delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import result.ApiResult
import state.ConnectionRequestState
import net.calmelor.partner.api.model.Debt
import net.calmelor.partner.domain.usecase.debt.GetDebtUseCase

class DebtLoadingDelegateImpl(
    private val getDebtUseCase: GetDebtUseCase,
) : DebtLoadingDelegate {

    override val debt: LiveData<ConnectionRequestState<Debt>?> = liveData {
        emit(loadDebt())
    }

    private suspend fun loadDebt(): ConnectionRequestState<Debt>? {
        val result = getDebtUseCase()
        return when (result) {
            is ApiResult.Success -> ConnectionRequestState.Success(result.data)
            is ApiResult.Failure -> ConnectionRequestState.Failure(result.message)
            is ApiResult.Loading -> null
        }
    }
}
