/*
 * Adds a last-name input page to a wizard. bind inflates and attaches the view, and canAttach
 * passes the typed text to the callback before removing the view.
 */
package app.ui.lastname

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class LastNamePlugin(
        private val lastNameData: LastNameCallback
) : WizardViewHandler {

    /**
     * True only between bind and the next canAttach.
     */
    override fun isEnabled(): Boolean = view != null

    private var view: LastNameView? = null

    override fun bind(parentGroupView: ViewGroup, data: String?) {
        val view = LastNameView(parentGroupView.context, data.orEmpty())
        parentGroupView.addView(view)
        this.view = view
    }

    /**
     * Removes the view only if one is bound; it always returns true and clears the reference, so a
     * second call reports nothing.
     */
    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        this.view?.let {
            lastNameData.onLastNameChanged(it.getInputText())
            parentGroupView.removeView(it)
        }
        view = null
        return true
    }
}
