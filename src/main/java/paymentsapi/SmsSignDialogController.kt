/*
 * Creates an SMS signing DialogFragment from a requestSmsId, a SignViewListener and a PIN length,
 * with hideProgress, showError, setCancelable and release acting on the controller afterwards.
 * SignViewListener carries the results, and only onSignSuccess may be left unimplemented.
 */
package paymentsapi

import androidx.fragment.app.DialogFragment

interface SmsSignDialogController {

    fun createSignDialog(
        requestSmsId: String, signViewListener: SignViewListener, pinCodeLength: Int
    ): DialogFragment

    fun release()

    fun hideProgress()
    fun showError()

    fun setCancelable(isCancelable: Boolean)

    interface SignViewListener {

        fun onSignError(message: String)

        fun onSignCancelled(message: String)

        // Optional callback: does nothing unless overridden
        fun onSignSuccess() {}

        fun onSmsCodeEntered(code: String, requestSmsId: String)
    }
}
