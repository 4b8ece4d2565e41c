/*
 * Copies each outgoing request with an Authorization header from the TokenProvider, chosen for
 * that request's full URL and replacing any existing value, then passes the copy down the chain.
 */
package api.auth

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthHeaderInterceptor(private val tokenProvider: TokenProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder().apply {
            header("Authorization", tokenProvider.authorizationHeader(originalRequest.url.toString()))
            method(originalRequest.method, originalRequest.body)
        }
        return chain.proceed(requestBuilder.build())
    }
}
