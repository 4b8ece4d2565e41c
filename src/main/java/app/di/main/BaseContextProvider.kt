package app.di.main

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

class BaseContextProvider(
    delegate: fn.d_2<Application>
) : fn.c_2<Context> {
    private val applicationProvider: gn.a_2<Application> = delegate

    /**
     * Returns the Application's base context.
     */
    override fun get(): Context {
        val wrapper: ContextWrapper = applicationProvider.get()
        return wrapper.baseContext
    }
}
