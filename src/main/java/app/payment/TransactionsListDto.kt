/*
 * Holds one page of transaction list items and a nullable id for the next page.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionsListDto(
    @Expose
    @SerializedName("Next")
    var nextPageId: String?,
    @Expose
    @SerializedName("Elements")
    var elements: List<TransactionsListItemDto>
)
