/*
 * Routes loaded details, photo states and a list signal into the fragment. Kind 0 handles the
 * details state, kind 1 handles the photos state, and any other kind updates the list-loaded flag.
 */
package appeal.ui

import androidx.lifecycle.Observer
import presentation.UIState

class DetailsObserver(val fragment: AppealDetailsFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as UIState<*>?)?.apply {
                // The swipe-refresh spinner is stopped before dispatching, so it stops on both
                // success and error.
                fragment.binding.swipeRefresh.setRefreshing(false)
                handle(onSuccess = DetailsSuccessAction(fragment), onError = DetailsFailureAction(fragment))
            }
            1 -> (value as UIState<*>?)?.handle(onSuccess = PhotosSuccessAction(fragment), onError = PhotosFailureAction(fragment))
            else -> {
                // Any non-null list, even an empty one, counts as loaded. refreshState then
                // recomputes the screen from this flag.
                fragment.listLoaded = (value as List<*>?) != null
                fragment.refreshState()
            }
        }
    }
}
