/*
 * Manages one FlatEditTextView inside a wizard container. bind creates the view from the data,
 * with null becoming empty, and adds it. canAttach commits the current text to the listener,
 * removes the view, clears it and returns true. isEnabled reports whether a view is bound.
 */
package app.wizard.field

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class FlatFieldComponent(
    private val flatData: FlatDataListener
) : WizardViewHandler {

    private var view: FlatEditTextView? = null

    override fun isEnabled(): Boolean = view !== null

    override fun bind(parentGroupView: ViewGroup, data: String?) {
        view = FlatEditTextView(parentGroupView.context, data.orEmpty()).also {
            parentGroupView.addView(it)
        }
    }

    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        // With no bound view, nothing is committed or removed.
        view?.also { flatData.onValueCommitted(it.text) }
            ?.also(parentGroupView::removeView)
        view = null
        return true
    }
}
