package net.calmelor.skyplayer

/**
 * Told when the user may not watch what was asked for.
 */
interface AccessListener {
    fun onArchiveUnavailable(access: Access)
    /**
     * Live gets only the reason, while archive gets the whole Access.
     */
    fun onLiveUnavailable(reason: String?)
}
