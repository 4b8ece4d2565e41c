package net.calmelor.voiplib.notifications.models

enum class VoipNotificationType {
    AWAITING_CALL, INCOMING_CALL, CURRENT_CALL, MISSED_CALL, FINISHED_CALL, NOT_RECENT_CALL
}
