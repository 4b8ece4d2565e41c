package app.loading

/**
 * What a widget's key shows: ready to open, the request running, the door held open, failed, or
 * not available to the user.
 */
sealed class LoadingState {
    /**
     * Objects without data; compare states with is or ==.
     */
    object Ready : LoadingState()
    object InProgress : LoadingState()
    object Looping : LoadingState()
    object Failed : LoadingState()
    object Disabled : LoadingState()
}
