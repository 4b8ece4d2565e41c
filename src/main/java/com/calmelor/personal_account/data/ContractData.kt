package com.calmelor.personal_account.data

import androidx.annotation.Keep
import app.json.JsonKey

@Keep
class ContractData(
    @JsonKey("account")
    val account: String,
    @JsonKey("address")
    val address: String,
    @JsonKey("balance")
    val balance: String,
    @JsonKey("service_id")
    val serviceId: Int,
    @JsonKey("service_name")
    val serviceName: String,
    @JsonKey("status")
    val status: String,
    @JsonKey("status_id")
    val statusId: Int,
    @JsonKey("uuid")
    val uuid: String
)
