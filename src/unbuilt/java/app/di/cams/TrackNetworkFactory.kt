package app.di.cams

import androidx.activity.a0_2
import app.network.NetworkClient
import app.provider2.NetworkApi

class TrackNetworkFactory(
    provider: CamsComponent.NetworkApiProvider
) : fn.c_2<NetworkClient> {
    private val networkApi: gn.a_2<NetworkApi> = provider

    override fun get(): NetworkClient {
        // The cast throws if the lazy value is not a NetworkClient.
        val httpClient = networkApi.get().httpClient().value as NetworkClient
        a0_2.s(httpClient)
        return httpClient
    }
}
