/*
 * Gson request body; the field named id is serialized under "DepositTypeId".
 */
package app.deposit2

import com.google.gson.annotations.SerializedName

class DepositOpenRequest(
    @SerializedName("DepositTypeId")
    private val id: String,

    @SerializedName("AccountId")
    private val accountId: String,

    @SerializedName("Amount")
    private val amount: Double
)
