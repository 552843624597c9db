/*
 * Wizard step that adds an ObdatorNameView on bind. On canAttach it hands the typed text to
 * ObdatorNameData and removes the view. The view field is the only state, so bind must run before
 * canAttach for the callback to fire.
 */
package wizard.obdator

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class ObdatorNameStep(
    private val obdatorNameData: ObdatorNameData,
) : WizardViewHandler {

    private var view: ObdatorNameView? = null

    override fun isEnabled(): Boolean = view != null

    override fun bind(parentGroupView: ViewGroup, savedData: String?) {
        ObdatorNameView(parentGroupView.context, savedData.orEmpty()).apply {
            parentGroupView.addView(this)
            view = this
        }
    }

    /**
     * Always returns true. If nothing is bound, it only clears the field and skips the callback.
     */
    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        view?.let {
            obdatorNameData.onNameSelected(it.input)
            parentGroupView.removeView(it)
        }
        view = null

        return true
    }
}
