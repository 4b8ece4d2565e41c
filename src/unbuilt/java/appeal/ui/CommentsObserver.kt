/*
 * Feeds the fragment's comment section. Kind 0 receives a UIState and dispatches it to the comment
 * success and failure actions. Any other kind receives the comment list itself.
 */
package appeal.ui

import android.view.View
import androidx.lifecycle.Observer
import presentation.UIState

class CommentsObserver(val fragment: AppealDetailsFragment, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // A null state is ignored.
            0 -> (value as UIState<*>?)?.handle(onSuccess = CommentsSuccessAction(fragment), onError = CommentsFailureAction(fragment))
            else -> {
                val comments = (value as List<Nothing>)
                fragment.binding.noCommentText.setVisibility(if (comments.isEmpty()) View.VISIBLE else View.GONE)
                // An empty list only shows the no-comments text and is not submitted, so the
                // adapter keeps its previous items.
                if (comments.isNotEmpty()) fragment.commentAdapter.submitList(comments)
            }
        }
    }
}
