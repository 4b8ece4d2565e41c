/*
 * Returns whatever HelpServices.create builds for the current Application, typed only as Any.
 */
package app.di.main

import android.app.Application
import app.help.HelpServices

class ServiceFactory(
    private val application: javax.inject.Provider<Application>
) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return HelpServices.create(application.get())
    }
}
