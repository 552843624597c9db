/*
 * Holds the JSON reply about the SBP C2C default bank, with the operation id, status and error
 * title and description.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SbpC2CDefaultBankDto(

    @SerializedName("OperationId")
    val operationId: String? = null,

    @SerializedName("ErrorTitle")
    val errorTitle: String? = null,

    @SerializedName("ErrorDescr")
    val errorDescription: String? = null,

    @SerializedName("Status")
    val status: String? = null,

    )
