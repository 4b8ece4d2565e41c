package http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The base HTTP client every backend client starts from.
 */
class HttpClientFactory {
    fun create(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}
