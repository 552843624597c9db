/*
 * Drives the SMS signing sheet for the payments module. createSignDialog builds the sheet from the
 * current session key and keeps a reference to it, later calls act on that stored sheet, and
 * release drops it. Calls made before createSignDialog or after release do nothing, because each
 * one uses a safe call on the reference.
 */
package welrera.ru.commonapp.payments.common

import androidx.fragment.app.DialogFragment
import app.timer.view.CodeInputListener
import paymentsapi.SmsSignDialogController
import paymentsapi.SmsSignDialogController.SignViewListener
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment

class SignerController(
    private val accountContext: AccountState
) : SmsSignDialogController {

    /**
     * Holds only the most recently created sheet, and creating another one replaces the reference.
     */
    private var signerFragment: SignerBottomSheetFragment? = null

    override fun createSignDialog(
        requestSmsId: String,
        signViewListener: SignViewListener,
        pinCodeLength: Int
    ): DialogFragment {
        return SignerBottomSheetFragment
            .newInstanceWithLength(accountContext.sessionKey, requestSmsId, false, pinCodeLength)
            .also {
                // The adapter translates the sheet's CodeInputListener events into the payments
                // module's SignViewListener calls.
                it.setListener(SignerListenerAdapter(signViewListener))
                signerFragment = it
            }
    }

    override fun showError() {
        signerFragment?.clearCode()
    }

    override fun hideProgress() {
        signerFragment?.showResendState()
    }

    /**
     * true shows the loader and false hides it.
     */
    override fun setCancelable(isLoading: Boolean) {
        if (isLoading) {
            signerFragment?.showLoader()
        } else {
            signerFragment?.hideLoader()
        }
    }

    override fun release() {
        signerFragment = null
    }

    private class SignerListenerAdapter(
        private val signViewListener: SignViewListener
    ) : CodeInputListener {
        /**
         * Phone entry is ignored and not forwarded.
         */
        override fun onPhoneEntered(phone: String) {}

        override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
            signViewListener.onSmsCodeEntered(enterValue, phoneNumber)
        }

        override fun onTimeout() {
            signViewListener.onSignSuccess()
        }

        override fun onCodeEntered(phone: String) {
            signViewListener.onSignError(phone)
        }

        override fun onCodeError(phone: String) {
            signViewListener.onSignCancelled(phone)
        }
    }
}
