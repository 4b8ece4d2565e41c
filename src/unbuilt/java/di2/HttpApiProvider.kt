/*
 * Dagger factory that, on each get(), wraps the injected ViewModelFactory in a new
 * ViewModelProvider, adds the default initializers, creates the RemoteApi from it and rejects a
 * null result.
 */
package di2

import dagger.internal.Preconditions
import config.ViewModelInitializers
import dagger.internal.Factory
import javax.inject.Provider
import http.ViewModelFactory
import http.ViewModelProvider
import remote.RemoteApi

class HttpApiProvider(
    @JvmField val instance: Provider<ViewModelFactory>,
) : Factory<RemoteApi> {
    override fun get(): RemoteApi {
        val builder = ViewModelProvider(instance.get())
        builder.addInitializers(ViewModelInitializers.DEFAULT)
        val api = builder.create(RemoteApi::class.java)
        Preconditions.checkNotNullFromProvides(api)
        return api
    }
}
