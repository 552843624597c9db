/*
 * Gson-mapped tariff entry text with title, value and description, all nullable.
 */
package app.tariffs

import com.google.gson.annotations.SerializedName

data class TariffContent(
    @SerializedName("TITLE") var title: String?,
    @SerializedName("VALUE") var value: String?,
    @SerializedName("DESC") var desc: String?,
)
