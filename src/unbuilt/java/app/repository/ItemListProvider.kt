/*
 * Supplies the beacon list as the repository's beacons() flow, unchanged, whenever invoked.
 */
package app.repository

import app.beacon.BeaconInfo
import data.BeaconsRepository

class ItemListProvider(
	private val repository: BeaconsRepository
) : ListSupplier {

	override fun invoke(): kotlinx.coroutines.flow.Flow<List<BeaconInfo>> {
		return repository.beacons()
	}
}
