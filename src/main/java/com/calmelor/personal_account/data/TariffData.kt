package com.calmelor.personal_account.data

import androidx.annotation.Keep
import app.json.JsonKey

/**
 * Property names differ from JSON keys: url reads "connect_url".
 */
@Keep
class TariffData(
    @JsonKey("amount")
    val amount: Int,
    @JsonKey("connect_url")
    val url: String,
    @JsonKey("description")
    val description: String,
    @JsonKey("id")
    val id: Int,
    @JsonKey("is_archive")
    val isArchive: Boolean,
    @JsonKey("title")
    val title: String,
)
