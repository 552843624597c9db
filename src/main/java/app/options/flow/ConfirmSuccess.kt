/*
 * Successful confirmation outcome holding a title string and a message string.
 */
package app.options.flow

class ConfirmSuccess(
    private val successTitle: String,
    private val successMsg: String
) : ConfirmState() {

    fun getSuccessMsg() = successMsg
    fun getSuccessTitle() = successTitle
}
