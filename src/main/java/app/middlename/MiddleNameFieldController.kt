/*
 * Holds at most one MiddleNameEditView at a time. bind creates the field, turning a null name into
 * empty text, and adds it to the parent. canAttach hands the field's text to the listener and
 * removes the field. isEnabled is true only while a field is bound.
 */
package app.middlename

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class MiddleNameFieldController(private val middleNameData: MiddleNameListener) : WizardViewHandler {

    override fun isEnabled(): Boolean = middleNameView != null

    private var middleNameView: MiddleNameEditView? = null

    // Passes the entered middle name on and removes the field from the parent
    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        middleNameView?.let {
            middleNameData.onMiddleNameChanged(it.getMiddleName())
            parentGroupView.removeView(it)
        }
        // Runs even when nothing was bound, so repeated calls notify the listener no more.
        middleNameView = null
        return true
    }

    override fun bind(parentGroupView: ViewGroup, middleName: String?) {
        val view = MiddleNameEditView(parentGroupView.context, middleName ?: "")
        parentGroupView.addView(view)
        middleNameView = view
    }
}
