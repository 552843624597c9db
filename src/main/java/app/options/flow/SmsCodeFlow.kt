/*
 * Contract for SMS-code confirmation: start takes SmsCodeCallbacks and yields one ConfirmState
 * through a Single. The caller is asked to show dialogs or submit a code, and answers through
 * SmsCodeEnteredCallbacks.
 */
package app.options.flow

import io.reactivex.Single

interface SmsCodeFlow {

    fun start(callbacks: SmsCodeCallbacks): Single<ConfirmState>

    interface SmsCodeCallbacks{
        fun onResend()
        fun onBackPressed()
        fun onClose()
        fun onSubmitSmsCode(data: EnterSmsCodeData, callbacks: SmsCodeFlow.SmsCodeEnteredCallbacks)
        fun showConfirmDialog(data: ConfirmData, listener: ConfirmListener)
        fun onSmsRequestFailed()

        data class EnterSmsCodeData(
            private val requestSmsId: String,
            private val phone: String
        ){
            fun getPhone() = phone
            fun getRequestSmsId() = requestSmsId
        }

        // Distinct from ConfirmationFlow's ConfirmData despite the same shape, so the two are not
        // interchangeable.
        data class ConfirmData(
            private val confirmText: String
        ){
            fun getConfirmText() = confirmText
        }
    }

    interface SmsCodeEnteredCallbacks{
        fun onSmsCodeEntered(smsCode : String)
        fun onResend()
        fun onDismiss()
        fun onCanceled()
    }
}
