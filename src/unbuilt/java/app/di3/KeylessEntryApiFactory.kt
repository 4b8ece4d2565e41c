package app.di3

import androidx.activity.a0_2
import di.KeylessEntryFeatureApi
import factories.Factory
import providers.Provider

/**
 * Returns the keyless entry repository from the feature API, passing it through a0_2.s before
 * handing it out.
 */
class KeylessEntryApiFactory(
    private val keylessEntryApiProvider: Provider<KeylessEntryFeatureApi>
) : Factory<Any> {

    override fun get(): Any {
        val service = keylessEntryApiProvider.get()
        val repository = service.keylessEntryRepository()
        a0_2.s(repository)
        return repository
    }
}
