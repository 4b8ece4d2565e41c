/*
 * Ignores the intent. It shows a long toast with the intent invocation error string from the
 * host's context, then writes a debug log line.
 */
package app.location

import android.content.Intent
import android.widget.Toast
import app.logging.Logger
import com.domouprav.yard.R

class ShowDirectionsErrorAction(val host: MapHost) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        Toast.makeText(host.context, host.context.getString(R.string.intent_invocation_error), Toast.LENGTH_LONG).show()
        Logger.d("Couldn't open url for getting directions")
    }
}
