/*
 * Screens reported to analytics, each by its value string.
 */
package tracking

import app.analytics.Screen

enum class AnalyticsScreen(override val value: String) : Screen {
    EXT_CALL_START_SCREEN("ExtCallStartScreen")
}
