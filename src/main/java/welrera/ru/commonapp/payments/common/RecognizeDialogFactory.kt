/*
 * Lets the payments module create the bill recognition view. Each call builds a new
 * RecognitionDialogFragment wired to the given callbacks, and the title is that fragment's fully
 * qualified class name.
 */
package welrera.ru.commonapp.payments.common

import androidx.fragment.app.FragmentActivity
import paymentsapi.RecognizeDialogCallbacks
import paymentsapi.RecognizeViewFactory
import welrera.ru.payments.common_payments.views.PaymentFormView
import bill.recognition.dialog.RecognitionDialogFragment

class RecognizeDialogFactory: RecognizeViewFactory {

    override val recognizeTitle: String get() = RecognitionDialogFragment::class.java.name

    override fun createRecognizeView(
        context: FragmentActivity,
        recognizeDialogListener: RecognizeDialogCallbacks
    ): PaymentFormView {
        return RecognitionDialogFragment(recognizeDialogListener)
    }
}
