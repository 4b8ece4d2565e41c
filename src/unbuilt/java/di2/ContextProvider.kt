package di2

import android.content.Context
import fn.c_2
import gn.a_2
import app.resources.StringProvider

/**
 * Builds a new StringProvider around the injected Context on every get().
 */
class ContextProvider(
    @JvmField val instance: a_2<Context>,
) : c_2<StringProvider> {
    override fun get(): StringProvider = StringProvider.StringProviderImpl(instance.get())
}
