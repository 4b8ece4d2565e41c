package app.companion

import app.watch.WatchController

/**
 * A screen that is handed the watch controller.
 */
interface WatchControllerHolder {
    /**
     * Takes null too, so a holder must cope with having no controller.
     */
    fun setWatchController(controller: WatchController?)
}
