/*
 * Pulls the NetworkClient out of the NetworkApi reached through the cams component's provider,
 * casting the httpClient value.
 */
package app.di.cams

import dagger.internal.Preconditions
import app.network.NetworkClient
import app.provider2.NetworkApi

class TrackNetworkFactory(
    provider: CamsComponent.NetworkApiProvider
) : dagger.internal.Factory<NetworkClient> {
    private val networkApi: javax.inject.Provider<NetworkApi> = provider

    override fun get(): NetworkClient {
        // The cast throws ClassCastException if value is another type, and a null value already
        // throws at the cast itself.
        val httpClient = networkApi.get().httpClient().value as NetworkClient
        Preconditions.checkNotNullFromProvides(httpClient)
        return httpClient
    }
}
