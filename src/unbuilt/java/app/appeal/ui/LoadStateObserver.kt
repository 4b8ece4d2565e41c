/*
 * Sends observed ConnectionRequestState values to a success action and an error action built for
 * AddAppealFragment. The kind selects which pair of actions is used.
 */
package app.appeal.ui

import android.view.View
import androidx.lifecycle.Observer
import state.ConnectionRequestState

// any kind other than 0 also shows the progress bar while loading
class LoadStateObserver(val fragment: AddAppealFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(newData: Any?) {
        when (kind) {
            0 -> {
                // A null value is ignored by the safe call.
                val requestState = newData as ConnectionRequestState?
                requestState?.handle(onSuccess = LoadSuccessAction(fragment), onError = LoadErrorAction(fragment))
            }
            else -> {
                val requestState = newData as ConnectionRequestState?
                requestState?.handle(onSuccess = ProgressLoadSuccessAction(fragment), onError = ProgressLoadErrorAction(fragment))
                // This runs on every emission, including null. Since null is not Loading, a null
                // value hides the progress bar.
                val isLoading = requestState is ConnectionRequestState.Loading
                fragment.binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
    }
}
