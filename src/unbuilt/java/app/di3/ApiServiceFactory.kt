package app.di3

import dagger.internal.Preconditions
import app.di.core.RepositoryHolder
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Exposes the repository held by the provided service as an untyped factory result, passing it
 * through Preconditions.checkNotNullFromProvides before returning it.
 */
class ApiServiceFactory(
    apiProvider: ServiceComponent.ApiProvider
) : Factory<Any> {

    private val apiProvider: Provider<RepositoryHolder> = apiProvider

    override fun get(): Any {
        val service = apiProvider.get()
        val repository = service.repository()
        Preconditions.checkNotNullFromProvides(repository)
        return repository
    }
}
