/*
 * Fetches services from the API and turns the response into a Resource through ResultMapper.
 */
package app.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ResultMapper

class ServicesRepositoryImpl(
    private val servicesApiService: ServicesApi
) : ServicesRepository {

    /**
     * The fetch and the mapping both run on Dispatchers.IO, with a new mapper built for each call.
     */
    override suspend fun getServices(): Resource<ServiceResponse> = withContext(Dispatchers.IO) {
        val resultMapper = ResultMapper.Mapper<ServiceResponse>()
        val response = servicesApiService.fetchServices()
        resultMapper.map(response)
    }
}
