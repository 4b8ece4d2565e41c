/*
 * Dagger factory that wraps the injected Context in a new StringProvider.ContextStringProvider on
 * every get() call.
 */
package di2

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import app.resources.StringProvider

class ContextProvider(
    @JvmField val instance: Provider<Context>,
) : Factory<StringProvider> {
    override fun get(): StringProvider = StringProvider.ContextStringProvider(instance.get())
}
