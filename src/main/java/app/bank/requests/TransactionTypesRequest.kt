/*
 * Gson request body with snake_case keys carrying transaction types and an active flag.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

/**
 * List<Any> elements are written by their runtime types.
 */
class TransactionTypesRequest(
    @SerializedName("transactions_types")
    private val transactionstypes: List<Any>,
    @SerializedName("is_active")
    private val isActive: Boolean
)
