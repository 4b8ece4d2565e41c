package address

import json.JsonKey

/**
 * Each level of the address hierarchy is optional, so a response may carry any subset of these
 * keys; missing ones stay null.
 */
data class Chain(
    @field:JsonKey("region") val region: ChainItem? = null,
    @field:JsonKey("area") val area: ChainItem? = null,
    @field:JsonKey("city") val city: ChainItem? = null,
    @field:JsonKey("locality") val locality: ChainItem? = null,
    @field:JsonKey("plan") val plan: ChainItem? = null,
    @field:JsonKey("street") val street: ChainItem? = null,
    @field:JsonKey("porch") val porch: ChainItem? = null,
    @field:JsonKey("building") val building: ChainItem? = null,
)
