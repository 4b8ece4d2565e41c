package app.di.cams

import androidx.activity.a0_2
import app.cloud.CloudApi
import app.endpoints.Endpoints
import app.network.ApiBuilder
import app.network.NetworkClient

class TrackHttpClientFactory(
    private val httpClient: gn.a_2<NetworkClient>
) : fn.c_2<CloudApi> {

    override fun get(): CloudApi {
        val builder = ApiBuilder(httpClient.get())
        // Uses the shared Endpoints base URL, unlike TrackApiFactory.
        builder.baseUrl(Endpoints.BASE_URL)
        val cloudApi = builder.create(CloudApi::class.java)
        // Throws when creation returns null.
        a0_2.s(cloudApi)
        return cloudApi
    }
}
