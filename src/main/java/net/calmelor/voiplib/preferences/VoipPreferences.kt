package net.calmelor.voiplib.preferences

import android.content.Context
import com.google.gson.Gson
import net.calmelor.voiplib.VoipLib
import net.calmelor.voiplib.models.SipAccount

/**
 * The VoIP library's settings and its SIP account, in the host app's private preferences.
 */
object VoipPreferences {
    private const val PREFS = "voip_preferences"
    private const val VOIP_ENABLED = "voip_enabled"
    private const val SIP_ACCOUNT = "sip_account"

    private val preferences get() = VoipLib.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val sipAccount: SipAccount?
        get() = preferences.getString(SIP_ACCOUNT, null)?.let { Gson().fromJson(it, SipAccount::class.java) }

    /**
     * Calls through VoIP are on until the user turns them off; a stored choice is kept.
     */
    fun storeDefaultPrefs() {
        if (!preferences.contains(VOIP_ENABLED)) preferences.edit().putBoolean(VOIP_ENABLED, true).apply()
    }

    fun isVoipEnabled() = preferences.getBoolean(VOIP_ENABLED, true)

    fun storeSipAccount(sipAccount: SipAccount?) {
        preferences.edit().putString(SIP_ACCOUNT, sipAccount?.let { Gson().toJson(it) }).apply()
    }

    fun clear() = preferences.edit().clear().apply()
}
