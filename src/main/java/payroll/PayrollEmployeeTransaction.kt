package payroll

import com.google.gson.annotations.SerializedName as c
import app.payment.DocCheck
import java.util.Date

/**
 * Amount and commission are Double, so summing them can add binary rounding error. Phone is typed
 * Any, so readers must check its runtime type. Data-class equality covers every field, including
 * the mutable Date.
 */
data class PayrollEmployeeTransaction(
    @c("AccountNumber")
    val accountNumber: String,
    @c("Amount")
    val amount: Double,
    @c("BankBik")
    val bankBik: String,
    @c("BankId")
    val bankId: String,
    @c("BankInn")
    val bankInn: String,
    @c("BankName")
    val bankName: String,
    @c("CardNumberWasDeleted")
    val cardNumberWasDeleted: Boolean,
    @c("Commission")
    val commission: Double,
    @c("CommissionExecuted")
    val commissionExecuted: Boolean,
    @c("CompanyId")
    val companyId: String,
    @c("CurrentAccountNumber")
    val currentAccountNumber: String,
    @c("Date")
    val date: Date,
    @c("DocChecked")
    val docChecked: DocCheck,
    @c("FirstName")
    val firstName: String,
    @c("Id")
    val id: String,
    @c("LastName")
    val lastName: String,
    @c("OuterSyncDone")
    val outerSyncDone: Boolean,
    @c("Patronymic")
    val patronymic: String,
    @c("PaymentPurpose")
    val paymentPurpose: String,
    @c("Phone")
    val phone: Any,
    @c("Status")
    val status: String,
    @c("TransactionId")
    val transactionId: String
)
