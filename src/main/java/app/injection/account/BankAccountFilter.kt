/*
 * A pager context that also carries one bank account id.
 */
package app.injection.account

class BankAccountFilter(
    bankCode: String,
    private val bankAccountId: String,
) : PagerContext(bankCode) {

    fun getBankAccountId(): String = bankAccountId
}
