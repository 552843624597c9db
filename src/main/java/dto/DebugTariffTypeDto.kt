package dto

import com.google.gson.annotations.SerializedName

/** A tariff the test account generator can give the new account; shown by name, sent by code. */
data class DebugTariffTypeDto(
    @SerializedName("name")
    val name: String,

    @SerializedName("code")
    val code: String
) {
    override fun toString(): String = name
}
