/*
 * Wizard step that shows one text field and hands its contents to the callback when the field is
 * taken down. bind adds an ObdatorEditView prefilled with data (empty for null) and keeps it;
 * canAttach reports the text and removes the view, so isEnabled is true only between the two
 * calls.
 */
package app.alvaza

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class ObdatorInputBlock(private val obdatorAccountData: ObdatorAccountCallback) : WizardViewHandler {
    private var view: ObdatorEditView? = null
    override fun isEnabled(): Boolean = view != null

    override fun bind(parentGroupView: ViewGroup, data: String?) {
        val context = parentGroupView.context
        val editView = ObdatorEditView(context, data ?: "")
        parentGroupView.addView(editView)
        view = editView
    }

    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        // With no view bound the callback is skipped, and canAttach still returns true.
        view?.removeFromParent(parentGroupView, obdatorAccountData)
        view = null
        return true
    }

    // Hands the entered text to the callback before detaching the view.
    private fun ObdatorEditView.removeFromParent(parentGroupView: ViewGroup, callback: ObdatorAccountCallback) {
        callback.onAccountSelected(getText())
        parentGroupView.removeView(this)
    }
}
