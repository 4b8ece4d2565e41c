package features

import android.app.Application
import app.di.ComponentsHolder
import di.AppComponent
import work.AppWorkerFactory

object FeatureSdk {
    fun componentOf(application: Application) = (ComponentsHolder.get(application) as AppComponent).features
}

/**
 * The optional features' graph (widgets, keyless entry) and the factory of their workers.
 */
class FeaturesComponent {
    private val workerFactory = AppWorkerFactory(emptyMap())

    fun workerFactory() = workerFactory
}
