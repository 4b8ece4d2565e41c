/*
 * Gives out the base Context behind the Application held by the instance factory, fetching the
 * Application again on every get() call.
 */
package app.di.main

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

class BaseContextProvider(
    delegate: dagger.internal.InstanceFactory<Application>
) : dagger.internal.Factory<Context> {
    private val applicationProvider: javax.inject.Provider<Application> = delegate

    override fun get(): Context {
        val wrapper: ContextWrapper = applicationProvider.get()
        return wrapper.baseContext
    }
}
