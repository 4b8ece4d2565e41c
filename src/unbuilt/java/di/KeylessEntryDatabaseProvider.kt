/*
 * Dagger factory that opens the keyless entry Room database stored in the file
 * keyless_entry.sqlite.db.
 */
package di

import android.app.Application
import android.content.Context
import androidx.room.Room
import dagger.internal.Factory
import net.calmelor.feature.keyless_entry.data.database.KeylessEntryDatabase
import javax.inject.Provider

class KeylessEntryDatabaseProvider(
    private val applicationProvider: Provider<Application>
) : Factory<KeylessEntryDatabase> {
    
    /**
     * Each call runs the Room builder again and returns a new database object built on the
     * application context.
     */
    override fun get(): KeylessEntryDatabase {
        val context: Context = applicationProvider.get().applicationContext
        return Room
            .databaseBuilder(
                context,
                KeylessEntryDatabase::class.java,
                "keyless_entry.sqlite.db"
            ).build()
    }

}
