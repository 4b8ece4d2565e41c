/*
 * Hands out the CameraDao of the CamsDatabase from the injected provider, asking that provider for
 * the database again on each get call.
 */
package app.di.cams2

import dagger.internal.Preconditions
import app.camera.cache.CameraDao
import dagger.internal.Factory
import javax.inject.Provider
import net.calmelor.cams.data.database.CamsDatabase

class DaoProvider(val provider: Provider<CamsDatabase>) : Factory {
    override fun get(): CameraDao {
        val database = provider.get()
        val dao = database.cameraDao()
        // The DAO goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(dao)
        // A null DAO makes that check throw NullPointerException first.
        return dao
    }
}
