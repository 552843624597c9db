/*
 * Successful option action outcome carrying a title string and a message string.
 */
package app.options.flow

class OptionResultSuccess(
    private val successTitle: String,
    private val successMsg: String
) : OptionResult() {
    fun getSuccessMsg() = successMsg
    fun getSuccessTitle() = successTitle
}
