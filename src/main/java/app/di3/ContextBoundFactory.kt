/*
 * Wraps the context from its provider in a new StringProvider.ContextStringProvider on every get
 * call and returns it untyped.
 */
package app.di3

import android.content.Context
import app.resources.StringProvider
import dagger.internal.Factory
import javax.inject.Provider

class ContextBoundFactory(
    private val contextProvider: Provider<Context>
) : Factory<Any> {
    override fun get(): Any {
        val context = contextProvider.get()
        return StringProvider.ContextStringProvider(context)
    }
}
