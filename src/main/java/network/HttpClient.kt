package network

import config.ViewModelInitializers
import net.elrarix.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the backend's service interfaces over one OkHttp client, at the configured base URL.
 */
class HttpClient(client: OkHttpClient) {
    private val retrofit = Retrofit.Builder()
        .baseUrl(ViewModelInitializers.DEFAULT)
        .client(client)
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
