package notification.data

import pushtoken.RegisterRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The notification backend's push registration.
 */
interface NotificationRemoteDataSource {
    @POST("notifications/push-token")
    suspend fun registerToken(@Body request: RegisterRequest)
}
