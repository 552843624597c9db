/*
 * Gson-mapped tariff block with limit type, type and content, each possibly null after parsing.
 */
package app.tariffs

import com.google.gson.annotations.SerializedName

data class TariffBlock(
    @SerializedName("LIMIT_TYPE") var limitType: String?,
    @SerializedName("TYPE") var type: String?,
    @SerializedName("CONTENT") var content: TariffContent?,
)
