/*
 * Exposes the paged entrance log as display-ready items. The repository's paging flow is mapped
 * page by page, and each entry is converted lazily by mapEntry as pages load. mapEntry picks an
 * icon, a string and formatted time and date fields from the entry's type.
 */
package ixlalix

import app.analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.map
import com.domouprav.yard.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.EntranceLogEntry
import model.EntranceLogItem
import app.resources2.ResourceHolder
import types.EntranceLogType
import app.usecase.RepositoryUseCase

class IxlaLixViewModel(
    getIxlaLixUseCase: RepositoryUseCase,
    private val entranceMapper: ResourceHolder,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * The outer map transforms the Flow and the inner map transforms each PagingData emission, so
     * every loaded entry passes through mapEntry exactly once per emission.
     */
    val ixlaLix: Flow<PagingData<EntranceLogItem>> = getIxlaLixUseCase.repository.getIxlaLix()
        .map { it.map { entry -> mapEntry(entry) } }

    private fun mapEntry(entry: EntranceLogEntry): EntranceLogItem {
        // Unknown type labels fall back to NONE
        val type = EntranceLogType.values()
            .firstOrNull { it.label == entry.type }
            ?: EntranceLogType.NONE
        return EntranceLogItem(
            when (type.ordinal) {
                0 -> R.drawable.oneui_call_open
                1 -> R.drawable.oneui_code_phone
                2 -> R.drawable.oneui_call_open
                3 -> R.drawable.oneui_key
                4 -> R.drawable.oneui_key
                5 -> R.drawable.oneui_call_phone
                7 -> R.drawable.oneui_phone_shake
                else -> R.drawable.oneui_phone
            },
            entranceMapper.resourceProvider.getString(
                when (type.ordinal) {
                    0 -> R.string.open_from_intercom
                    1 -> R.string.open_by_access
                    2 -> R.string.open_on_call
                    3 -> R.string.open_key
                    4 -> R.string.open_key
                    5 -> R.string.intercom_call
                    6 -> R.string.open_in_application
                    7 -> R.string.call_to_app
                    8 -> R.string.open_other
                    else -> throw NoWhenBranchMatchedException()
                }
            ),
            entry.entrance.name ?: "",
            entry.date.format("HH:mm"),
            entry.date.format("dd.MM.yyyy"),
            entry.description
        )
    }
}
