package di2

import androidx.activity.a0_2
import config.ViewModelInitializers
import fn.c_2
import gn.a_2
import http.ViewModelFactory
import http.ViewModelProvider
import remote.RemoteApi

class HttpApiProvider(
    @JvmField val instance: a_2<ViewModelFactory>,
) : c_2<RemoteApi> {
    /**
     * Builds a fresh RemoteApi per call from the injected factory.
     */
    override fun get(): RemoteApi {
        val builder = ViewModelProvider(instance.get())
        // Initializers must be added before create(), since create() builds from the builder as
        // configured.
        builder.addInitializers(ViewModelInitializers.DEFAULT)
        val api = builder.create(RemoteApi::class.java)
        // The created instance is checked before it is handed out.
        a0_2.s(api)
        return api
    }
}
