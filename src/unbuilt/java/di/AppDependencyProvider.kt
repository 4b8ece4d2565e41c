package di

import android.app.Application
import permissions.DependencyComponent
import inject.Factory
import injectors.DependencyProvider
import providers.Provider

class AppDependencyProvider(
    private val applicationProvider: Provider<Application>
) : Factory<DependencyComponent> {

    /**
     * Fails with IllegalArgumentException when the application is not a DependencyProvider or
     * returns null.
     */
    override fun get(): DependencyComponent {
        val application = applicationProvider.get()
        val it = application as? DependencyProvider

        return (it?.dependencyComponent()
            ?: throw IllegalArgumentException("Required value was null."))
    }

}
