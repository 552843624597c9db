/*
 * Gson-mapped group of tariff blocks under a header; both fields nullable.
 */
package app.tariffs

import com.google.gson.annotations.SerializedName

data class TariffGroup(
    @SerializedName("HEADER") var header: String?,
    @SerializedName("BLOCK_LIST") var blockList: List<TariffBlock>?,
)
