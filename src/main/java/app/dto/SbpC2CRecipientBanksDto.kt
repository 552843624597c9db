/*
 * Holds which banks an SBP C2C transfer may target: the AllBanks flag, a list of bank strings, and
 * the operation id.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SbpC2CRecipientBanksDto(

    @SerializedName("AllBanks")
    val isShowAllBanks: Boolean? = null,

    @SerializedName("Banks")
    val banks: List<String>? = null,

    /*
    * Id операции
    * */
    @SerializedName("OperationID")
    val operationId: String? = null,

    )
