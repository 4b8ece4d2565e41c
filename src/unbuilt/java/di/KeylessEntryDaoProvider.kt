package di

import dagger.internal.Preconditions
import dao.KeylessEntryDao
import dagger.internal.Factory
import net.calmelor.feature.keyless_entry.data.database.KeylessEntryDatabase
import javax.inject.Provider

class KeylessEntryDaoProvider(
    private val databaseProvider: Provider<KeylessEntryDatabase>
) : Factory<KeylessEntryDao> {

    /**
     * The DAO comes from a fresh get() on the database provider and is passed through Preconditions.checkNotNullFromProvides
     * before being returned.
     */
    override fun get(): KeylessEntryDao {
        val dao = databaseProvider.get().keylessEntryDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

}
