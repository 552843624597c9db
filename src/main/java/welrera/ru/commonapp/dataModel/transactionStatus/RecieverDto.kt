/*
 * Describes a payment receiver with its Inn and Kpp identifiers and a nested BankDto, read by Gson
 * from capitalized JSON keys.
 */
package welrera.ru.commonapp.dataModel.transactionStatus

import com.google.gson.annotations.SerializedName

/**
 * Unlike the string fields, bank and needUpdateName have no defaults and must be passed when the
 * class is built in code.
 */
data class ReceiverDto(
    @SerializedName("Id")
    val id: String = "",
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("ShortName")
    val shortName: String = "",
    @SerializedName("Inn")
    val inn: String = "",
    @SerializedName("Kpp")
    val kpp: String = "",
    @SerializedName("Bank")
    val bank: BankDto,
    @SerializedName("NeedUpdateName")
    val needUpdateName: Boolean
)
