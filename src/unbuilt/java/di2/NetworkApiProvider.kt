package di2

import androidx.activity.a0_2
import fn.c_2
import gn.a_2
import http.ViewModelFactory
import app.provider2.NetworkApi

/**
 * Reads the client holder's value each time and casts it to ViewModelFactory, so a holder of
 * another type fails here.
 */
class NetworkApiProvider(
    instance: AppComponent.NetworkApiSource,
) : c_2<ViewModelFactory> {
    @JvmField
    val instance: a_2<NetworkApi> = instance

    override fun get(): ViewModelFactory? {
        val httpClient = instance.get().clientHolder().value as ViewModelFactory?
        a0_2.s(httpClient)
        return httpClient
    }
}
