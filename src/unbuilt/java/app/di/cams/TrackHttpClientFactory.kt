/*
 * Creates the CloudApi from the injected NetworkClient, pointed at Endpoints.BASE_URL.
 */
package app.di.cams

import dagger.internal.Preconditions
import app.cloud.CloudApi
import app.endpoints.Endpoints
import app.network.ApiBuilder
import app.network.NetworkClient

class TrackHttpClientFactory(
    private val httpClient: javax.inject.Provider<NetworkClient>
) : dagger.internal.Factory<CloudApi> {

    override fun get(): CloudApi {
        val builder = ApiBuilder(httpClient.get())
        builder.baseUrl(Endpoints.BASE_URL)
        val cloudApi = builder.create(CloudApi::class.java)
        // Throws NullPointerException if create returned null, so consumers are never handed a
        // null API.
        Preconditions.checkNotNullFromProvides(cloudApi)
        return cloudApi
    }
}
