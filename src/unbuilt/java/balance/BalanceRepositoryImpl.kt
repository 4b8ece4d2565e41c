/*
 * Fetches the balance from BalanceService, maps the raw response through ResultMapper and stores
 * it in a state flow that stays null until loadBalance has run.
 */
package balance

import balanceapi.BalanceService
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiResult
import network.ResultMapper

class BalanceRepositoryImpl(
    private val service: BalanceService,
) : BalanceRepository {

    private val balanceMapper = ResultMapper.Mapper<Any>()

    private val balance = MutableStateFlow<ApiResult<Any>?>(null)
    override fun getBalance(): MutableStateFlow<ApiResult<Any>?> = balance

    override suspend fun loadBalance() {
        balance.value = service.fetchBalance().let(balanceMapper::map)
    }
}
