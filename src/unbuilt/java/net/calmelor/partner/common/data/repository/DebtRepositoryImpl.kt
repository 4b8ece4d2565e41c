/*
 * Fetches the partner's debt from the common API and wraps it in a core Result. processBy hands
 * the response to handleSuccessDebt or handleFailureDebt.
 */
package net.calmelor.partner.common.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.calmelor.core.data.Result
import net.calmelor.partner.api.model.Debt
import net.calmelor.partner.common.HttpClientKeeper
import net.calmelor.partner.common.data.api.CommonApiService

class DebtRepositoryImpl : DebtRepository {

    private val ioDispatcher = Dispatchers.IO

    private val commonApiService: CommonApiService
        get() = HttpClientKeeper.commonApiService

    /**
     * The failure carries code 6 and the throwable's message, which is null when there is no
     * throwable or it has no message.
     */
    private fun handleFailureDebt(e: Throwable?): Result.Failure =
        Result.Failure(6, e?.message, null)


    private fun handleSuccessDebt(debt: Debt): Result.Success<Debt> = Result.Success(
        value = debt
    )

    override suspend fun getDebt(): Result<Debt> = withContext(ioDispatcher) {
        withContext(Dispatchers.Default) {
            commonApiService.getDebt().processBy(::handleSuccessDebt, ::handleFailureDebt)
        }
    }
}
