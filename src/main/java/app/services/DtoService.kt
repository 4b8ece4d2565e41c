/*
 * Describes one service tile as Gson reads it from JSON: its ids, size, icon texts and colors, an
 * optional icon path, a destination and a nested badge.
 */
package app.services

import com.google.gson.annotations.SerializedName

/**
 * Only iconPath is declared nullable, and the badge object is parsed with DtoBadge's own key
 * mapping.
 */
data class DtoService(
    @SerializedName("id")
    val id: Int,
    @SerializedName("organization_id")
    val orgID: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("icon_title")
    val iconTitle: String,
    @SerializedName("icon_subtitle")
    val iconSubtitle: String,
    @SerializedName("icon_text_color")
    val iconTextColor: String,
    @SerializedName("icon_background_color")
    val iconBackgroundColor: String,
    @SerializedName("icon_path")
    val iconPath: String?,
    @SerializedName("icon_destination")
    val iconDestination: String,
    @SerializedName("badge")
    val badge: DtoBadge
)
