/*
 * Retrofit endpoint for the SIP account list, wrapped in ApiResponse.
 */
package app.api

import net.calmelor.voiplib.models.SipAccount
import retrofit2.http.GET
import wg.ApiResponse

interface ApiService {
    @GET("sip/accounts")
    suspend fun getSipAccounts(): ApiResponse<List<SipAccount>>
}
