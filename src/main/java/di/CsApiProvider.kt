/*
 * Dagger factory that wraps the application in a new ContextStringProvider on every get() and
 * exposes it as a StringProvider.
 */
package di

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider
import app.resources.StringProvider

class CsApiProvider(
    private val applicationProvider: Provider<Application>
) : Factory<StringProvider> {

    override fun get(): StringProvider {
        return StringProvider.ContextStringProvider(applicationProvider.get())
    }

}
