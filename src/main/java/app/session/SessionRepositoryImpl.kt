/*
 * Loads SIP accounts from the API on the IO dispatcher. The response handler turns the raw
 * response into a LoadResult for callers.
 */
package app.session

import app.api.ApiService
import app.data.LoadResult
import app.handler.ResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.calmelor.voiplib.models.SipAccount

class SessionRepositoryImpl(
    val apiService: ApiService,
    val handler: ResponseHandler,
) : SipAccountSource {

    override suspend fun loadSipAccount(): LoadResult<List<SipAccount>> =
        withContext(Dispatchers.IO) {
            handler.handle(apiService.getSipAccounts())
        }
}
