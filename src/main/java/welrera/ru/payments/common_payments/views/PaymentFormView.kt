/*
 * Plain contract, not a Moxy view, so each call goes straight to the implementing form with no
 * queueing or replay.
 */
package welrera.ru.payments.common_payments.views

import androidx.fragment.app.FragmentManager
import paymentsapi.RecognizeDialogCallbacks

interface PaymentFormView {
    fun attachFragments(fragmentManager: FragmentManager)

    fun clearSelection()

    fun showDetails(callbacks: RecognizeDialogCallbacks)

    fun showStep()

    fun goBack()

    fun hideProgress()

}
