/*
 * Supplies the application's base context as an untyped factory result, reading the application
 * from its provider on every get call.
 */
package app.di3

import android.app.Application
import dagger.internal.DelegateFactory
import dagger.internal.Factory
import javax.inject.Provider

class ApplicationContextFactory(
    applicationProvider: DelegateFactory<Application>
) : Factory<Any> {

    private val applicationProvider: Provider<Application> = applicationProvider

    override fun get(): Any {
        return applicationProvider.get().baseContext
    }
}
