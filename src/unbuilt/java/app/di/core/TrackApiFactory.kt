/*
 * Builds a TrackApi service interface over the injected NetworkClient with a fixed base address,
 * and rejects a null result through Dagger's provides check.
 */
package app.di.core

import dagger.internal.Preconditions
import app.network.ApiBuilder
import app.network.NetworkClient
import app.track.TrackApi

class TrackApiFactory(
    private val httpClient: javax.inject.Provider<NetworkClient>
) : dagger.internal.Factory<TrackApi> {

    override fun get(): TrackApi {
        val builder = ApiBuilder(httpClient.get())
        builder.baseUrl("https://track.example")
        val trackApi = builder.create(TrackApi::class.java)
        Preconditions.checkNotNullFromProvides(trackApi)
        return trackApi
    }
}
