package voip

import app.analytics.Analytics
import net.calmelor.voiplib.init.VoipLogsEvents

/**
 * Receives the VoIP library's events for the app's analytics.
 */
class VoipLogger(private val analytics: Analytics) : VoipLogsEvents
