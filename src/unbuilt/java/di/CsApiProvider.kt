package di

import android.app.Application
import inject.Factory
import providers.Provider
import app.resources.StringProvider

class CsApiProvider(
    private val applicationProvider: Provider<Application>
) : Factory<StringProvider> {

    /**
     * A new wrapper around the application is returned on every call.
     */
    override fun get(): StringProvider {
        return StringProvider.StringProviderImpl(applicationProvider.get())
    }

}
