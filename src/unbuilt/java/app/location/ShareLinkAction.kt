package app.location

import android.content.Intent

class ShareLinkAction(val host: MapHost, val linkPair: Pair<String, String>) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // The intent is ignored; the second element of linkPair is handed to the share sheet,
        // titled with the first.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, linkPair.second)
        host.context.startActivity(Intent.createChooser(send, linkPair.first))
    }
}
