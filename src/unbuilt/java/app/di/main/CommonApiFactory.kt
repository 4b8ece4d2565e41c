/*
 * Hands out the CommonRepository held by the injected CommonApi, calling repository() on each
 * get() and rejecting null through Dagger's provides check.
 */
package app.di.main

import dagger.internal.Preconditions
import app.common.CommonApi
import app.data.CommonRepository

class CommonApiFactory(
    private val commonApi: javax.inject.Provider<CommonApi>
) : dagger.internal.Factory<CommonRepository> {
    override fun get(): CommonRepository {
        val repository = commonApi.get().repository()
        Preconditions.checkNotNullFromProvides(repository)
        return repository
    }
}
