package network

import api.auth.ApiClientFactoryImpl
import api.auth.BearerTokenProvider
import http.HttpClientFactory
import javax.inject.Provider
import okhttp3.OkHttpClient
import token.TokenRepository

/**
 * The HTTP stack every backend call goes through; each request carries the session's access
 * token.
 */
class NetworkModule {
    fun provideOkHttpClient(session: Provider<out TokenRepository>): OkHttpClient =
        ApiClientFactoryImpl(HttpClientFactory(), BearerTokenProvider { session.get() }).create()

    fun provideHttpClient(client: OkHttpClient) = HttpClient(client)
}
