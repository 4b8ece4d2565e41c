package app.provider2

import androidx.activity.a0_2
import apiclient.CommonApiClient
import commonapi.CommonApi

class CommonApiProvider(
    commonApiProvider: ProviderComponent.CommonApiSource
) : fn.c_2<CommonApiClient> {
    private val commonApiProvider: gn.a_2<CommonApi> = commonApiProvider

    /**
     * Fetches the client from the common API on every call, so each call reflects the current
     * instance.
     */
    override fun get(): CommonApiClient {
        val client = commonApiProvider.get().client()
        // Rejects a null value returned by the provider
        a0_2.s(client)
        return client
    }
}
