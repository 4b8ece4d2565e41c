/*
 * A Dagger Factory whose integer id, fixed at construction, chooses between building an
 * AuthRepositoryImpl, building a JalvaTo, or returning a shared ViewModelComponent. The providers
 * are typed loosely and cast inside get(). If a provider of the wrong type is passed for the
 * chosen id, nothing fails until get() runs, which then throws ClassCastException.
 */
package auth.repository

import auth.api.ClientIdApiService
import dagger.internal.Factory
import factory.ViewModelFactory
import javax.inject.Provider
import result.ResultMapper
import session.YardSession
import jalvato.JalvaTo
import utils.FileUtils
import viewmodel.ViewModelComponent
import viewmodel.ViewModelComponentImpl
import viewmodel.ViewModelDependencies

// One factory class serving several bindings; id selects which one is provided.
class AuthModuleFactory private constructor(
    private val id: Int, private val widgetRepository: Provider<*>, private val localizer: Any
) : Factory<Any> {

    /**
     * This public form takes the id last, while the private constructor takes it first.
     */
    constructor(widgetRepository: Provider<*>, localizer: Provider<*>, id: Int) : this(id, widgetRepository, localizer)

    /**
     * Id 0 builds AuthRepositoryImpl, 1 builds JalvaTo, and any other id returns the shared
     * ViewModelComponent.
     */
    override fun get(): Any = when (id) {
        0 -> AuthRepositoryImpl(
            widgetRepository.get() as ClientIdApiService,
            (localizer as Provider<*>).get() as ResultMapper
        )
        1 -> JalvaTo(
            widgetRepository.get() as YardSession,
            (localizer as Provider<*>).get() as ViewModelFactory
        )
        else -> {
            // The dependencies are fetched on every call, even when the component already exists
            // and they go unused.
            val dependencies = widgetRepository.get() as ViewModelDependencies
            // Lazily create the shared component once
            if (ViewModelComponent.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a component.
                synchronized(ViewModelComponent::class.java) {
                    if (ViewModelComponent.instance == null) {
                        ViewModelComponent.instance = ViewModelComponentImpl(dependencies)
                    }
                }
            }
            ViewModelComponent.get()
        }
    }

    /**
     * The id is fixed at 2, so get() takes the component branch. key is stored as localizer, but
     * that branch never reads it.
     */
    constructor(key: FileUtils, storage: Provider<*>) : this(2, storage, key)

}
