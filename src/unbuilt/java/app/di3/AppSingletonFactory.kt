/*
 * Returns the shared DiComponent, building it from the application and storing it in
 * ComponentHolder when none exists yet.
 */
package app.di3

import android.app.Application
import di.ComponentHolder
import di.DiComponent
import dagger.internal.Factory
import javax.inject.Provider

class AppSingletonFactory(
    private val applicationProvider: Provider<Application>
) : Factory<Any> {

    override fun get(): Any {
        val application = applicationProvider.get()

        if (ComponentHolder.component == null) {
            synchronized(ComponentHolder::class) {
                val dependencies = ComponentHolder.provideComponent(application)
                ComponentHolder.component = DiComponent(dependencies, application)
            }
        }
        // The component is read back from the holder rather than from a local, so a build made by
        // another caller is returned too.
        return ComponentHolder.component ?: throw IllegalArgumentException("Required value was null.")
    }
}
