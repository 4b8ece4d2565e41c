/*
 * Dagger factory that returns the permissionLifecycle of an application implementing
 * DependencyProvider; any other application, or a null property, raises IllegalArgumentException
 * on get().
 */
package di

import android.app.Application
import permissions.DependencyComponent
import dagger.internal.Factory
import javax.inject.Provider
import providers.DependencyProvider

class AppDependencyProvider(
    private val applicationProvider: Provider<Application>
) : Factory<DependencyComponent> {

    override fun get(): DependencyComponent {
        val application = applicationProvider.get()
        val provider = application as? DependencyProvider

        return (provider?.permissionLifecycle
            ?: throw IllegalArgumentException("Required value was null."))
    }

}
