/*
 * Gson model of one contract: account, address, balance, service and status with their numeric
 * ids, and a uuid. @Keep stops shrinking from renaming fields that parsing finds by name.
 */
package com.calmelor.personal_account.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ContractData(
    @SerializedName("account")
    val account: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("balance")
    val balance: String,
    @SerializedName("service_id")
    val serviceId: Int,
    @SerializedName("service_name")
    val serviceName: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("status_id")
    val statusId: Int,
    @SerializedName("uuid")
    val uuid: String
)
