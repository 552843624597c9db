/*
 * Sealed base for pager contexts; each subtype passes its bank code here.
 */
package app.injection.account

sealed class PagerContext(
    private val bankCode: String,
) {

    fun getBankCode(): String = bankCode
}
