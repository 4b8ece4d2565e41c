/*
 * Builds a new ApiService on every get() from the HttpClient of the injected provider, aimed at
 * the configured base URL plus "v1/".
 */
package app.provider

import dagger.internal.Preconditions
import config.ApiConfig
import dagger.internal.InstanceFactory
import http.ApiBuilder
import http.HttpClient
import providers.InstanceProvider
import service.ApiService

class ApiServiceProvider(
    provider: NetworkApiProvider
) : InstanceFactory<Any?>{
    @JvmField
    val provider: InstanceProvider<HttpClient>

    init {
        this.provider = provider
    }

    override fun get(): Any {
        val httpClient = provider.get()
        val apiService = ApiBuilder(httpClient).apply {
            // The path is joined by plain string concatenation, so baseUrl needs its own trailing
            // slash.
            baseUrl(ApiConfig.baseUrl + "v1/")
        }.create(ApiService::class.java)
        Preconditions.checkNotNullFromProvides(apiService)
        return apiService
    }
}
