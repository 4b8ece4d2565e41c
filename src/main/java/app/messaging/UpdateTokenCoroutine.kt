/*
 * Refreshes the session token before a call, then acts on each RefreshTokenResult the session flow
 * emits. When the result is AUTHORIZED, it registers a SIP account from the push data and, if VoIP
 * is enabled, forwards the push to VoipLib. When the refresh token is invalid, it reports an error
 * event. The account is set before handleVoipPush runs, so the call is handled with the
 * credentials this push carries.
 */
package app.messaging

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import auth.RefreshTokenResult
import events.ErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import net.calmelor.voiplib.VoipLib
import net.calmelor.voiplib.models.SipAccount
import net.calmelor.voiplib.preferences.VoipPreferences

object UpdateTokenCoroutine {

    /**
     * Suspends until the session flow completes; the component from createComponent is invoked to
     * obtain that flow, which runs upstream on Dispatchers.IO.
     */
    suspend fun updateTokenBeforeCallStart(
        handler: MessagingHandler,
        message: Any
    ) {
        val session = handler.sessionApi.get()
            .createComponent()

        val flow = session()
            .flowOn(Dispatchers.IO)

        flow.collect(TokenResultCollector(handler, message))
    }

    private class TokenResultCollector(
        private val handler: MessagingHandler,
        private val message: Any
    ) : FlowCollector<RefreshTokenResult> {

        override suspend fun emit(value: RefreshTokenResult) {
            when (value) {
                RefreshTokenResult.AUTHORIZED -> {
                    // All four SIP keys must be present and the login non-empty; otherwise the
                    // previously set account is left unchanged.
                    val sipLogin = handler.extractPushData(message)["sipLogin"]
                    if (sipLogin != null) {
                        val sipPassword = handler.extractPushData(message)["sipPassword"]
                        if (sipPassword != null) {
                            val sipPort = handler.extractPushData(message)["sipPort"]
                            if (sipPort != null) {
                                val sipDomain = handler.extractPushData(message)["sipDomain"]
                                if (sipDomain != null && !handler.extractPushData(message)["sipLogin"].isNullOrEmpty()) {
                                    VoipLib.setSipAccount(SipAccount(sipLogin, sipPassword, sipDomain, sipPort))
                                }
                            }
                        }
                    }

                    if (VoipPreferences.isVoipEnabled()) {
                        // A fresh Intent is filled from the message and its extras bundle is
                        // forwarded; for a non-RemoteMessage the bundle is null and nothing is
                        // sent.
                        val bundle = (message as? RemoteMessage)?.let { remoteMessage ->
                            Intent().apply { remoteMessage.populateSendMessageIntent(this) }.extras
                        }
                        bundle?.let {
                            VoipLib.handleVoipPush(it)
                        }
                    }
                }

                RefreshTokenResult.REFRESH_TOKEN_INVALID -> {
                    handler.errorReporter.trackScreen(ErrorEvent.YARD_DEAD_TOKEN_ON_CALL)
                }

                else -> {}
            }
        }
    }
}
