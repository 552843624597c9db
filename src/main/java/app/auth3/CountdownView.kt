package app.auth3

import moxy.MvpView

/**
 * View of the password step (AuthEnterPasswordPresenter); LoginViewState carries its commands.
 */
interface CountdownView : MvpView {
    fun showResendButton()

    fun hideTimer()

    fun showTimer(time: Long)

    fun showTimerError(throwable: Throwable)

    fun showTimerState(time: Long, timerStarted: Boolean)

    fun disableResend()

    fun enableResend()

    fun showPhoneNumber(message: String)

    fun showResendError(throwable: Throwable)
}
