/*
 * Models one address record read from JSON and renders it as text by joining chain levels, each
 * written by ChainItemFormatter as its name plus a comma and space, falling back to the plain name
 * when the levels give nothing.
 */
package address

import com.google.gson.annotations.SerializedName

data class CommonAddress(
    @field:SerializedName("id") val id: Int = 0,
    @field:SerializedName("label") val label: String? = null,
    @field:SerializedName("object") val type: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("chain") val chain: Chain? = null,
    @field:SerializedName("fias_id") val fias: String? = null,
) {


    /**
     * The region keeps its separator, but the city name, or else the locality name, does not;
     * region R, no city, locality L gives "R, L".
     */
    fun getLocationLine(): String =
        ChainItemFormatter.format(chain?.region) +
            (chain?.city?.name ?: chain?.locality?.name ?: "")

    fun getDisplayName(): String = (
        ChainItemFormatter.format(chain?.city) +
            getFullChainAddress()
        ).ifEmpty { name.orEmpty() }

    /**
     * Every part keeps its separator, so locality L, street S, building 5 and no plan yield "L, S,
     * 5, ".
     */
    fun getFullChainAddress(): String = (
        ChainItemFormatter.format(chain?.plan) +
            ChainItemFormatter.format(chain?.locality) +
            ChainItemFormatter.format(chain?.street) +
            ChainItemFormatter.format(chain?.building)
        ).ifEmpty { name.orEmpty() }

    object ChainItemFormatter {
        // Yields the item's name followed by ", ", or an empty string when there is no name.
        fun format(item: ChainItem?): String {
            val name = item?.name
            return if (name.isNullOrEmpty()) "" else "$name, "
        }
    }
}
