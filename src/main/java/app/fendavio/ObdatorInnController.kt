/*
 * Wizard step handler for the inn input: bind adds a prefilled InnInputView to the parent, and
 * canAttach hands the entered text to the listener, removes the view and drops the reference.
 */
package app.fendavio

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class ObdatorInnController(
    private val listener: ObdatorInnListener
) : WizardViewHandler {

    private var innView: InnInputView? = null

    /**
     * True only between bind and the next canAttach, while a view is held.
     */
    override fun isEnabled(): Boolean = innView != null

    override fun bind(parentGroupView: ViewGroup, filterTitle: String?) {
        parentGroupView.addView(
            InnInputView(parentGroupView.context, data = filterTitle ?: "").also {
                innView = it
            }
        )
    }

    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        val inn = innView
        if (inn != null) {
            listener.onInnChanged(inn.inn)
            parentGroupView.removeView(inn)
        }
        innView = null
        return true
    }
}
