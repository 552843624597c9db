/*
 * Gson-mapped tariff description: an optional TariffTip, a category and headers, plus a list of
 * feature lines.
 */
package welrera.ru.commonapp.dataModel.tariffs

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a mutable var, and features defaults to an empty list rather than null.
 */
data class TariffFeatures(
    @JvmField
    @SerializedName("Tip")
    var tip: TariffTip? = null,

    @JvmField
    @SerializedName("Category")
    var category: String? = null,

    @JvmField
    @SerializedName("Headers")
    var headers: List<String>? = null,

    @JvmField
    @SerializedName("Features")
    var features: List<String> = emptyList()
) : Serializable
