/*
 * Supplies the common repository by taking a CommonApi from the component getter on each get call
 * and returning its commonRepository result.
 */
package app.di.common

import dagger.internal.Preconditions
import commonapi.CommonApi
import dagger.internal.Factory
import javax.inject.Provider

class CommonApiProvider(provider: Component.CommonApiGetter) : Factory {
    val provider = provider as Provider<CommonApi>

    /**
     * The repository passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    override fun get() =
        provider.get().commonRepository().also { Preconditions.checkNotNullFromProvides(it) }
}
