/*
 * Models a screen's loading, success and failure states and applies each state to an optional
 * progress bar and callbacks.
 */
package ui.state

/** Состояния UI */
sealed class UiState<out T> {
    
    object Loading : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Failure(val error: String? = null) : UiState<Nothing>()

    /**
     * Only Loading shows the bar, and it calls no callback; Success and Failure set the bar to
     * GONE before passing their data or error on; a null bar or callback is just skipped.
     */
    fun render(
        bar: android.widget.ProgressBar? = null,
        onSuccess: ((T) -> Unit)? = null,
        onFailure: ((String?) -> Unit)? = null
    ) {
        when (this) {
            is Loading -> bar?.visibility = android.view.View.VISIBLE
            is Success -> {
                bar?.visibility = android.view.View.GONE
                onSuccess?.invoke(data)
            }
            is Failure -> {
                bar?.visibility = android.view.View.GONE
                onFailure?.invoke(error)
            }
        }
    }
}
