package app.di3

import dagger.internal.Preconditions
import di.KeylessEntryFeatureApi
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Returns the keyless entry repository from the feature API, passing it through Preconditions.checkNotNullFromProvides before
 * handing it out.
 */
class KeylessEntryApiFactory(
    private val keylessEntryApiProvider: Provider<KeylessEntryFeatureApi>
) : Factory<Any> {

    override fun get(): Any {
        val service = keylessEntryApiProvider.get()
        val repository = service.keylessEntryRepository()
        Preconditions.checkNotNullFromProvides(repository)
        return repository
    }
}
