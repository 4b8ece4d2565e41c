/*
 * Starts the received intent as an activity from the host's context.
 */
package app.location

import android.content.Intent

class LaunchMapAction(val host: MapHost) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        host.context.startActivity(intent)
    }
}
