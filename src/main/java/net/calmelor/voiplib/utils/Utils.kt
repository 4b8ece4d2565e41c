/*
 * Answers app and device state questions for the VoIP code: app focus through LifecycleMediator,
 * whether to register from the stored SIP account, keyguard and Do Not Disturb state, SDK gating
 * and the device ID.
 */
package net.calmelor.voiplib.utils

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import net.calmelor.voiplib.LifecycleMediator
import net.calmelor.voiplib.VoipLib
import net.calmelor.voiplib.preferences.VoipPreferences

object Utils {
    private val isAppForeground: Boolean
        get() = isAppFocused

    val isAppFocused
        get() = LifecycleMediator
            .instance()
            .isAppFocused()

    val isNeedRegister: Boolean
        get() = VoipPreferences.sipAccount != null && isAppForeground

    val isNeedUnregister: Boolean
        get() = isAppForeground

    val isScreenLocked: Boolean
        get() {
            // If the service is missing, the screen counts as unlocked.
            val km = VoipLib.context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            return km?.isKeyguardLocked ?: false
        }

    /**
     * Example: minSdk 26 on an API 29 device runs action, while on API 24 nothing happens.
     */
    fun withOS(minSdk: Int, action: () -> Unit) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            action()
        }
    }

    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun isDndEnabled(context: Context): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val currentInterruptionFilter = notificationManager.currentInterruptionFilter
        // Any filter stricter than INTERRUPTION_FILTER_ALL means Do Not Disturb is on
        return currentInterruptionFilter > 1
    }
}
