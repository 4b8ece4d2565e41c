package app.di.common

import android.content.Context
import app.resources.StringProvider
import factory.Factory
import provider.Provider

/**
 * Wraps the provided context in a new StringProvider on every get call.
 */
class ContextProvider(val provider: Provider<Context>) : Factory {
    override fun get(): StringProvider {
        val context = provider.get()

        return StringProvider.StringProviderImpl(context)
    }
}
