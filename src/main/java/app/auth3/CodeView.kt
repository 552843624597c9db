package app.auth3

import moxy.MvpView

/**
 * View of the phone entry step (AuthEnterPhonePresenter); PhoneViewState carries its commands.
 */
interface CodeView : MvpView {
    /** The phone was accepted; the request id leads to the code step. */
    fun showCodeHint(requestId: String)

    /** The server variant was switched; the app restarts. */
    fun showCodeRetry()

    /** A short notice, such as the server switch. */
    fun showCodePhone(text: String)

    /** The server selector is allowed. */
    fun showCodeSent()

    /** Name of the selected server. */
    fun showCodeMessage(host: String)

    fun showCodeError(throwable: Throwable)

    /** The phone is being sent. */
    fun showCodeInput()
}
