/*
 * Wraps the list of transaction ids to sign in one request, sent under the JSON name
 * TransactionsIds.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class SignMultipleTransactionsRequest(

        @SerializedName("TransactionsIds")
        val transactionsIds: List<String>

) {

    override fun toString(): String {
        return "SignMultipleTransactionsRequest(transactionsIds=$transactionsIds)"
    }


}
