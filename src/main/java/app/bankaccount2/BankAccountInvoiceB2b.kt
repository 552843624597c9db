/*
 * Display-ready bank account entry with a mutable selection flag.
 */
package app.bankaccount2

data class BankAccountInvoiceB2b(
    val id: String?,
    val accountName: String?,
    val amount: String,
    val ending: String,
    var isSelected: Boolean
)
