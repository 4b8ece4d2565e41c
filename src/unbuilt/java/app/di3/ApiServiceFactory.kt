package app.di3

import androidx.activity.a0_2
import app.di.core.RepositoryHolder
import factories.Factory
import providers.Provider

/**
 * Exposes the repository held by the provided service as an untyped factory result, passing it
 * through a0_2.s before returning it.
 */
class ApiServiceFactory(
    apiProvider: ServiceComponent.ApiProvider
) : Factory<Any> {

    private val apiProvider: Provider<RepositoryHolder> = apiProvider

    override fun get(): Any {
        val service = apiProvider.get()
        val repository = service.repository()
        a0_2.s(repository)
        return repository
    }
}
