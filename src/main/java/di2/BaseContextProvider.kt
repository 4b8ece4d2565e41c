/*
 * Dagger factory that supplies a Context by reading the base context of the Application fetched
 * from its provider on each get().
 */
package di2

import android.app.Application
import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider

class BaseContextProvider(
    instance: InstanceFactory<Application>,
) : Factory<Context> {
    @JvmField
    val instance: Provider<Application> = instance

    override fun get(): Context = instance.get().baseContext
}
