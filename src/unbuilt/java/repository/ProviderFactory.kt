/*
 * Builds one of three objects on each get() call, chosen by an integer id. It builds a
 * RepositoryImpl from a service and a response handler, an AppealDetailsViewModel from a delegate
 * and an API client factory, or an account component from an AccountModule. The first two branches
 * fetch their inputs from providers and construct a new object on every call.
 */
package repository

import api.PersonalAccountService
import api.auth.ApiClientFactory
import app.account.di.AccountDependencies
import app.account.di.AccountModule
import appeal.ui.AppealDetailsViewModel
import dagger.internal.Factory
import javax.inject.Provider
import net.calmelor.partner.delegates.AppealDetailsDelegate
import network.ResponseHandler

class ProviderFactory : Factory<Any> {
    // Selects what get() builds: 0 the repository, 1 the view model, otherwise the account component
    private val id: Int
    /**
     * Holds a Provider for ids 0 and 1 but the AccountModule itself for id 2, hence the casts in
     * get().
     */
    private val extra: Any
    private val provider: Provider<*>

    /**
     * The id must agree with what the providers yield. Ids other than 0 and 1 fall to the else
     * branch, which needs extra to be an AccountModule.
     */
    constructor(provider: Provider<*>, extra: Provider<*>, id: Int) {
        this.id = id
        this.provider = provider
        this.extra = extra
    }

    override fun get(): Any {
        return when (id) {
            0 -> {
                val personalAccountService = this.provider.get() as PersonalAccountService
                val responseHandler = (extra as Provider<*>).get() as ResponseHandler
                RepositoryImpl(personalAccountService, responseHandler)
            }

            1 -> {
                val delegate = provider.get() as AppealDetailsDelegate
                val apiClientFactory = (extra as Provider<*>).get() as ApiClientFactory
                AppealDetailsViewModel(delegate, apiClientFactory)
            }

            else -> {
                val module = extra as AccountModule
                val dependencies = provider.get() as AccountDependencies
                module.provideAccountComponent(dependencies)
            }
        }
    }

    /**
     * Sets id to 2, so get() always takes the account component branch.
     */
    constructor(module: AccountModule, provider: Provider<*>) {
        id = 2
        extra = module
        this.provider = provider
    }
}
