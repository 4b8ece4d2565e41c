/*
 * Supplies a Context by fetching the Application from the injected provider on each get call and
 * returning its base context.
 */
package app.di.cams2

import android.app.Application
import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class BaseContextProvider(val provider: Provider<Application>) : Factory<Context> {
    override fun get(): Context {
        val context = provider.get()

        return context.baseContext
    }
}
