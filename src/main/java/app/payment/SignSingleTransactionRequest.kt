/*
 * Carries a single urgency flag, serialized as UrgentTransaction, for signing one transaction.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class SignSingleTransactionRequest(

        @SerializedName("UrgentTransaction")
        val isUrgent: Boolean

) {

    override fun toString(): String {
        return "SignSingleTransactionRequest(isUrgent=$isUrgent)"
    }


}
