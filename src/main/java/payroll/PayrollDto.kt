/*
 * Gson-mapped payroll payload: one tax transaction ID with its employee transactions.
 */
package payroll

import com.google.gson.annotations.SerializedName

data class PayrollDto(
    @SerializedName("TaxTransactionId")
    val taxTransactionId: String,
    @SerializedName("Employees")
    val employees: List<PayrollEmployeeTransaction>
)
