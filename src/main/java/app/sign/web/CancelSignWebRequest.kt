package app.sign.web

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that cancels signing a transaction started on the web; it names the
 * signing request by its id, under the same key SignWebTransactionDto uses.
 */
data class CancelSignWebRequest(
    @SerializedName("RequestId") private val requestId: String
)
