package address

import json.JsonKey

/**
 * Both fields may be null; formatting treats a null or empty name as absent.
 */
data class ChainItem(
    @field:JsonKey("id") val id: String?,
    @field:JsonKey("name") var name: String?
)
