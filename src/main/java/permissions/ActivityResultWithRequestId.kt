/*
 * Pairs an ActivityResult with the integer id of the request it answers.
 */
package permissions

import androidx.activity.result.ActivityResult

data class ActivityResultWithRequestId(
    val requestId: Int,
    val result: ActivityResult
)
