/*
 * Dispatches on registry. 0 returns preferences and any value other than 0 or 1 returns the
 * config, both from holders given the application. 1 returns the shared ContextHolderImpl, which
 * is created from the application on first use.
 */
package app.modules

import android.app.Application
import app.flags.FlagReader
import preferences.PreferencesHolder
import appcontext.ContextHolder
import appcontext.ContextHolderImpl
import config.ConfigHolder
import dagger.internal.Factory
import javax.inject.Provider

class AppServiceProvider(
    val module: FlagReader,
    val appProvider: Provider<*>,
    val registry: Int,
) : Factory<Any> {
override fun get(): Any {
return when (this.registry) {
0 -> PreferencesHolder.providePreferences(this.appProvider.get() as Application)
1 -> {
val app = this.appProvider.get() as Application
// The null check is repeated inside the lock, so concurrent first calls create one
// ContextHolderImpl.
if (ContextHolder.instance == null) {
synchronized(ContextHolder::class) {
if (ContextHolder.instance != null) return@synchronized
ContextHolder.instance = ContextHolderImpl(app)
}
}
// This branch returns the holder's instance, so every registry-1 call gets the same object while
// the holder stays set.
requireNotNull(ContextHolder.instance)
}
else -> ConfigHolder.provideConfig(this.appProvider.get() as Application)
}
}
}
