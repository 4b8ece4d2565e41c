/*
 * One address level as an id and name pair; only name is mutable.
 */
package address

import com.google.gson.annotations.SerializedName

data class ChainItem(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("name") var name: String?
)
