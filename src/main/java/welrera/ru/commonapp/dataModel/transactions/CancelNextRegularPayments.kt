/*
 * Serializable transaction-id holder with one Gson-named flag, defaulting to false, for cancelling
 * later regular payments.
 */
package welrera.ru.commonapp.dataModel.transactions

import com.google.gson.annotations.SerializedName

class CancelNextRegularPayments : TransactionIdHolder() {
    @SerializedName("IsNeedToCancelAllNextRegularPayments")
    var cancelAllNextRegularPayments: Boolean = false

}
