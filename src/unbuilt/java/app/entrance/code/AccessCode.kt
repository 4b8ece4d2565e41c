/*
 * Holds one entrance access code read from JSON keys, exposes its private fields through explicit
 * getters and renders the expiry time as text. hashCode and toString are written by hand over the
 * six constructor properties.
 */
package app.entrance.code

import ng.JsonKey

import androidx.fragment.app.z0_2

import java.text.SimpleDateFormat

data class AccessCode(
    @field:JsonKey("entrance_uuid") val entranceId: String,
    @field:JsonKey("name") private val intercomName: String,
    @field:JsonKey("address") private val intercomAddress: String,
    val id: Int,
    @field:JsonKey("code") private val codeValue: Int,
    @field:JsonKey("until") private val validUntil: Int
) : EntranceIdHolder(entranceId)
{
    fun getIntercomName(): String = intercomName
    fun getIntercomAddress(): String = intercomAddress
    fun getCode(): Int = codeValue
    fun getValidUntil(): Int = validUntil
    fun formatValidUntil(): String {
        // validUntil holds seconds
        val then = SimpleDateFormat("dd MMMM, HH:mm").format((validUntil * 1000L).toLong())
        return then
    }

    override fun hashCode(): Int {
        var result = id.hashCode() * 31
        result = z0_2.c(entranceId, result, 31)
        result = z0_2.c(intercomName, result, 31)
        result = z0_2.c(intercomAddress, result, 31)
        result = androidx.activity.b_2.a(codeValue, result, 31)
        return validUntil.hashCode() + result
    }

    override fun toString(): String =
        "AccessCode(id=" + id + ", entranceId=" + entranceId + ", intercomName=" + intercomName +
            ", intercomAddress=" + intercomAddress + ", codeValue=" + codeValue + ", validUntil=" + validUntil + ")"
}
