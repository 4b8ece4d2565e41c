/*
 * Registers this device's push token with two backends, then loads a SIP account into the VoIP
 * library. register builds one RegisterRequest from the messaging token, the secure Android ID and
 * a device name. It then sends that request to both backends at once on the IO dispatcher, giving
 * each copy its own enabled flag. Only after both calls finish does it load the SIP account.
 */
package app.push

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import app.di2.NotificationFeatureApi
import com.calmelor.yard.MainApplication
import com.calmelor.yard.services.messaging.MyFirebaseMessagingService
import common.Resource
import intercom.IntercomFeatureApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import net.calmelor.voiplib.VoipLib
import net.calmelor.voiplib.preferences.VoipPreferences
import notification.data.NotificationLocalDataSource
import notification.data.NotificationRemoteDataSource
import pushtoken.RegisterRequest
import sip.LoadSipAccountUseCase
import usecase.UseCase
import java.util.Locale

class RegisterPushToken(
    private val intercomFeatureApi: IntercomFeatureApi,
    private val notificationFeatureApi: NotificationFeatureApi,
    private val loadSipAccountUseCase: LoadSipAccountUseCase
) : UseCase<Unit, Unit> {

    override suspend fun invoke(p: Unit?) = register()

    @SuppressLint("HardwareIds")
    private suspend fun register() {
        val token = MyFirebaseMessagingService.getToken()
        val androidId = Settings.Secure.getString(
            MainApplication.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Prefix the model with the manufacturer unless the model already starts with it
        val deviceName = if (model.startsWith(manufacturer)) {
            model.uppercase(Locale.getDefault())
        } else {
            manufacturer.uppercase(Locale.getDefault()) + " " + model
        }
        val request = RegisterRequest(androidId, "com.domouprav.yard", token, null, "android", deviceName, "2.3.4", "push")
        // awaitAll rethrows the first failure, and a failing async child cancels this scope, so
        // one failed registration skips the SIP account step.
        withContext(Dispatchers.IO) {
            listOf(
                async {
                    intercomFeatureApi.registerPushTokenUseCase().invoke(
                        request.withEnabled(VoipPreferences.isVoipEnabled())
                    )
                },
                async {
                    val repository = notificationFeatureApi.notificationRepository()
                    val localDataSource = notificationFeatureApi.notificationCache().value as NotificationLocalDataSource
                    // The notification flag defaults to true when no cached value is stored.
                    val isNotificationOn = localDataSource.preferences.getBoolean("notification_status_cache_key", true)
                    (repository.remoteDataSource as NotificationRemoteDataSource).registerToken(
                        request.withEnabled(isNotificationOn)
                    )
                }
            ).awaitAll()
            val result = loadSipAccountUseCase.invoke()
            if (result is Resource.Success) {
                // Only the first account is used; a failed, null or empty result leaves VoipLib
                // unchanged.
                result.data?.takeIf { it.isNotEmpty() }?.firstOrNull()?.let { sipAccount -> VoipLib.setSipAccount(sipAccount) }
            }
            // The Resource becomes the value of withContext, but register discards it, so invoke
            // returns Unit.
            result
        }
    }
}
