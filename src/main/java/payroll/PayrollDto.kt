package payroll

import com.google.gson.annotations.SerializedName as c

/**
 * Groups the employee transactions under one tax transaction id.
 */
data class PayrollDto(
    @c("TaxTransactionId")
    val taxTransactionId: String,
    @c("Employees")
    val employees: List<PayrollEmployeeTransaction>
)
