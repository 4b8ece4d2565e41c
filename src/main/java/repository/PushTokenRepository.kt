/*
 * Posts a RegisterRequest body to intercom/push-token as a suspending Retrofit call whose response
 * body is ignored.
 */
package repository

import pushtoken.RegisterRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The intercom backend's push registration.
 */
interface PushTokenRepository {
    @POST("intercom/push-token")
    suspend fun registerPushToken(@Body request: RegisterRequest)
}
