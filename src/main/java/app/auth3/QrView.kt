package app.auth3

import moxy.MvpView

/**
 * View of the set-password step (AuthSetPasswordPresenter); SetPasswordViewState carries its
 * commands.
 */
interface QrView : MvpView {
    fun hideQrCode()

    fun showQrCode()

    fun showQrError(throwable: Throwable)

    fun showQrImage(byteArray: ByteArray)

    fun showQrExpired()

    fun showQrLoadError(throwable: Throwable)
}
