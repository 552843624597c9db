/*
 * Holds a third person's Name, Inn and Kpp strings, each defaulting to empty, for Gson to fill.
 */
package welrera.ru.commonapp.dataModel.transactionStatus

import com.google.gson.annotations.SerializedName

data class TaxThirdPersonDto(
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("Inn")
    val inn: String = "",
    @SerializedName("Kpp")
    val kpp: String = ""
)
