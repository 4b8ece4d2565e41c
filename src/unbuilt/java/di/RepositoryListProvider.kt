/*
 * Dagger factory that gathers the beacons and keyless entry repositories into one list of
 * Repository.
 */
package di

import beacons.BeaconsRepository
import dagger.internal.Factory
import keyless.KeylessEntryRepository
import javax.inject.Provider
import repository.Repository

class RepositoryListProvider(
    private val beaconsRepositoryProvider: Provider<BeaconsRepository>,
    private val keylessEntryRepositoryProvider: Provider<KeylessEntryRepository>
) : Factory<List<Repository>> {
    
    override fun get(): List<Repository> {
        val beaconsRepository = beaconsRepositoryProvider.get()
        val keylessEntryRepository = keylessEntryRepositoryProvider.get()
        // A new two-element list is built on each call, in a fixed order: beacons first, keyless
        // entry second.
        return listOf(
            beaconsRepository,
            keylessEntryRepository
        )
    }
}
