/*
 * Wizard handler that adds a FirstNameEditView when bound. When canAttach is called, it reports
 * the typed name to the listener and removes the view.
 */
package app.wizard

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class FirstNameFieldDelegate(
        private val firstNameData: FirstNameListener
) : WizardViewHandler {

    private var view: FirstNameEditView? = null

    override fun isEnabled(): Boolean {
        return view != null
    }

    /**
     * A null value becomes an empty field.
     */
    override fun bind(parentGroupView: ViewGroup, data: String?) {
        view = FirstNameEditView(parentGroupView.context, data ?: "").also { parentGroupView.addView(it) }
    }

    /**
     * Reports the name before removing the view and always returns true. With no view bound, it
     * only resets the reference.
     */
    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        view?.let { firstNameData.onFirstNameChanged(it.text) }
        view?.let { parentGroupView.removeView(it) }
        view = null
        return true
    }
}
