package app.runtime

import android.content.Context
import camera.CameraInitException
import core.ProviderFactory
import store.ConfigStore
import threading.MainThreadHandler

/**
 * Holds one [ProviderEntry] per requested name. All entries share one [ConfigStore] and one [ProviderHelper].
 */
class ProviderMap @Throws(CameraInitException::class) constructor(
    context: Context,
    manager: Any?,
    names: Set<String>
) : ProviderFactory {
    @JvmField
    val providers: HashMap<String, ProviderEntry>

    @JvmField
    val helper: ProviderHelper

    init {
        // This helper is built once and handed to every entry.
        val defaultHelper = kotlin.jvm.internal.i_2()
        providers = HashMap()
        helper = defaultHelper
        // Reuse the given store when one is passed in, otherwise create one.
        val store = if (manager is ConfigStore) manager else ConfigStore.from(context, MainThreadHandler.getInstance())
        for (name in names) {
            // A duplicate name cannot occur in a Set, so each name gets exactly one entry.
            providers[name] = ProviderEntry(context, name, store, helper)
        }
    }
}
