package app.di.common

import androidx.activity.a0_2
import commonapi.CommonApi
import factory.Factory
import provider.Provider

/**
 * Yields the common repository from the common API component.
 */
class CommonApiProvider(provider: Component.CommonApiGetter) : Factory {
    val provider = provider as Provider<CommonApi>

    /**
     * The repository passes through a0_2.s before it is returned.
     */
    override fun get() =
        provider.get().commonRepository().also { a0_2.s(it) }
}
