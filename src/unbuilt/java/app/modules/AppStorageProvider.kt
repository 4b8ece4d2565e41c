package app.modules

import android.app.Application
import app.di.cams.CamsComponent
import app.di.cams.TrackHolder
import app.di2.AppDependencies
import app.flags.FlagReader
import dagger.internal.Factory
import javax.inject.Provider

class AppStorageProvider(
    val module: FlagReader,
    val appProvider: Provider<*>,
    val registry: Int,
) : Factory<Any> {
override fun get(): Any {
// registry 0 gives the shared cams component, any other value the view model factory.
return when (this.registry) {
0 -> {
val app = this.appProvider.get() as Application
if (TrackHolder.instance == null) {
synchronized(TrackHolder::class) {
if (TrackHolder.instance != null) return@synchronized
// A session is created only while the holder is empty, checked again under the lock, so concurrent
// first calls create one.
val session = TrackHolder.createSession(app)
TrackHolder.instance = CamsComponent(session)
}
}
requireNotNull(TrackHolder.instance)
}
else -> AppDependencies.provideViewModelFactory(this.appProvider.get() as Application)
}
}
}
