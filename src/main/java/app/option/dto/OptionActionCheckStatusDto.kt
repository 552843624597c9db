/*
 * Gson fills these fields from the JSON keys named in SerializedName. Every parameter has a
 * default, so Kotlin adds a no-argument constructor. As a result, any missing key keeps its
 * default; for example, success stays false.
 */
package app.option.dto

import com.google.gson.annotations.SerializedName

data class CheckStatusDto(
    @SerializedName("Success")
    var success: Boolean = false,

    @SerializedName("ErrorDescription")
    var errorDescription: String? = null,

    @SerializedName("ErrorCode")
    var errorCode: String? = null,

    @SerializedName("SendSms")
    var sendSms: Boolean? = null,

    @SerializedName("IsEnoughtMoney")
    var isEnoughtMoney: Boolean = false,

    @SerializedName("Data")
    var data: OptionActionDataDto? = null,

    @SerializedName("Id")
    var id: String? = null
)
