/*
 * Closed set of activity outcomes, each wrapping an optional Intent; only CUSTOM also carries an
 * integer code, and data-class equality compares these fields.
 */
package permissions

import android.content.Intent

sealed class ResultIntent(open val backingIntent: Intent?) {

    data class OK(override val backingIntent: Intent?) : ResultIntent(backingIntent)

    data class CANCEL(override val backingIntent: Intent?) : ResultIntent(backingIntent)

    data class CUSTOM(
        val code: Int,
        override val backingIntent: Intent?
    ) : ResultIntent(backingIntent)
}
