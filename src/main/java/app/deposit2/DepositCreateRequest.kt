/*
 * Gson request body for creating a deposit; accountId is the only nullable field, and each field
 * uses its annotated JSON key.
 */
package app.deposit2

import com.google.gson.annotations.SerializedName

class DepositCreateRequest(
    @SerializedName("Id")
    private val id: String,
    @SerializedName("AccountId")
    private val accountId: String?,
    @SerializedName("Summ")
    private val summ: Double,
    @SerializedName("Currency")
    private val currency: String
)
