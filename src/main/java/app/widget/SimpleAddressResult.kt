/*
 * Address selection result with every field optional, made Serializable for Java serialization.
 */
package app.widget

import java.io.Serializable

data class SimpleAddressResult(
    val address: String? = null,
    val fias: String? = null,
    val buildingId: String? = null,
    val flatId: String? = null,
    val flatNum: String? = null
) : Serializable
