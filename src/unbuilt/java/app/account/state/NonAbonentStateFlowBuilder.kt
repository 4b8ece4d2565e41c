package app.account.state

import app.account.model.NonAbonentState
import app.account.model.TariffModel
import app.common.Result

import com.calmelor.personal_account.data.TariffData
import com.calmelor.personal_account.data.UserInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the tariffs and the user info and emits the combined state,
 * or an error when either of them could not be loaded.
 */
class NonAbonentStateFlowBuilder(
    private val collector: FlowCollector<Any?>,
    private val useCase: GetNonAbonentStateUseCaseImpl,
) {
    suspend fun build() {
        // The tariffs are fetched before the user info, one after the other.
        val t = useCase.repository.fetchTariffs()
        val u = useCase.repository.fetchUserInfo()
        // Both fetches must succeed; one failure emits a single Error with no partial state.
        if (t is Result.Success && u is Result.Success) {
            // At most five tariffs are kept, and a null list stays null rather than becoming
            // empty.
            val tariffs =
                ((t.data as List<TariffData>?)?.take(5))?.map {
                    TariffModel.Item(it.amount, it.url, it.description, it.id, it.isArchive, it.title)
                }
            val profile = useCase.userInfoMapper.map(u.data as UserInfo, null)
            collector.emit(Result.Success(NonAbonentState(null, tariffs, profile)))
        } else collector.emit(Result.Error())
    }
}
