/*
 * Supplies a Context by taking the Application from the wrapped instance factory and returning the
 * base Context that the Application wraps.
 */
package app.di.core

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

class BaseContextFactory(
    delegate: dagger.internal.InstanceFactory<Application>
) : dagger.internal.Factory<Context> {
    private val applicationProvider: javax.inject.Provider<Application> = delegate

    override fun get(): Context {
        val wrapper: ContextWrapper = applicationProvider.get()
        return wrapper.baseContext
    }
}
