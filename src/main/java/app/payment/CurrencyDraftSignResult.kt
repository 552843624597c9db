package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Answer to a sign request of a currency transfer draft: the id of the SMS request whose code
 * confirms the signature.
 */
class CurrencyDraftSignResult(
    @SerializedName("Id") val id: String
)
