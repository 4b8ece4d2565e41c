/*
 * Ignores the received intent and passes the second element of linkPair to openLink.
 */
package app.location

import android.content.Intent

class OpenLinkAction(val host: MapHost, val linkPair: Pair<String, String>) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        openLink(host, linkPair.second)
    }
}
