/*
 * Holds the eight optional levels of an address hierarchy, from region down to building, each a
 * ChainItem bound to the JSON key of the same name and null by default.
 */
package address

import com.google.gson.annotations.SerializedName

data class Chain(
    @field:SerializedName("region") val region: ChainItem? = null,
    @field:SerializedName("area") val area: ChainItem? = null,
    @field:SerializedName("city") val city: ChainItem? = null,
    @field:SerializedName("locality") val locality: ChainItem? = null,
    @field:SerializedName("plan") val plan: ChainItem? = null,
    @field:SerializedName("street") val street: ChainItem? = null,
    @field:SerializedName("porch") val porch: ChainItem? = null,
    @field:SerializedName("building") val building: ChainItem? = null,
)
