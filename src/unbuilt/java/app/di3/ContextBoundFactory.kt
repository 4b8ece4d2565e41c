package app.di3

import android.content.Context
import app.resources.StringProvider
import factories.Factory
import providers.Provider

/**
 * Builds a new StringProviderImpl around the provided context on every get call.
 */
class ContextBoundFactory(
    private val contextProvider: Provider<Context>
) : Factory<Any> {
    override fun get(): Any {
        val context = contextProvider.get()
        return StringProvider.StringProviderImpl(context)
    }
}
