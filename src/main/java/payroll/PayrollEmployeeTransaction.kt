/*
 * Describes one employee's payment within a payroll payload, which Gson reads through the
 * SerializedName keys: PascalCase in the JSON, camelCase here. Amount and commission are kept as
 * separate Double values, next to flags that record whether the commission was executed, whether
 * outer sync is done and whether the card number was deleted.
 */
package payroll

import com.google.gson.annotations.SerializedName
import app.payment.DocCheck
import java.util.Date

/**
 * Phone is typed Any, so Gson picks its runtime type from the JSON: a string stays a String, a
 * number becomes a Double and an object becomes a map. How Date is parsed depends on the date
 * settings of the Gson instance in use.
 */
data class PayrollEmployeeTransaction(
    @SerializedName("AccountNumber")
    val accountNumber: String,
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("BankBik")
    val bankBik: String,
    @SerializedName("BankId")
    val bankId: String,
    @SerializedName("BankInn")
    val bankInn: String,
    @SerializedName("BankName")
    val bankName: String,
    @SerializedName("CardNumberWasDeleted")
    val cardNumberWasDeleted: Boolean,
    @SerializedName("Commission")
    val commission: Double,
    @SerializedName("CommissionExecuted")
    val commissionExecuted: Boolean,
    @SerializedName("CompanyId")
    val companyId: String,
    @SerializedName("CurrentAccountNumber")
    val currentAccountNumber: String,
    @SerializedName("Date")
    val date: Date,
    @SerializedName("DocChecked")
    val docChecked: DocCheck,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("OuterSyncDone")
    val outerSyncDone: Boolean,
    @SerializedName("Patronymic")
    val patronymic: String,
    @SerializedName("PaymentPurpose")
    val paymentPurpose: String,
    @SerializedName("Phone")
    val phone: Any,
    @SerializedName("Status")
    val status: String,
    @SerializedName("TransactionId")
    val transactionId: String
)
