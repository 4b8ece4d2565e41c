/*
 * Lazily creates process-wide singletons: a ServiceComponent built from ServiceDependencies, which
 * pairs a FeatureApi with an AppComponent. Each object sits in its own holder and is created at
 * most once, using a null check repeated inside a lock on the holder's class. getComponent calls
 * buildComponent only while no component exists.
 */
package app.di3

import android.app.Application
import app.di.core.AppComponent
import app.di.core.CoreHolder
import features.FeatureApi
import features.FeatureHolder

object ServiceLocator {

    /**
     * Volatile makes a component written under the lock visible to later unlocked reads.
     */
    @Volatile
    var component: ServiceComponent? = null

    fun getComponent(application: Application): ServiceComponentApi {
        // The check is repeated inside the lock, so racing callers build one component between
        // them.
        if (component == null) {
            synchronized(ServiceLocator::class) {
                if (component != null) return@synchronized
                val dependencies = buildComponent(application)
                component = ServiceComponent(dependencies, application)
            }
        }
        return component ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * The feature API is created before the core component, and either one is reused if it already
     * exists.
     */
    fun buildComponent(application: Application): ServiceDependencies {
        if (FeatureHolder.instance == null) {
            synchronized(FeatureHolder::class) {
                if (FeatureHolder.instance != null) return@synchronized
                FeatureHolder.instance = FeatureApi(application)
            }
        }
        val featureApi =
            FeatureHolder.instance ?: throw
                    IllegalArgumentException("Required value was null.")

        if (CoreHolder.instance == null) {
            synchronized(CoreHolder::class) {
                if (CoreHolder.instance != null) return@synchronized
                // The core dependencies are built only inside the lock, after the second check, so
                // concurrent callers share one AppComponent.
                val provideCore = CoreHolder.provideCore(application)
                CoreHolder.instance =
                    AppComponent(provideCore, application)
            }
        }
        val sessionApi = CoreHolder.instance ?: throw
        IllegalArgumentException("Required value was null.")

        return ServiceDependencies(featureApi, sessionApi)
    }
}
