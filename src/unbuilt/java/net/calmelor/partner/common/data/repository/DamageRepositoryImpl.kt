/*
 * Loads the damage list from the server and caches it through DamageDao, falling back to the cache
 * when the request fails. Mappers convert between the API model and the stored entities in both
 * directions.
 */
package net.calmelor.partner.common.data.repository

import ds.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.calmelor.partner.api.model.Damage
import net.calmelor.partner.common.HttpClientKeeper
import net.calmelor.partner.common.data.database.dao.DamageDao
import net.calmelor.partner.common.data.mappers.appeal.damage.DamageDomainModelToEntityMapper
import net.calmelor.partner.common.data.mappers.appeal.damage.DamageEntityToDomainModelMapper
import wg.ApiResponse

class DamageRepositoryImpl(
    private val damageDao: DamageDao
) : DamageRepository {

    private val ioDispatcher = Dispatchers.IO
    private val commonApiService get() = HttpClientKeeper.getCommonApiService()
    private val damageDomainModelToEntityMapper = DamageDomainModelToEntityMapper()
    private val damageEntityToDomainModelMapper = DamageEntityToDomainModelMapper()

    override suspend fun getDamages(): ApiResult<List<Damage>> = withContext(ioDispatcher) {
        when (val response = commonApiService.getDamages()) {
            is ApiResponse.Success -> {
                // A success with a null body leaves the cache untouched and returns an empty list.
                response.body()?.also {
                    val damageEntityList = it.map { damage ->
                        damageDomainModelToEntityMapper.map(damage)
                    }
                    damageDao.refreshDamages(damageEntityList)
                }
                ApiResult.Success(response.body().orEmpty())
            }
            is ApiResponse.Failure -> {
                val localDamages = damageDao.getAll()
                // A failure reaches the caller only when nothing is cached. Otherwise the cached
                // damages are returned as a success, hiding the network error.
                if (localDamages.isEmpty()) {
                    ApiResult.Failure(
                        6,
                        response.error()?.message,
                        null
                    )
                } else {
                    val damages = localDamages.map {
                        damageEntityToDomainModelMapper.map(it)
                    }
                    ApiResult.Success(damages)
                }
            }
        }
    }
}
