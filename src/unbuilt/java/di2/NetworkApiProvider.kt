/*
 * Dagger factory that casts the NetworkApi's client holder value to ViewModelFactory and passes it
 * through Dagger's provides null check before returning it.
 */
package di2

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import http.ViewModelFactory
import app.provider2.NetworkApi

class NetworkApiProvider(
    instance: AppComponent.NetworkApiSource,
) : Factory<ViewModelFactory> {
    @JvmField
    val instance: Provider<NetworkApi> = instance

    override fun get(): ViewModelFactory? {
        val httpClient = instance.get().clientHolder().value as ViewModelFactory?
        Preconditions.checkNotNullFromProvides(httpClient)
        return httpClient
    }
}
