package app.provider2

import androidx.activity.a0_2
import http.HttpClient
import http.HttpClientHolder
import network.HttpClientHolderSource

class HttpClientProvider(
    httpClientProvider: HttpClientHolderSource
) : fn.c_2<HttpClient> {
    private val httpClientProvider: gn.a_2<HttpClientHolder> = httpClientProvider

    /**
     * Unwraps the client held by the holder each time it is requested; the holder decides sharing.
     */
    override fun get(): HttpClient {
        val client = httpClientProvider.get()
            .httpClient()
        // Rejects a null value returned by the provider
        a0_2.s(client)
        return client
    }
}
