/*
 * On each get call, takes a CommonApi from the injected source and returns its client.
 * CommonApiSource is stored as a javax.inject.Provider of CommonApi, so it must implement that
 * interface.
 */
package app.provider2

import dagger.internal.Preconditions
import apiclient.CommonApiClient
import commonapi.CommonApi

class CommonApiProvider(
    commonApiProvider: ProviderComponent.CommonApiSource
) : dagger.internal.Factory<CommonApiClient> {
    private val commonApiProvider: javax.inject.Provider<CommonApi> = commonApiProvider

    override fun get(): CommonApiClient {
        val client = commonApiProvider.get().client()
        // Rejects a null value returned by the provider
        Preconditions.checkNotNullFromProvides(client)
        return client
    }
}
