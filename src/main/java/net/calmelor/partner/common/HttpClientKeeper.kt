package net.calmelor.partner.common

import javax.inject.Provider
import net.calmelor.partner.common.data.api.CommonApiService
import network.HttpClient

/**
 * Holds the backend client the app hands the housing-services library (the app's one base URL,
 * with the session's bearer), and the library's API over it.
 */
object HttpClientKeeper {
    /**
     * Must be set before commonApiService is read. Otherwise that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var httpClient: Provider<HttpClient>

    /**
     * Each read creates a new service over the client the provider gives at that moment.
     */
    val commonApiService: CommonApiService
        get() = httpClient.get().create(CommonApiService::class.java)
}
