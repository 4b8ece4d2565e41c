/*
 * Turns the Context from the injected provider into a new StringProvider.ContextStringProvider
 * each time get runs; nothing is cached between calls.
 */
package app.di.zhkh

import android.content.Context
import app.resources.StringProvider
import dagger.internal.Factory
import javax.inject.Provider

class ContextProvider(val provider: Provider<Context>) : Factory<StringProvider> {
    override fun get(): StringProvider {
        val context = provider.get()

        return StringProvider.ContextStringProvider(context)
    }
}
