/*
 * Gson-mapped tariff tip: display text plus a class string, both nullable and mutable.
 */
package welrera.ru.commonapp.dataModel.tariffs

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TariffTip(
    @JvmField
    @SerializedName("Text")
    var text: String? = null,

    @JvmField
    @SerializedName("Class")
    var tariffClass: String? = null
) : Serializable
