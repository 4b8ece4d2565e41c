package push

import android.app.Application
import android.content.Context
import app.di.ComponentsHolder
import app.di2.NotificationFeatureApi
import com.google.firebase.messaging.FirebaseMessaging
import di.AppComponent
import kotlinx.coroutines.tasks.await
import network.HttpClient
import notification.data.NotificationLocalDataSource
import notification.data.NotificationRemoteDataSource
import notification.data.NotificationRepository

object PushSdk {
    fun componentOf(application: Application) = (ComponentsHolder.get(application) as AppComponent).push
}

/**
 * The push notification feature's graph.
 */
class PushComponent(private val httpClient: HttpClient, private val context: Context) : NotificationFeatureApi {
    private val cache = lazy<Any> { NotificationLocalDataSource(context) }

    override fun notificationRepository() =
        NotificationRepository(httpClient.create(NotificationRemoteDataSource::class.java))

    override fun notificationCache() = cache

    /**
     * Drops this device's push token, so no push for the signed-out user arrives; the next sync
     * registers a new one.
     */
    suspend fun deleteToken() {
        FirebaseMessaging.getInstance().deleteToken().await()
    }
}
