/*
 * Gson model of a tariff: amount, connect link, description, id, archive flag and title. The JSON
 * key connect_url maps to the field url.
 */
package com.calmelor.personal_account.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TariffData(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("connect_url")
    val url: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_archive")
    val isArchive: Boolean,
    @SerializedName("title")
    val title: String,
)
