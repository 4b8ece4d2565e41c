package app.di.core

import androidx.activity.a0_2
import app.network.ApiBuilder
import app.network.NetworkClient
import app.track.TrackApi

class TrackApiFactory(
    private val httpClient: gn.a_2<NetworkClient>
) : fn.c_2<TrackApi> {

    override fun get(): TrackApi {
        val builder = ApiBuilder(httpClient.get())
        // The base URL is fixed here rather than taken from configuration.
        builder.baseUrl("https://track.example")
        val trackApi = builder.create(TrackApi::class.java)
        // Throws when creation returns null.
        a0_2.s(trackApi)
        return trackApi
    }
}
