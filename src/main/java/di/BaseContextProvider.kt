/*
 * Dagger factory that supplies the application's base context, read from the provider on every
 * get() call.
 */
package di

import android.app.Application
import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class BaseContextProvider(
    private val applicationProvider: Provider<Application>
) : Factory<Context> {

    override fun get(): Context {
        return applicationProvider.get().baseContext
    }

}
