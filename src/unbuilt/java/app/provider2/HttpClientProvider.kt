/*
 * On each get call, takes an HttpClientHolder from the injected source and returns its
 * httpClient(). HttpClientHolderSource is stored as a javax.inject.Provider, so it must implement
 * that interface.
 */
package app.provider2

import dagger.internal.Preconditions
import http.HttpClient
import http.HttpClientHolder
import network.HttpClientHolderSource

class HttpClientProvider(
    httpClientProvider: HttpClientHolderSource
) : dagger.internal.Factory<HttpClient> {
    private val httpClientProvider: javax.inject.Provider<HttpClientHolder> = httpClientProvider

    override fun get(): HttpClient {
        val client = httpClientProvider.get()
            .httpClient()
        // Rejects a null value returned by the provider
        Preconditions.checkNotNullFromProvides(client)
        return client
    }
}
