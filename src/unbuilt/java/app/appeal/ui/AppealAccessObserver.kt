/*
 * Updates AddAppealFragment's binding from observed values, choosing the branch by kind. Each
 * branch casts the value without checks, so the LiveData paired with each kind must carry the
 * matching type.
 */
package app.appeal.ui

import android.view.View
import androidx.lifecycle.Observer
import net.calmelor.partner.api.model.appeal.AppealAccess
import state.ConnectionRequestState

// kind 0 sets the title text; any other kind shows the error message while appealing is not allowed
class AppealAccessObserver(val fragment: AddAppealFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(newData: Any?) {
        when (kind) {
            0 -> {
                // A null value throws here, because the cast is to a non-null String.
                val title = newData as String
                fragment.binding.title.text = title
            }
            else -> {
                // Only a Success state can allow appealing. A Loading state, an error state or a
                // null state all fall through to false.
                val state = newData as ConnectionRequestState?

                val appealAccess = if (state is ConnectionRequestState.Success) {
                    (state.data as AppealAccess?)?.canAppeal
                } else {
                    false
                }

                // Comparing to true also treats null data or a null canAppeal as not allowed, so
                // the error message is shown.
                val isAllowedToAppeal = appealAccess == true
                val errorMessage = fragment.binding.errorMessage
                errorMessage.visibility = if (!isAllowedToAppeal) View.VISIBLE else View.GONE
            }
        }
    }
}
