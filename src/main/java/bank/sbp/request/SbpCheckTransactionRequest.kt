/*
 * Request body that Gson serializes to check an Sbp transaction before sending it.
 */
package bank.sbp.request

import com.google.gson.annotations.SerializedName

/**
 * Amount is nullable; default Gson settings leave null fields out, so Amount is then absent from
 * the JSON.
 */
data class SbpCheckTransactionRequest (

    @SerializedName("Amount") private val amount : Double?,
    @SerializedName("RcvBankMemberId") private val rcvBankMemberId : String,
    @SerializedName("RcvPhone") private val rcvPhone : String,
    @SerializedName("Comment") private val comment : String,
    @SerializedName("AccountId") private val accountId : String,
    @SerializedName("SkipCommissionCalc") private val skipCommissionCalc : Boolean

)
