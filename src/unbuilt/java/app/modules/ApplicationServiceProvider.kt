/*
 * Dispatches on registry. 0 yields the result of build() on the shared RoomDatabase, 1 the
 * Intercom object and any other value the push object, each made from the application.
 */
package app.modules

import android.app.Application
import app.flags.FlagReader
import dagger.internal.Factory
import javax.inject.Provider
import support.IntercomSdk
import push.PushHolder
import storage.RoomDatabase
import storage.RoomHolder

class ApplicationServiceProvider(
    val module: FlagReader,
    val appProvider: Provider<*>,
    val registry: Int,
) : Factory<Any> {
override fun get(): Any {
return when (this.registry) {
0 -> {
val app = this.appProvider.get() as Application
if (RoomHolder.instance == null) {
synchronized(RoomHolder::class) {
if (RoomHolder.instance != null) return@synchronized
RoomHolder.instance = RoomDatabase(app)
}
}
// build() runs on every registry-0 call, not only on the call that created the database.
requireNotNull(RoomHolder.instance).build()
}
1 -> IntercomSdk.provideIntercom(this.appProvider.get() as Application)
else -> PushHolder.providePush(this.appProvider.get() as Application)
}
}
}
