/*
 * Builds a Room CamsDatabase stored under the name "CamsDatabase", using the application the
 * delegate factory yields.
 */
package app.di.cams2

import android.app.Application
import androidx.room.Room
import dagger.internal.DelegateFactory
import dagger.internal.Factory
import javax.inject.Provider
import net.calmelor.cams.data.database.CamsDatabase

class DatabaseProvider(provider: DelegateFactory) : Factory {
    val provider = provider as Provider<Application>

    override fun get(): CamsDatabase {
        val context = provider.get()
        val builder = Room.databaseBuilder(context.applicationContext, CamsDatabase::class.java, "CamsDatabase")
        // No instance is kept, so each get call builds another database object for that same name.
        return builder.build()
    }
}
