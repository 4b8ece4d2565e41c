/*
 * Extracts the NetworkClient from the NetworkApi behind the app component's provider. A wrongly
 * typed or null httpClient value throws at the cast.
 */
package app.di.core

import dagger.internal.Preconditions
import app.network.NetworkClient
import app.provider2.NetworkApi

class HttpClientFactory(
    provider: AppComponent.NetworkApiProvider
) : dagger.internal.Factory<NetworkClient> {
    private val networkApi: javax.inject.Provider<NetworkApi> = provider

    override fun get(): NetworkClient {
        val httpClient = networkApi.get().httpClient().value as NetworkClient
        Preconditions.checkNotNullFromProvides(httpClient)
        return httpClient
    }
}
