/*
 * Builds, by mode, either a ResponseHandlerImpl after making sure the shared RoomDatabase exists,
 * or an AddressViewModel from a repository and a mapper. The constructor chosen fixes mode, and
 * the field names fit only the first form. With an AddressRepositoryFactory, appProvider yields
 * the repository, and dependency is the AddressSource instance holder, read as a provider of
 * AddressMapper. RoomHolder is the same holder that ApplicationServiceProvider fills, so whichever
 * runs first creates the database.
 */
package app.modules

import android.app.Application
import app.address.AddressMapper
import app.address.AddressRepository
import app.address.AddressSource
import viewmodels.AddressViewModel
import dagger.internal.Factory
import feature.FeatureConfig
import javax.inject.Provider
import repositories.AddressRepositoryFactory
import storage.RoomDatabase
import storage.RoomHolder
import app.handler.ResponseHandlerImpl

class FeatureProvider : Factory<Any> {
    val mode: Int
    val dependency: Any
    val appProvider: Provider<*>

    constructor(appProvider: AddressRepositoryFactory) {
        val mapperProvider = AddressSource.InstanceHolder.INSTANCE
        mode = 1
        this.appProvider = appProvider
        dependency = mapperProvider
    }

    constructor(dependency: FeatureConfig, appProvider: Provider<*>) {
        mode = 0
        this.dependency = dependency
        this.appProvider = appProvider
    }

override fun get(): Any {
return when (this.mode) {
0 -> FeatureProvider.provideFeature(this.dependency as FeatureConfig, this.appProvider.get() as Application)
else -> AddressViewModel(this.appProvider.get() as AddressRepository, (this.dependency as Provider<*>).get() as AddressMapper)
}
}
    companion object {
        @JvmStatic
        fun provideFeature(module: FeatureConfig, app: Application): ResponseHandlerImpl {
            // The holder is filled on first use; the check, repeated inside the lock, creates one
            // database under concurrent calls.
            if (RoomHolder.instance == null) {
                synchronized(RoomHolder::class) {
                    if (RoomHolder.instance != null) return@synchronized
                    RoomHolder.instance = RoomDatabase(app)
                }
            }
            requireNotNull(RoomHolder.instance)
            // Each call returns a new ResponseHandlerImpl, built with no arguments.
            return ResponseHandlerImpl()
        }
    }
}
