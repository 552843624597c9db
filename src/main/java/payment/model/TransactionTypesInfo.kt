/*
 * Gson-mapped active flag and list of transaction type names, read from snake_case JSON keys
 * unlike most models here.
 */
package payment.model

import com.google.gson.annotations.SerializedName

class TransactionTypesInfo {
    @SerializedName("is_active")
    var isActive: Boolean = false
    @SerializedName("transactions_types")
    var transactionTypes: MutableList<String>? = null
}
