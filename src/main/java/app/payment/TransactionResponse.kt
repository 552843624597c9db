package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Answer to creating or editing a transaction to sign: the id the bank gave it. The id can be
 * replaced afterwards, so a later status lookup follows the id the caller knows.
 */
class TransactionResponse {
    @SerializedName("Id")
    var id: String? = null

    /**
     * The same id, under the name the new-transactions flow uses.
     */
    var transactionId: String?
        get() = id
        set(value) {
            id = value
        }
}
