package net.calmelor.skyplayer

/**
 * The loading indicator of the events list.
 */
interface LoadingListener {
    /**
     * This is a var, so a caller may set the flag without calling showLoading or hideLoading.
     */
    var isLoading: Boolean
    fun showLoading()
    fun hideLoading()
}
