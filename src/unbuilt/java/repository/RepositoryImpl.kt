/*
 * Implements AvailabilityRepository by calling PersonalAccountService on the IO dispatcher and
 * passing each response through ResponseHandler to get a Resource. The suspend methods switch
 * context on each call, while getContracts returns a cold Flow that makes the request each time it
 * is collected.
 */
package repository

import api.ApiResponse
import api.PersonalAccountService
import com.calmelor.personal_account.data.ContractData
import com.calmelor.personal_account.data.TariffData
import com.calmelor.personal_account.data.UserInfo
import common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import network.ResponseHandler

class RepositoryImpl(
    private val personalAccountService: PersonalAccountService,
    private val responseHandler: ResponseHandler
) : AvailabilityRepository {
    override suspend fun getUserInfo(): Resource<UserInfo> = withContext(Dispatchers.IO) {
        responseHandler.handle(personalAccountService.getUserInfo())
    }

    override suspend fun getTariffs(serviceType: String, page: Int): Resource<List<TariffData>> =
        withContext(Dispatchers.IO) {
            responseHandler.handle(personalAccountService.getTariffs(serviceType, page))
        }

    override suspend fun getAllTariffs(): Resource<List<TariffData>> = withContext(Dispatchers.IO) {
        responseHandler.handle(personalAccountService.getAllTariffs())
    }

    /**
     * Unlike the other calls, this returns the raw ApiResponse without passing it through
     * ResponseHandler.
     */
    override suspend fun checkPaymentAdapter(): ApiResponse = withContext(Dispatchers.IO) {
        return@withContext personalAccountService.checkPaymentAdapter()
    }
    
    /**
     * Emits one Resource and completes. flowOn moves the service call and its handling onto IO,
     * while collection stays in the collector's context.
     */
    override fun getContracts(): Flow<Resource<List<ContractData>>> = flow {
        val response = personalAccountService.getContracts()
        emit(responseHandler.handle(response))
    }.flowOn(Dispatchers.IO)
}
