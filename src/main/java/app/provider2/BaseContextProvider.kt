/*
 * A factory that resolves the Application on each get call and returns that Application's base
 * context.
 */
package app.provider2

import android.app.Application
import android.content.Context

class BaseContextProvider(
    applicationProvider: dagger.internal.InstanceFactory<Application>
) : dagger.internal.Factory<Context> {
    private val applicationProvider: javax.inject.Provider<Application> = applicationProvider

    override fun get(): Context {
        return applicationProvider.get()
            .baseContext
    }
}
