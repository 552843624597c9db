package app.auth3

import app.auth2.SecretKeyHolder
import moxy.MvpView

/**
 * View of the SMS code step (AuthEnterCodePresenter); RegistrationViewState carries its commands.
 */
interface OperationView : MvpView {
    /** A wrong code; true after the fifth one in a row. */
    fun setProgressVisible(show: Boolean)

    /** A new code was sent under this request id. */
    fun showMessage(requestId: String)

    /** Logging in without a password failed. */
    fun showLoadError(error: Throwable)

    /** A new code is being requested. */
    fun showSuccess()

    /** Logged in without a password. */
    fun showOperation(response: SecretKeyHolder)

    /** Requesting a new code failed. */
    fun showPaymentError(error: Throwable)

    /** Registration started. */
    fun clearForm()

    /** Starting registration failed. */
    fun showConfirmError(error: Throwable)

    fun showRecipient(phone: String, enteringId: String, email: String?)

    fun showReceipt(phone: String, enteringId: String, email: String?)

    fun showSender(phone: String, enteringId: String, email: String?)

    /** The account needs its password. */
    fun showTitledMessage(phone: String, enteringId: String)

    fun showEmptyState()

    /** The code was confirmed; the route is being chosen. */
    fun showLoading()

    fun showStatusError(error: Throwable)

    /** The code is being confirmed. */
    fun finishScreen()
}
