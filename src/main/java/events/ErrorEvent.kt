package events

import app.analytics.Screen

/**
 * Errors the app reports to analytics as events.
 */
enum class ErrorEvent(override val value: String) : Screen {
    /**
     * The value is the event name analytics receives, so changing it changes the reported name.
     */
    YARD_DEAD_TOKEN_ON_CALL("YARD_dead_token_on_call"),
}
