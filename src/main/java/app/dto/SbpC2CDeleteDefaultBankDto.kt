/*
 * Holds the JSON reply to deleting the SBP C2C default bank; its keys match the default-bank reply
 * key for key, so both read the same JSON shape.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SbpC2CDeleteDefaultBankDto(

    /*
    id операции
    * */
    @SerializedName("OperationId")
    val operationId: String? = null,

    /*
    Заголовок ошибки
    * */
    @SerializedName("ErrorTitle")
    val errorTitle: String? = null,

    /*
    Описание ошибки
    * */
    @SerializedName("ErrorDescr")
    val errorDescription: String? = null,

    @SerializedName("Status")
    val status: String? = null,

    )
