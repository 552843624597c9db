/*
 * Outcome of a request to sign several transactions: the SMS request id, the transactions asked
 * for, and those actually allowed to be signed.
 */
package welrera.ru.bl.transactions.dataModel

data class SignMultipleTransactionsResult(
    val requestSmsId: String,
    val requestedToSignTransactions: List<String>,
    val allowedToSignTransactions: List<String>,
    private val warningMsg: String? = null,
    private val errorMsg: String? = null,
) {
    /**
     * The messages stay private, so callers check presence with these flags and read them through
     * getters that turn null into an empty string.
     */
    val hasErrorMsg get() = errorMsg != null
    val hasWarningMsg get() = warningMsg != null
    val getErrorMsg get() = errorMsg ?: ""
    val getWarningMsg get() = warningMsg ?: ""
}
