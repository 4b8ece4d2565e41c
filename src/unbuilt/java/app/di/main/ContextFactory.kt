/*
 * Builds an f_2 on every get() from the Application's application context and the constant
 * tb.d_2.a_2.c, rather than from the Application object itself.
 */
package app.di.main

import android.app.Application
import android.content.Context
import tb.a_2
import wc.s_2
import app.wearable.internal.f_2

class ContextFactory(
    private val application: javax.inject.Provider<Application>
) : dagger.internal.Factory<f_2> {
    override fun get(): f_2 {
        val context: Context = application.get()
        val applicationContext = context.applicationContext
        val wearableApi: a_2<s_2.a_2> = s_2.a
        return f_2(applicationContext, tb.d_2.a_2.c)
    }
}
