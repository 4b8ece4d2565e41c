package factories

import dagger.internal.Factory
import javax.inject.Provider
import network.HttpClient
import sessionapi.ApiService

/**
 * Builds the session service from the HTTP client, which is taken only when the service is.
 */
class TokenRepositoryFactory(private val clientProvider: Provider<HttpClient>) : Factory<ApiService> {
    /**
     * Every get() creates a new service from the client; nothing is cached here.
     */
    override fun get(): ApiService = clientProvider.get().create(ApiService::class.java)
}
