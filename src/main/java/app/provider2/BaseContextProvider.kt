package app.provider2

import android.app.Application
import android.content.Context

class BaseContextProvider(
    applicationProvider: fn.d_2<Application>
) : fn.c_2<Context> {
    private val applicationProvider: gn.a_2<Application> = applicationProvider

    /**
     * Returns the base context of the application, not the application object itself.
     */
    override fun get(): Context {
        return applicationProvider.get()
            .baseContext
    }
}
