package app.di.core

import androidx.activity.a0_2
import app.network.NetworkClient
import app.provider2.NetworkApi

class HttpClientFactory(
    provider: AppComponent.NetworkApiProvider
) : fn.c_2<NetworkClient> {
    private val networkApi: gn.a_2<NetworkApi> = provider

    override fun get(): NetworkClient {
        // The cast throws if the lazy value is not a NetworkClient.
        val httpClient = networkApi.get().httpClient().value as NetworkClient
        a0_2.s(httpClient)
        return httpClient
    }
}
