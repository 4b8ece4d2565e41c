/*
 * Holds a badge's title and its text and background colors, read by Gson from snake_case JSON
 * keys.
 */
package app.services

import com.google.gson.annotations.SerializedName

data class DtoBadge(
    @SerializedName("badge_title")
    val title: String,
    @SerializedName("badge_text_color")
    val textColor: String,
    @SerializedName("badge_background_color")
    val backgroundColor: String
)
