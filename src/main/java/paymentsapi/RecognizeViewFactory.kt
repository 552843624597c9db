/*
 * Supplies recognizeTitle and builds a PaymentFormView for a FragmentActivity, taking a
 * RecognizeDialogCallbacks listener.
 */
package paymentsapi

import androidx.fragment.app.FragmentActivity
import welrera.ru.payments.common_payments.views.PaymentFormView

interface RecognizeViewFactory {

    val recognizeTitle: String
    fun createRecognizeView(
        context: FragmentActivity,
        recognizeDialogListener: RecognizeDialogCallbacks
    ): PaymentFormView
}
