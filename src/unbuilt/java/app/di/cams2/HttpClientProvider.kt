/*
 * Takes a NetworkApi from the component getter, reads the client held by its clientHolder result,
 * and supplies that client as a ViewModelFactory.
 */
package app.di.cams2

import dagger.internal.Preconditions
import cams.CamsComponent
import dagger.internal.Factory
import http.ViewModelFactory
import app.provider2.NetworkApi
import javax.inject.Provider

class HttpClientProvider(
    provider: CamsComponent.NetworkApiGetter
) : Factory {
    val provider = provider as Provider<NetworkApi>

    override fun get(): ViewModelFactory {
        val defaultComponent = provider.get()
        val serverUrl = defaultComponent.clientHolder()
        // The cast throws ClassCastException when the held client is some other type.
        val client = serverUrl.client as ViewModelFactory
        // The client passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(client)
        return client
    }
}
