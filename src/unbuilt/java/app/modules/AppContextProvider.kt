/*
 * Returns the application's base context when registry is 0; any other value returns the address
 * object that AddressHolder builds from the application.
 */
package app.modules

import android.app.Application
import app.flags.FlagReader
import places.AddressHolder
import dagger.internal.Factory
import javax.inject.Provider

class AppContextProvider(
    val module: FlagReader,
    val appProvider: Provider<*>,
    val registry: Int,
) : Factory<Any> {
override fun get(): Any {
return when (this.registry) {
0 -> (this.appProvider.get() as Application).baseContext
else -> AddressHolder.provideAddress(this.appProvider.get() as Application)
}
}
}
