/*
 * Single-method factory that hands callers a configured OkHttpClient.
 */
package api.auth

import okhttp3.OkHttpClient

interface ApiClientFactory {
    fun create(): OkHttpClient
}
