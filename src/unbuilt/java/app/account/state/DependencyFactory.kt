/*
 * A Dagger factory that builds one of three objects, chosen by index, from a provider and a second
 * dependency. Each get() call creates a new instance.
 */
package app.account.state

import api.auth.ApiClientDependency
import api.auth.ApiClientFactoryImpl

import app.account.mapper.UserInfoMapper
import app.di.VoipSettingsModule
import app.resources.ResourceProvider
import app.viewmodel.ViewModelFactory
import app.voip.VoipSettings

import dagger.internal.Factory

import javax.inject.Provider

import repository.AvailabilityRepository

class DependencyFactory : Factory<Any> {
    // Selects which dependency get() builds.
    val index: Int
    val dependency: Any
    val provider: Provider<*>

    /**
     * The cast to Provider in get() holds here because a Dagger Factory is a Provider.
     */
    constructor(provider: Provider<*>, dependency: Factory<*>, index: Int) {
        this.index = index
        this.provider = provider
        this.dependency = dependency
    }

    constructor(dependency: VoipSettingsModule, provider: Provider<*>) {
        index = 2
        this.dependency = dependency
        this.provider = provider
    }

    /**
     * Index 0 gives the use case, 1 gives the API client factory, and any other value gives
     * VoipSettings. In that last branch the module is only cast and never used, so a dependency of
     * the wrong type throws ClassCastException.
     */
    override fun get(): Any =
        when (index) {
            0 -> GetNonAbonentStateUseCaseImpl(
                provider.get() as AvailabilityRepository,
                (dependency as Provider<*>).get() as UserInfoMapper
            )
            1 -> ApiClientFactoryImpl(
                provider.get() as ViewModelFactory,
                (dependency as Provider<*>).get() as ApiClientDependency
            )
            else -> {
                dependency as VoipSettingsModule
                VoipSettings(provider.get() as ResourceProvider)
            }
        }
}
