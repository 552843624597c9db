/*
 * Failed confirmation outcome, carrying a reason string.
 */
package app.options.flow

class ConfirmFailure(
    private val reason: String
) : ConfirmState() {

    fun getReason() = reason
}
