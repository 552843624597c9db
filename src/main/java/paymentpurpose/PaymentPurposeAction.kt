/*
 * Wizard step with an editable purpose field. bind adds a view prefilled with the given text, or
 * empty text for null. canAttach reports the current text to the listener, removes the view,
 * clears it and always allows proceeding.
 */
package paymentpurpose

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class PaymentPurposeAction(
    private val paymentPurposeData: PaymentPurposeListener,
) : WizardViewHandler {

    private var view: PaymentPurposeView? = null

    override fun isEnabled(): Boolean = view != null

    override fun bind(parentGroupView: ViewGroup, s: String?) {
        val context = parentGroupView.context
        val purposeView = PaymentPurposeView(context, s ?: "")
        parentGroupView.addView(purposeView)
        view = purposeView
    }

    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        view?.let {
            paymentPurposeData.onPurposeSelected(it.getText())
            parentGroupView.removeView(it)
        }
        view = null
        return true
    }
}
