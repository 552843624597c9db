/*
 * Adds a single text input to a wizard container; canAttach then saves the typed text to the data
 * store and removes the input.
 */
package wizard.field

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class WizardFieldAttacher(
    private val houseData: WizardDataStore
) : WizardViewHandler {

    private var fieldView: WizardFieldView? = null

    /**
     * True only between bind and the next canAttach.
     */
    override fun isEnabled(): Boolean {
        return fieldView != null
    }

    override fun bind(parentGroupView: ViewGroup, s: String?) {
        fieldView = WizardFieldView(
            parentGroupView.context,
            s.orEmpty()
        ).also { itemView ->
            parentGroupView.addView(itemView)
        }
    }

    /**
     * Always allows attaching; the text is saved before removal so it is not lost, and a call with
     * no input just returns true.
     */
    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        fieldView?.let { view ->
            houseData.saveValue(view.getText())
            parentGroupView.removeView(view)
        }
        fieldView = null
        return true
    }

}
