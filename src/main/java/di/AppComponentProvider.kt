/*
 * Dagger factory that yields the FeatureComponent an application exposes as intentRunner, which
 * requires the application to implement ActivityInjectorProvider.
 */
package di

import android.app.Application
import permissions.FeatureComponent
import dagger.internal.DelegateFactory
import dagger.internal.Factory
import javax.inject.Provider
import providers.ActivityInjectorProvider

class AppComponentProvider(
    applicationProvider: DelegateFactory<Application>
) : Factory<FeatureComponent> {

    private val applicationProvider: Provider<Application> = applicationProvider

    override fun get(): FeatureComponent {
        val application = applicationProvider.get()
        val provider = application as? ActivityInjectorProvider

        // Throws IllegalArgumentException when the cast fails or intentRunner is null.
        return (provider?.intentRunner
            ?: throw IllegalArgumentException("Required value was null."))
    }
}
