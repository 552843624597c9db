/*
 * Gson-mapped lists of connected banks and cash boxes; either list may be null.
 */
package app.events

import com.google.gson.annotations.SerializedName

data class CreditLineSourcesDto(
    @SerializedName("ConnectedBanks")
    val connectedBanks: List<BankSourceDto>?,
    @SerializedName("CashBox")
    val cashBox: List<CashBox>?
)
