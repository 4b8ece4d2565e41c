/*
 * Dagger factory that takes the ViewModelFactory held by the NetworkApi's factoryHolder.
 */
package di

import dagger.internal.Preconditions
import app.provider2.NetworkApi
import dagger.internal.Factory
import javax.inject.Provider
import viewmodel.ViewModelFactory

class NetworkApiProvider(
    networkApiProvider: ComponentImpl.NetworkApiInstanceProvider
) : Factory<ViewModelFactory> {

    private val networkApiProvider: Provider<NetworkApi> = networkApiProvider

    override fun get(): ViewModelFactory {
        val networkApi = networkApiProvider.get()
        val factory = networkApi.factoryHolder().factory
        // checkNotNullFromProvides throws NullPointerException if the factory is null, so a null
        // is never returned.
        Preconditions.checkNotNullFromProvides(factory)
        return factory
    }
}
