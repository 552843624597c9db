/*
 * Root of the tariffs response, holding the nullable list of tabs.
 */
package app.tariffs

import com.google.gson.annotations.SerializedName

data class TariffsInfoResponseDto(
    @SerializedName("TAB_LIST") var tabList: List<TabList>?
)
