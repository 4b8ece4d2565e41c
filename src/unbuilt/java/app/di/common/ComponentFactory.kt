/*
 * Keeps one Component in this object and hands it out as a FeatureApi. Before building it,
 * provideComponent calls createDependencies, which fills the common API, network and navigation
 * holders if they are empty, each under a lock on its own holder class, and bundles the three into
 * Dependencies. Once the component is stored, later calls return it without taking any lock.
 */
package app.di.common

import android.app.Application
import commonapi.CommonApiComponent
import commonapi.CommonApiComponentHolder
import feature.FeatureApi
import navigation.NavigationComponent
import navigation.NavigationComponentHolder
import network.NetworkComponent
import network.NetworkComponentHolder

object ComponentFactory {
    @Volatile
    var component: Component? = null

    /**
     * The null check is repeated inside the lock, so two threads racing here build one component
     * between them.
     */
    fun provideComponent(application: Application): FeatureApi {
        if (component == null) synchronized(ComponentFactory::class) {
            if (component != null) return@synchronized
            val dependencies = createDependencies(application)
            component = Component(dependencies, application)
        }
        return requireNotNull(component)
    }

    // Creates the common, network and navigation components on first use.
    fun createDependencies(application: Application): Dependencies {
        // Each holder repeats the double check under its own class lock, and a component already
        // in a holder is reused rather than rebuilt.
        if (CommonApiComponentHolder.component == null) synchronized(CommonApiComponentHolder::class) {
            if (CommonApiComponentHolder.component != null) return@synchronized
            CommonApiComponentHolder.component = CommonApiComponent(application)
        }
        val commonApi = requireNotNull(CommonApiComponentHolder.component)
        if (NetworkComponentHolder.component == null) synchronized(NetworkComponentHolder::class) {
            if (NetworkComponentHolder.component != null) return@synchronized
            // The network component needs extra dependencies, which its holder derives from the
            // application before construction.
            val networkDependencies = NetworkComponentHolder.dependencies(application)
            NetworkComponentHolder.component = NetworkComponent(networkDependencies, application)
        }
        val networkApi = requireNotNull(NetworkComponentHolder.component)
        if (NavigationComponentHolder.component == null) synchronized(NavigationComponentHolder::class) {
            if (NavigationComponentHolder.component != null) return@synchronized
            NavigationComponentHolder.component = NavigationComponent(application)
        }
        val navigationApi = requireNotNull(NavigationComponentHolder.component)
        return Dependencies(networkApi, navigationApi, commonApi)
    }
}
