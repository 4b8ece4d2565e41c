package app.di.core

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

class BaseContextFactory(
    delegate: fn.d_2<Application>
) : fn.c_2<Context> {
    private val applicationProvider: gn.a_2<Application> = delegate

    /**
     * Returns the base context of the Application, not the application context.
     */
    override fun get(): Context {
        val wrapper: ContextWrapper = applicationProvider.get()
        return wrapper.baseContext
    }
}
