/*
 * Dagger factory that passes the application to IntercomSdk.provide on each get() and returns the
 * IntercomSdk it gives back.
 */
package di

import android.app.Application
import dagger.internal.Factory
import intercom.IntercomSdk
import javax.inject.Provider

class IntercomSdkProvider(
    private val applicationProvider: Provider<Application>
) : Factory<IntercomSdk> {

    override fun get(): IntercomSdk {
        return IntercomSdk.provide(applicationProvider.get())
    }

}
