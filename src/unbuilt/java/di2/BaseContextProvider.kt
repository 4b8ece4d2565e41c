package di2

import android.app.Application
import android.content.Context
import fn.c_2
import fn.d_2
import gn.a_2

/**
 * Supplies the Application's base context, read from the Application on every get() call.
 */
class BaseContextProvider(
    instance: d_2<Application>,
) : c_2<Context> {
    @JvmField
    val instance: a_2<Application> = instance

    override fun get(): Context = instance.get().baseContext
}
