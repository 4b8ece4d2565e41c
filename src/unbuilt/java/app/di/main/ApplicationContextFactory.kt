/*
 * Constructs an i2_2 from the application context of the injected Application and the constant
 * tb.d_2.a_2.c, making a new one on each get().
 */
package app.di.main

import android.app.Application
import android.content.Context
import tb.a_2
import wc.s_2
import app.wearable.internal.i2_2

class ApplicationContextFactory(
    private val application: javax.inject.Provider<Application>
) : dagger.internal.Factory<i2_2> {
    override fun get(): i2_2 {
        val context: Context = application.get()
        val applicationContext = context.applicationContext
        val wearableApi: a_2<s_2.a_2> = s_2.a
        return i2_2(applicationContext, tb.d_2.a_2.c)
    }
}
