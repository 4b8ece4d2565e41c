/*
 * Marks an entrance whose access code is still loading and carries only its id.
 */
package app.entrance.code

data class AccessCodeLoading(
    val entranceId: String
) : EntranceIdHolder(entranceId)
