/*
 * Builds an OkHttpClient whose application interceptors are the base client's, in their order,
 * followed by one that sets the Authorization header; base settings other than those interceptors
 * are not carried over.
 */
package api.auth

import http.HttpClientFactory
import okhttp3.OkHttpClient

class ApiClientFactoryImpl(
    private val httpClientFactory: HttpClientFactory,
    private val apiIsAuthHttpInterceptorFactory: TokenProvider,
) : ApiClientFactory {

    override fun create(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Reuse the base client's interceptors, then append the authorization one
        httpClientFactory.create().interceptors.forEach(builder.interceptors()::add)
        builder.interceptors().add(AuthHeaderInterceptor(apiIsAuthHttpInterceptorFactory))

        return builder.build()
    }
}
