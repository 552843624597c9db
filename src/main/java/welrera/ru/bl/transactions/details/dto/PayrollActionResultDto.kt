/*
 * Gson-mapped result of a payroll action, exposing a document status parsed from a field that may
 * arrive as "status" or "Status".
 */
package welrera.ru.bl.transactions.details.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import documents.status.DocumentStatus

data class PayrollActionResultDto(
    @SerializedName("CompanyId")
    private var companyId: String? = null,
    @SerializedName("PayrollId")
    var payrollId: String? = null,

    @SerializedName(value = "status", alternate = ["Status"])
    @Expose
    private var _status: String? = null,
    @Expose
    @SerializedName("Transactions")
    private var transactionList: List<Any> = mutableListOf(),
) {
    /**
     * The status is parsed only on the first read of result and then cached, so later changes to
     * _status are not reflected.
     */
    private val lazyResult = lazy { DocumentStatus.fromValue(_status) }

    val result get() = lazyResult.value
}
