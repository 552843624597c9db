/*
 * Gson-mapped tariff tab with title, condition and groups; every field may be null.
 */
package app.tariffs

import com.google.gson.annotations.SerializedName

data class TabList(
    @SerializedName("TITLE") val title: String?,
    @SerializedName("CONDITION") val condition: String?,
    @SerializedName("GROUP_LIST") val groupList: List<TariffGroup>?
)
