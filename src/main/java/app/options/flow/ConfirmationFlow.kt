/*
 * Contract for a flow that yields one OptionResult through a Single while asking the caller, via
 * ConfirmCallbacks, to show a confirmation and report dismissal.
 */
package app.options.flow

import io.reactivex.Single

interface ConfirmationFlow {

    fun start(callbacks: ConfirmCallbacks) : Single<OptionResult>

    interface ConfirmCallbacks {

        fun showConfirm(data: ConfirmData, listener: ConfirmListener)

        fun onDismiss()

        data class ConfirmData(
            private val confirmText: String
        ) {
            fun getConfirmText() = confirmText
        }
    }
}
