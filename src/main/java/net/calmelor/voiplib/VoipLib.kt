/*
 * Static entry point that holds the app context, logger and settings and forwards commands to
 * preferences, the VoIP manager and the push handler. init must run first, because every lateinit
 * field throws if it is read before assignment. init also stores default preferences, starts time
 * sync and registers the process lifecycle observer.
 */
package net.calmelor.voiplib

import android.content.Context
import android.os.Bundle

import net.calmelor.voiplib.init.AppSettings
import net.calmelor.voiplib.init.VoipLogsEvents
import net.calmelor.voiplib.models.SipAccount
import net.calmelor.voiplib.notifications.VoipPushManager
import net.calmelor.voiplib.preferences.VoipPreferences
import net.calmelor.voiplib.service.VoipManager
import net.calmelor.voiplib.utils.initTrueTime

open class VoipLib {

    companion object {

        lateinit var context: Context

        lateinit var logger: VoipLogsEvents

        lateinit var appSettings: AppSettings

        @JvmStatic
        fun init(context: Context, appSettings: AppSettings, logger: VoipLogsEvents) {
            VoipLib.context = context
            VoipLib.logger = logger
            VoipLib.appSettings = appSettings
            VoipPreferences.storeDefaultPrefs()
            initTimber()
            initTrueTime()
            // Going through instance() first guarantees the singleton exists before addObserver
            // dereferences it.
            LifecycleMediator.instance().addObserver()
        }

        private fun initTimber() {
        }

        fun register() {
            VoipManager.handleAction("REGISTER")
        }

        private fun unregister() {
            VoipManager.handleAction("UNREGISTER")
        }

        fun clear() {
            // Sends UNREGISTER before wiping preferences, so the stop action is queued before
            // stored settings disappear.
            unregister()
            VoipPreferences.clear()
        }

        fun setSipAccount(sipAccount: SipAccount?) {
            VoipPreferences.storeSipAccount(sipAccount)
        }

        fun handleVoipPush(data: Bundle) {
            // A fresh push manager handles each push; nothing is kept between calls.
            VoipPushManager().handleDataNotification(data)
        }


        fun restart() {
            VoipManager.handleAction("ACTION_SERVICE_RESTART")
        }

    }

}
