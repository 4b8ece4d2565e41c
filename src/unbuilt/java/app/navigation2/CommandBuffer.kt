/*
 * Holds a main-thread handler, the bound navigator and queued command batches. Binding a navigator
 * replays every queued batch in order, then empties the queue so none runs twice.
 */
package app.navigation2

import android.os.Handler
import android.os.Looper
import app.navigation.Navigator
import java.util.ArrayList

class CommandBuffer : NavigatorHolder {
    val mainHandler = Handler(Looper.getMainLooper())
    var navigator: CommandNavigator? = null
    val pending = ArrayList<Array<out Command>>()

    override fun bind(navigator: Navigator) {
        this.navigator = navigator
        pending.forEach { navigator.execute(*it) }
        pending.clear()
    }

    override fun unbind() {
        navigator = null
    }
}
