/*
 * Holds a JSON list of transactions under Elements alongside a nullable Next string, which
 * toString labels nextPageId.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class NewTransactionsListDto(
    @SerializedName("Next")
    val next: String?,
    @SerializedName("Elements")
    val elements: List<NewTransactionDto>
) {
    /**
     * With next null and an empty list this prints NewTransactionsListDto(nextPageId=null,
     * elements=[]).
     */
    override fun toString() =
        "NewTransactionsListDto(" +
                "nextPageId=$next, " +
                "elements=$elements" +
                ")"
}
