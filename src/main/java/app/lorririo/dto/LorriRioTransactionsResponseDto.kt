/*
 * Holds one page of transactions; nextId takes the "Next" key's value and may be null.
 */
package app.lorririo.dto

import com.google.gson.annotations.SerializedName

data class LorriRioTransactionsResponseDto(
        @SerializedName("Elements")
        var transactions: List<LorriRioTransactionDto>,
        @SerializedName("Next")
        var nextId: String?
)
